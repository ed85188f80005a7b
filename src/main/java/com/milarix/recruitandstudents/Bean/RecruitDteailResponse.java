/*
 * Carries one detail record as a single DataBean next to the inherited BaseResponseBean fields.
 * Every scalar field in the record, including money, age, status and base_salary, is a String kept
 * exactly as given and never parsed here, so any arithmetic or comparison must convert it first.
 * Two lists hang off the record: fl_arr of plain strings, and service_list of ServiceListBean
 * name/color pairs. Accessors pass references straight through, so fields start as null and the
 * lists returned by the getters are the same objects the bean holds.
 */
package com.milarix.recruitandstudents.Bean;

import com.milarix.recruitandstudents.base.BaseResponseBean;

import java.util.List;

public class RecruitDteailResponse extends BaseResponseBean {

    /**
     * A single object, not a list; it is null until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds twenty-four fields, each written and read only through its own accessor pair with no
     * defaults, so a partly filled instance is normal and any getter can return null.
     */
    public static class DataBean {

        /**
         * id, zid and uid are three separate strings that the class does not relate to one
         * another, so code that looks up this record must pick the one its caller expects.
         */
        private String id;
        private String zid;
        private String uid;
        private String title;
        private String money;
        private String tname;
        private String age;
        private String content;
        /**
         * A String, so callers comparing it must use equals on the text rather than ==, and no set
         * of allowed values is enforced here.
         */
        private String status;
        /**
         * This is a String, not a boolean, so a test on it must compare text; nothing here links
         * its value to whether fl_arr is empty.
         */
        private String is_fl;
        private String sc;
        private String bt;
        private String jbf;
        private String week_overtime;
        private String holiday_overtime;
        private String base_salary;
        private String jj;
        /**
         * A list of strings handed over by reference: setFl_arr does not copy, so later changes to
         * the caller's list show through getFl_arr, and the field is null, not empty, when never
         * set.
         */
        private List<String> fl_arr;
        /**
         * A single string, unlike the nested ZzImgBean used for zz_img in QYRZResponse.
         */
        private String img;
        private String jg_name;
        private String address;
        private String website;
        private String lx_phone;
        /**
         * Each entry pairs a name with a color string; the color text is stored as given and is
         * not parsed or checked here.
         */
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

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIs_fl() {
            return is_fl;
        }

        public void setIs_fl(String is_fl) {
            this.is_fl = is_fl;
        }

        public String getSc() {
            return sc;
        }

        public void setSc(String sc) {
            this.sc = sc;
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
         * Two independent strings, either of which can be null; an entry carries no index or link
         * back to its list.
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
