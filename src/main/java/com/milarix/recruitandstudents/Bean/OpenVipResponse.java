/*
 * Holds a response whose payload is one DataBean bundling three parts: an InfoBean with money and
 * end_time, a content String, and a list of ListBean entries. Each ListBean carries id, name and
 * money plus a boolean is_Click that starts false and can be changed through setIs_Click after the
 * list is built.
 */
package com.milarix.recruitandstudents.Bean;

import com.milarix.recruitandstudents.base.BaseResponseBean;

import java.util.List;

public class OpenVipResponse extends BaseResponseBean {

    /**
     * Single object; null until setData runs, so getData().getList() needs a null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private InfoBean info;
        private String content;
        private List<ListBean> list;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class InfoBean {

            /**
             * This money and each ListBean's money are separate fields in separate classes;
             * setting one leaves the other unchanged.
             */
            private String money;
            private String end_time;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }
        }

        public static class ListBean {

            private String id;
            private String name;
            private String money;
            /**
             * Primitive boolean, so an entry never set reads as false; its capital C differs from
             * is_click in MyReceiveResponse, and the getter and setter follow this spelling.
             */
            private boolean is_Click;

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

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public boolean is_Click() {
                return is_Click;
            }

            public void setIs_Click(boolean is_Click) {
                this.is_Click = is_Click;
            }
        }
    }
}
