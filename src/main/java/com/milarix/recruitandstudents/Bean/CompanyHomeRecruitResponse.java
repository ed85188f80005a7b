/*
 * Holds a list of ListBean records under data, each a flat set of string fields plus one string
 * list, fl_arr. Every value, money and times included, is stored as text exactly as set, and
 * nothing here parses, validates or defaults it. Getters return the stored references, so the list
 * handed out by getFl_arr is the same list this object keeps.
 */
package com.milarix.recruitandstudents.Bean;

import com.milarix.recruitandstudents.base.BaseResponseBean;

import java.util.List;

public class CompanyHomeRecruitResponse extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Its fields overlap with CompanyHomeStudentResponse.ListBean, but the two are separate
         * types, so code working with both must convert between them by hand.
         */
        public static class ListBean {

            private String id;
            private String title;
            /**
             * money, age and the salary and overtime fields below are all Strings. Compare or sum
             * them only after parsing, because string order differs from numeric order: for
             * example, "9" sorts after "10".
             */
            private String money;
            private String tname;
            private String age;
            private String bt;
            private String jbf;
            private String week_overtime;
            private String holiday_overtime;
            private String base_salary;
            private String jj;
            /**
             * May be null as well as empty, so a caller iterating it should check for null first,
             * because a for-each over null throws NullPointerException.
             */
            private List<String> fl_arr;
            /**
             * Stored as a plain string; no date type or format is applied here.
             */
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

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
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

            /**
             * Keeps the passed list itself, so later edits the caller makes to that list change
             * this record too.
             */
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
}
