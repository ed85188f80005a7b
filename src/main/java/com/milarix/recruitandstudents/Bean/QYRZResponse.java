/*
 * Holds one response whose payload is a single DataBean, stored alongside whatever
 * BaseResponseBean carries. DataBean keeps thirteen values: twelve strings and one nested
 * ZzImgBean that holds an id and a url. Every accessor only stores or returns the reference it was
 * given, with no checks, copies or conversion. So each field stays null until its setter runs, and
 * callers see exactly the objects that were set.
 */
package com.milarix.recruitandstudents.Bean;

import com.milarix.recruitandstudents.base.BaseResponseBean;

public class QYRZResponse extends BaseResponseBean {

    /**
     * The single payload object, not a list; it is null until setData is called, so readers must
     * check getData() before chaining a getter on it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat record of strings plus one nested image object. Nothing in the class keeps province,
     * city or area in step with pname, cname or aname; each is set on its own, and a partly filled
     * instance returns null for the rest.
     */
    public static class DataBean {

        private String jg_name;
        private String zz_number;
        private String name;
        private String phone;
        private String province;
        private String city;
        private String area;
        private String pname;
        private String cname;
        private String aname;
        private String address;
        private String website;
        /**
         * A nested object rather than a plain string, so reading the image takes getZz_img() then
         * getUrl(). getZz_img() may be null even when every other field is set.
         */
        private ZzImgBean zz_img;

        public String getJg_name() {
            return jg_name;
        }

        public void setJg_name(String jg_name) {
            this.jg_name = jg_name;
        }

        public String getZz_number() {
            return zz_number;
        }

        public void setZz_number(String zz_number) {
            this.zz_number = zz_number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getAname() {
            return aname;
        }

        public void setAname(String aname) {
            this.aname = aname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public ZzImgBean getZz_img() {
            return zz_img;
        }

        public void setZz_img(ZzImgBean zz_img) {
            this.zz_img = zz_img;
        }

        /**
         * Two-string holder for the zz_img value; id and url are set independently, and either may
         * be null.
         */
        public static class ZzImgBean {

            private String id;
            private String url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
