/*
 * Holds a response whose payload is one DataBean with eight String fields. Fields such as
 * is_member, is_qmember and money are all kept as text, so any yes/no test or arithmetic on them
 * happens in the caller after string comparison or parsing.
 */
package com.milarix.recruitandstudents.Bean;

import com.milarix.recruitandstudents.base.BaseResponseBean;

public class MyResponse extends BaseResponseBean {

    /**
     * One object, not a list; null until setData runs, so chained getData() calls need a null
     * check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String nickname;
        private String img;
        private String money;
        private String rz;
        private String q_rz;
        private String q_id;
        /**
         * A String rather than a boolean, so it can be null, empty or any text, and callers must
         * decide how to read each case.
         */
        private String is_member;
        private String is_qmember;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getRz() {
            return rz;
        }

        public void setRz(String rz) {
            this.rz = rz;
        }

        public String getQ_rz() {
            return q_rz;
        }

        public void setQ_rz(String q_rz) {
            this.q_rz = q_rz;
        }

        public String getQ_id() {
            return q_id;
        }

        public void setQ_id(String q_id) {
            this.q_id = q_id;
        }

        public String getIs_member() {
            return is_member;
        }

        public void setIs_member(String is_member) {
            this.is_member = is_member;
        }

        public String getIs_qmember() {
            return is_qmember;
        }

        public void setIs_qmember(String is_qmember) {
            this.is_qmember = is_qmember;
        }
    }
}
