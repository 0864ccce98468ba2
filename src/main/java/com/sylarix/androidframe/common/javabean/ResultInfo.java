/*
 * Holds a result code and a message, both written only through setters.
 */
package com.sylarix.androidframe.common.javabean;

/**
 * 结果信息：结果码与提示
 */
public class ResultInfo {

    private int code;

    private String message;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
