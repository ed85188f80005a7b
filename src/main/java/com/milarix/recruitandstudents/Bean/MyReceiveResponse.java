/*
 * Holds a response whose payload is a list of DataBean records, each with seven String fields and
 * one boolean. The boolean is_click has a getter and setter like the rest, so it can be changed on
 * a record after the record is built, and it starts false.
 */
package com.milarix.recruitandstudents.Bean;

import com.milarix.recruitandstudents.base.BaseResponseBean;

import java.util.List;

public class MyReceiveResponse extends BaseResponseBean {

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
        private String zp_id;
        private String z_title;
        private String true_name;
        private String sfz_number;
        /**
         * Kept as text; callers compare it as a String or parse it themselves.
         */
        private String status;
        private String create_time;
        /**
         * Primitive, so a record whose value was never set reads as false, not null.
         */
        private boolean is_click;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getZp_id() {
            return zp_id;
        }

        public void setZp_id(String zp_id) {
            this.zp_id = zp_id;
        }

        public String getZ_title() {
            return z_title;
        }

        public void setZ_title(String z_title) {
            this.z_title = z_title;
        }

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

        public boolean is_click() {
            return is_click;
        }

        public void setIs_click(boolean is_click) {
            this.is_click = is_click;
        }
    }
}
