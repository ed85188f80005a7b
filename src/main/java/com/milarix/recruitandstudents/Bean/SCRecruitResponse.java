/*
 * Holds a list payload of DataBean rows next to the inherited BaseResponseBean fields. Each row is
 * a short record of nine values: eight strings and the fl_arr string list. Accessors pass
 * references through unchanged, so a missing list reads as null rather than empty.
 */
package com.milarix.recruitandstudents.Bean;

import com.milarix.recruitandstudents.base.BaseResponseBean;

import java.util.List;

public class SCRecruitResponse extends BaseResponseBean {

    /**
     * A list, unlike the single-object payload of the detail responses, so code that iterates it
     * must handle null as well as empty.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String zid;
        private String title;
        private String money;
        private String type_name;
        private String tname;
        private String age;
        private List<String> fl_arr;
        /**
         * A String kept as given, so ordering or any date handling needs the caller to parse it
         * first.
         */
        private String create_time;
        private String jg_name;

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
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

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getTname() {
            return tname;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public List<String> getFl_arr() {
            return fl_arr;
        }

        public void setFl_arr(List<String> fl_arr) {
            this.fl_arr = fl_arr;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getJg_name() {
            return jg_name;
        }

        public void setJg_name(String jg_name) {
            this.jg_name = jg_name;
        }
    }
}
