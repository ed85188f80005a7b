/*
 * Holds a single DataBean record under data with name, img, sex, zy, time, money and content, all
 * as strings. It shares name, img, sex, zy and time with FwListResponse.DataBean, has no id, and
 * adds money and content. The two types are separate, so converting between them is a
 * field-by-field copy.
 */
package com.milarix.recruitandstudents.Bean;

import com.milarix.recruitandstudents.base.BaseResponseBean;

public class FWInfoResponse extends BaseResponseBean {

    /**
     * A single object, not a list, so null here means no record was set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String img;
        private String sex;
        private String zy;
        private String time;
        /**
         * Text, not a number, so parse it before any arithmetic and expect null when it is unset.
         */
        private String money;
        private String content;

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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
