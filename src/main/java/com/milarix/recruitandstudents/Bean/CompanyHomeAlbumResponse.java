/*
 * Holds a list of ListBean entries under data, each carrying one url string. As a plain holder it
 * checks nothing, so data, the list or any url can be null if never set, and callers must guard
 * for that.
 */
package com.milarix.recruitandstudents.Bean;

import com.milarix.recruitandstudents.base.BaseResponseBean;

import java.util.List;

public class CompanyHomeAlbumResponse extends BaseResponseBean {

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

        public static class ListBean {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
