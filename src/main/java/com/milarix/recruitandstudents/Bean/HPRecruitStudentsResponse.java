/*
 * Holds a response whose payload is a list of DataBean records with seven fields: six Strings and
 * one list of Strings. The record has tname where HPRecruitResponse.DataBean has type_name, and
 * lacks that record's age, bt, jbf, overtime, base_salary and jj fields; the remaining fields
 * match by name.
 */
package com.milarix.recruitandstudents.Bean;

import com.milarix.recruitandstudents.base.BaseResponseBean;

import java.util.List;

public class HPRecruitStudentsResponse extends BaseResponseBean {

    /**
     * Null until setData runs; getData returns this same reference, not a copy, so changes through
     * it affect this response.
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
        private String money;
        private String tname;
        /**
         * Null unless set, so callers that iterate it must check for null first.
         */
        private List<String> fl_arr;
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

        public String getTname() {
            return tname;
        }

        public void setTname(String tname) {
            this.tname = tname;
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
