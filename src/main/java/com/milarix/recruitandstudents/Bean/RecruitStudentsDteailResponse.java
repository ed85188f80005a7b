/*
 * Carries one detail record as a single DataBean next to the inherited BaseResponseBean fields.
 * The record repeats many fields of RecruitDteailResponse's DataBean, including id, zid, uid,
 * title, money, fl_arr and service_list. It is still a separate class with its own
 * ServiceListBean, so an object of one cannot be assigned to the other. Every accessor only stores
 * or returns the reference it is given, so unset fields read as null.
 */
package com.milarix.recruitandstudents.Bean;

import com.milarix.recruitandstudents.base.BaseResponseBean;

import java.util.List;

public class RecruitStudentsDteailResponse extends BaseResponseBean {

    /**
     * A single object; it is null until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Eighteen fields, all strings except the two lists. sksj, zssm, kcjs and fysm do not appear
     * in the other detail bean and are kept as plain text with no parsing.
     */
    public static class DataBean {

        private String id;
        private String zid;
        private String uid;
        private String title;
        private String money;
        private String tname;
        private String sc;
        /**
         * Follows the same by-reference rule as the other lists: setFl_arr keeps the caller's
         * list, so later changes to that list are visible through getFl_arr.
         */
        private List<String> fl_arr;
        private String sksj;
        private String zssm;
        private String kcjs;
        private String fysm;
        private String img;
        private String jg_name;
        private String address;
        private String website;
        private String lx_phone;
        private List<ServiceListBean> service_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTname() {
            return tname;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public String getSc() {
            return sc;
        }

        public void setSc(String sc) {
            this.sc = sc;
        }

        public List<String> getFl_arr() {
            return fl_arr;
        }

        public void setFl_arr(List<String> fl_arr) {
            this.fl_arr = fl_arr;
        }

        public String getSksj() {
            return sksj;
        }

        public void setSksj(String sksj) {
            this.sksj = sksj;
        }

        public String getZssm() {
            return zssm;
        }

        public void setZssm(String zssm) {
            this.zssm = zssm;
        }

        public String getKcjs() {
            return kcjs;
        }

        public void setKcjs(String kcjs) {
            this.kcjs = kcjs;
        }

        public String getFysm() {
            return fysm;
        }

        public void setFysm(String fysm) {
            this.fysm = fysm;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getJg_name() {
            return jg_name;
        }

        public void setJg_name(String jg_name) {
            this.jg_name = jg_name;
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

        public String getLx_phone() {
            return lx_phone;
        }

        public void setLx_phone(String lx_phone) {
            this.lx_phone = lx_phone;
        }

        public List<ServiceListBean> getService_list() {
            return service_list;
        }

        public void setService_list(List<ServiceListBean> service_list) {
            this.service_list = service_list;
        }

        /**
         * Same shape as RecruitDteailResponse.DataBean.ServiceListBean, a name and a color string,
         * but a distinct type, so a list of one is not a list of the other.
         */
        public static class ServiceListBean {

            private String name;
            private String color;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }
    }
}
