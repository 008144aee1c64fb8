/*
 * Generic holder for a server reply's numeric code, message, status and typed content, with plain
 * accessors and no checks of its own.
 */
package com.brinorix.compass.loginandpay.beans;

/** The envelope of every answer of the app's server: code 200 carries the content. */
public class NetworkBaseBean<T> {
    /**
     * Stays 0 until set, so an envelope that was never filled never reads as 200.
     */
    private int code;
    private String msg;
    private String status;
    /**
     * Of whatever type T the caller chose; nothing here checks that it is present when code is
     * 200.
     */
    private T content;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
