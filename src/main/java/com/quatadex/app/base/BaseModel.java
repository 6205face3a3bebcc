package com.quatadex.app.base;

import java.io.Serializable;

/** Retrofit answer wrapper (plain form) {"code":1,"msg":"...","data":...}; code 1 = success. */
public class BaseModel<T> implements Serializable {
    /**
     * This is an int, so a reply with no code field reads as 0, not as success.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
