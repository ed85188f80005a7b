/*
 * Holds data as a list of DataBean entries, each with id, name, img, sex, zy and time strings.
 * Getters return the stored list and strings as they were set, so a caller gets null for anything
 * never filled.
 */
package com.milarix.recruitandstudents.Bean;

import com.milarix.recruitandstudents.base.BaseResponseBean;

import java.util.List;

public class FwListResponse extends BaseResponseBean {

    /**
     * The list itself is the payload, so iterating getData() without a null check throws
     * NullPointerException when nothing was set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * id is the only field here that FWInfoResponse.DataBean does not have.
         */
        private String id;
        private String name;
        private String img;
        private String sex;
        private String zy;
        private String time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getZy() {
            return zy;
        }

        public void setZy(String zy) {
            this.zy = zy;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
