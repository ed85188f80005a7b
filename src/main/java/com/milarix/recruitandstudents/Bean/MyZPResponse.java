/*
 * Holds a response whose payload is a list of DataBean records that follow the
 * HPRecruitResponse.DataBean layout. Where that record has single money and age fields, this one
 * has min_money/max_money and min_age/max_age pairs, and it adds status; the other fields match by
 * name. Every value is a String except fl_arr, a list of Strings, and no method checks or converts
 * them.
 */
package com.milarix.recruitandstudents.Bean;

import com.milarix.recruitandstudents.base.BaseResponseBean;

import java.util.List;

public class MyZPResponse extends BaseResponseBean {

    /**
     * Null until setData is called; getData returns this same list, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each record is a plain holder: setters store the argument as given and getters return it, so
     * a null or empty value passes through unchanged.
     */
    public static class DataBean {

        private String id;
        private String title;
        /**
         * The lower and upper amounts are set independently; to use them as numbers, for example a
         * range of 3000 to 5000, a caller parses each String itself and must handle text that is
         * not numeric.
         */
        private String min_money;
        private String max_money;
        private String type_name;
        /**
         * Same pattern as the amount pair: two independent Strings that a caller parses if it
         * needs the ages as numbers.
         */
        private String min_age;
        private String max_age;
        private String bt;
        private String jbf;
        private String week_overtime;
        private String holiday_overtime;
        private String base_salary;
        private String jj;
        /**
         * The only list field; null unless set and returned by reference from getFl_arr.
         */
        private List<String> fl_arr;
        /**
         * Kept as text, so callers compare or parse it themselves.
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

        public String getMin_money() {
            return min_money;
        }

        public void setMin_money(String min_money) {
            this.min_money = min_money;
        }

        public String getMax_money() {
            return max_money;
        }

        public void setMax_money(String max_money) {
            this.max_money = max_money;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getMin_age() {
            return min_age;
        }

        public void setMin_age(String min_age) {
            this.min_age = min_age;
        }

        public String getMax_age() {
            return max_age;
        }

        public void setMax_age(String max_age) {
            this.max_age = max_age;
        }

        public String getBt() {
            return bt;
        }

        public void setBt(String bt) {
            this.bt = bt;
        }

        public String getJbf() {
            return jbf;
        }

        public void setJbf(String jbf) {
            this.jbf = jbf;
        }

        public String getWeek_overtime() {
            return week_overtime;
        }

        public void setWeek_overtime(String week_overtime) {
            this.week_overtime = week_overtime;
        }

        public String getHoliday_overtime() {
            return holiday_overtime;
        }

        public void setHoliday_overtime(String holiday_overtime) {
            this.holiday_overtime = holiday_overtime;
        }

        public String getBase_salary() {
            return base_salary;
        }

        public void setBase_salary(String base_salary) {
            this.base_salary = base_salary;
        }

        public String getJj() {
            return jj;
        }

        public void setJj(String jj) {
            this.jj = jj;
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
