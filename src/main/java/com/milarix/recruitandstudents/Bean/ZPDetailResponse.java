/*
 * Holds a parsed detail response: result and msg are inherited, and data splits into info, a flat
 * set of text and money fields, multi, code and _name pairs such as class_type1 and province, and
 * flChose, a list of titled choices. The classes only store what Gson writes into them, with no
 * checks or conversion. Every leaf is a String, so numbers stay text and a missing key leaves
 * null. Field names must match the JSON keys exactly, since nothing maps them.
 */
package com.milarix.recruitandstudents.Bean;

import com.milarix.recruitandstudents.base.BaseResponseBean;

import java.util.List;

public class ZPDetailResponse extends BaseResponseBean {

    /**
     * Null when the body has no data key, so callers check it before reaching info, multi or
     * flChose.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the three parts; each is filled independently, so one can be null while the others
     * are set.
     */
    public static class DataBean {

        private InfoBean info;
        private MultiBean multi;
        /**
         * Keeps the JSON array order; null if the key is missing and empty for [].
         */
        private List<FlChoseBean> flChose;

        public InfoBean getInfo() {
            return info;
        }

        /**
         * Gson writes fields directly by reflection, so these setters are not needed for parsing;
         * they serve code that builds or edits a bean by hand.
         */
        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public MultiBean getMulti() {
            return multi;
        }

        public void setMulti(MultiBean multi) {
            this.multi = multi;
        }

        public List<FlChoseBean> getFlChose() {
            return flChose;
        }

        public void setFlChose(List<FlChoseBean> flChose) {
            this.flChose = flChose;
        }

        /**
         * Flat text fields; each is copied from the JSON as sent.
         */
        public static class InfoBean {

            private String title;
            /**
             * min_money and max_money arrive as separate strings, e.g. "3000" and "5000"; anything
             * that compares or formats the range must parse them, and Integer.parseInt throws on
             * null or "".
             */
            private String min_money;
            private String max_money;
            /**
             * The age bounds follow the same rule: two independent strings that nothing here
             * checks for min <= max.
             */
            private String min_age;
            private String max_age;
            /**
             * Stored exactly as received, with no trimming or escaping.
             */
            private String content;
            private String lx_name;
            /**
             * A String, so leading zeros or a plus sign survive parsing.
             */
            private String lx_phone;
            private String address;
            /**
             * A string flag, not a boolean, so checks compare its text.
             */
            private String is_fl;
            /**
             * bt, jbf, the two overtime fields, base_salary and jj are likewise raw strings with
             * no defaults.
             */
            private String bt;
            private String jbf;
            /**
             * These must keep their snake_case names; renamed to camelCase they would stay null
             * after parsing, since Gson matches the key to the field name.
             */
            private String week_overtime;
            private String holiday_overtime;
            private String base_salary;
            private String jj;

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getLx_name() {
                return lx_name;
            }

            public void setLx_name(String lx_name) {
                this.lx_name = lx_name;
            }

            public String getLx_phone() {
                return lx_phone;
            }

            public void setLx_phone(String lx_phone) {
                this.lx_phone = lx_phone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getIs_fl() {
                return is_fl;
            }

            public void setIs_fl(String is_fl) {
                this.is_fl = is_fl;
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
        }

        /**
         * Each code field sits beside a matching _name field, such as province and province_name;
         * both come straight from the JSON and nothing here keeps them in step.
         */
        public static class MultiBean {

            private String class_type1;
            private String class_type1_name;
            private String class_type2;
            private String class_type2_name;
            /**
             * js_class, f_time and sex are single strings with no _name partner.
             */
            private String js_class;
            private String f_time;
            private String sex;
            /**
             * The province, city and area pairs are separate keys; a null city does not clear
             * province or area.
             */
            private String province;
            private String province_name;
            private String city;
            private String city_name;
            private String area;
            private String area_name;

            public String getClass_type1() {
                return class_type1;
            }

            /**
             * Setting a code here does not update its _name partner; set both when editing by
             * hand.
             */
            public void setClass_type1(String class_type1) {
                this.class_type1 = class_type1;
            }

            public String getClass_type1_name() {
                return class_type1_name;
            }

            public void setClass_type1_name(String class_type1_name) {
                this.class_type1_name = class_type1_name;
            }

            public String getClass_type2() {
                return class_type2;
            }

            public void setClass_type2(String class_type2) {
                this.class_type2 = class_type2;
            }

            public String getClass_type2_name() {
                return class_type2_name;
            }

            public void setClass_type2_name(String class_type2_name) {
                this.class_type2_name = class_type2_name;
            }

            public String getJs_class() {
                return js_class;
            }

            public void setJs_class(String js_class) {
                this.js_class = js_class;
            }

            public String getF_time() {
                return f_time;
            }

            public void setF_time(String f_time) {
                this.f_time = f_time;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getProvince_name() {
                return province_name;
            }

            public void setProvince_name(String province_name) {
                this.province_name = province_name;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }
        }

        /**
         * One entry of the flChose list: a title and its isChose marker.
         */
        public static class FlChoseBean {

            private String title;
            /**
             * Kept as a string rather than a boolean, so a check must compare the exact text the
             * server sends.
             */
            private String isChose;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIsChose() {
                return isChose;
            }

            public void setIsChose(String isChose) {
                this.isChose = isChose;
            }
        }
    }
}
