/*
 * Holds a list of YueListBean records under data, each with type, money and create_time kept as
 * raw strings. Getters return the stored objects themselves, so changes made to a returned list
 * show up in this response.
 */
package com.milarix.recruitandstudents.Bean;

import com.milarix.recruitandstudents.base.BaseResponseBean;

import java.util.List;

public class BalanceResponse extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<YueListBean> yue_list;

        public List<YueListBean> getYue_list() {
            return yue_list;
        }

        public void setYue_list(List<YueListBean> yue_list) {
            this.yue_list = yue_list;
        }

        public static class YueListBean {

            private String type;
            /**
             * Kept as a String, so any arithmetic or formatting needs the caller to parse it first
             * and to handle text that is not a number.
             */
            private String money;
            private String create_time;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
