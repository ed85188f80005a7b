/*
 * Holds a list of DataBean rows, each an id and a jg_name string, next to the inherited
 * BaseResponseBean fields.
 */
package com.milarix.recruitandstudents.Bean;

import com.milarix.recruitandstudents.base.BaseResponseBean;

import java.util.List;

public class SearchCompanyResponse extends BaseResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String jg_name;

        /**
         * The only constructor, so every DataBean is built with both values; the setters can still
         * replace either one later, including with null.
         */
        public DataBean(String id, String jg_name) {
            this.id = id;
            this.jg_name = jg_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJg_name() {
            return jg_name;
        }

        public void setJg_name(String jg_name) {
            this.jg_name = jg_name;
        }
    }
}
