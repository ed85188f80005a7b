/*
 * Stands alone rather than extending BaseResponseBean, so result is a String and there is no
 * isSucc(); callers must compare its text. data wraps a single id string.
 */
package com.milarix.recruitandstudents.Bean;

public class UpImageResponse {

    private String result;
    private String msg;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Null when the JSON has no data object.
     */
    public static class DataBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
