/*
 * Holds one DataBean record under data. It has true_name, sfz_number, phone and age; three
 * location strings (province, city and area) and three more (pname, cname and aname); a free-text
 * address; and two nested beans, each with id and url. SfzZmBean and SfzFmBean have identical
 * fields but are distinct types, so one cannot stand in for the other. All values are strings
 * stored as set, with no validation, trimming or defaults.
 */
package com.milarix.recruitandstudents.Bean;

import com.milarix.recruitandstudents.base.BaseResponseBean;

public class GRRZResponse extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String true_name;
        /**
         * Stored as plain text with no format or length check, so any validation has to happen
         * before setSfz_number or after reading it.
         */
        private String sfz_number;
        private String phone;
        /**
         * A string, so comparing ages as text misorders them: for example, "9" sorts after "10".
         * Parse first.
         */
        private String age;
        /**
         * province, city and area are separate strings from pname, cname and aname, and this class
         * keeps no link between the two sets, so updating one set leaves the other unchanged.
         */
        private String province;
        private String city;
        private String area;
        private String pname;
        private String cname;
        private String aname;
        private String address;
        /**
         * sfz_zm and sfz_fm may each be null when unset, so getSfz_zm().getUrl() needs a null
         * check on the bean first.
         */
        private SfzZmBean sfz_zm;
        private SfzFmBean sfz_fm;

        public String getTrue_name() {
            return true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public String getSfz_number() {
            return sfz_number;
        }

        public void setSfz_number(String sfz_number) {
            this.sfz_number = sfz_number;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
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

        public SfzZmBean getSfz_zm() {
            return sfz_zm;
        }

        public void setSfz_zm(SfzZmBean sfz_zm) {
            this.sfz_zm = sfz_zm;
        }

        public SfzFmBean getSfz_fm() {
            return sfz_fm;
        }

        public void setSfz_fm(SfzFmBean sfz_fm) {
            this.sfz_fm = sfz_fm;
        }

        public static class SfzZmBean {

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

        /**
         * Same shape as SfzZmBean but a separate class, so code handling both must treat them as
         * two types or copy fields across.
         */
        public static class SfzFmBean {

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
