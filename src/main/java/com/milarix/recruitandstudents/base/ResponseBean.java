/*
 * Serializable reply holding a typed Result, a msg string and an int result.
 */
package com.milarix.recruitandstudents.base;

import java.io.Serializable;

public class ResponseBean<T> implements Serializable {

    public T Result;
    public String msg;
    public int result;

}
