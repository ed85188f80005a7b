/*
 * Wraps one SearchCompanyResponse.DataBean so a chosen entry travels as one event object; the
 * reference is stored, not copied.
 */
package com.milarix.recruitandstudents.Bean;

public class SearchCompanyEvent {
    private SearchCompanyResponse.DataBean dataBean;

    public SearchCompanyEvent(SearchCompanyResponse.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public SearchCompanyResponse.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(SearchCompanyResponse.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
