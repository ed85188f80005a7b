/*
 * Shared result and msg envelope extended by most response beans here.
 */
package com.milarix.recruitandstudents.base;

import java.io.Serializable;

public class BaseResponseBean implements Serializable {

    private int result;
    private String msg;

    /**
     * Only result == 1 counts as success; a missing key leaves result at 0, so isSucc() returns
     * false.
     */
    public boolean isSucc() {
        return result == 1;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
