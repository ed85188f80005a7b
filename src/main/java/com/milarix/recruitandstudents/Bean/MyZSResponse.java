/*
 * Holds a response whose payload is a list of DataBean records with eight String fields and one
 * list of Strings. The record shares id, title, money, fl_arr, create_time and jg_name with
 * HPRecruitStudentsResponse.DataBean, adds status, and carries pname and cname where that record
 * carries tname.
 */
package com.milarix.recruitandstudents.Bean;

import com.milarix.recruitandstudents.base.BaseResponseBean;

import java.util.List;

public class MyZSResponse extends BaseResponseBean {

    /**
     * Null until setData is called; getData returns this same list reference.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String title;
        /**
         * Text, not a number; summing or sorting by it needs parsing by the caller.
         */
        private String money;
        /**
         * pname and cname are separate Strings, each set and read on its own; nothing here ties
         * one to the other.
         */
        private String pname;
        private String cname;
        private List<String> fl_arr;
        /**
         * Kept as text; callers compare or parse it themselves.
         */
        private String status;
        private String create_time;
        private String jg_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public List<String> getFl_arr() {
            return fl_arr;
        }

        public void setFl_arr(List<String> fl_arr) {
            this.fl_arr = fl_arr;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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
