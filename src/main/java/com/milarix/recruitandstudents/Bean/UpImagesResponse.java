/*
 * Same shape as UpImageResponse except that data is a bare string instead of an object; result is
 * also a String, so there is no isSucc() helper to call.
 */
package com.milarix.recruitandstudents.Bean;

public class UpImagesResponse {

    private String result;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
