package com.quatadex.app.busvs.common.callback;

import java.io.Serializable;

/** Server answer of the form posts: {"code":1,"msg":"...","data":...}; code 1 = success. */
public class Result<T> implements Serializable {
    /**
     * 1 means success; JsonCallback rejects any other code before data is parsed.
     */
    public int code;
    public String msg;
    public T data;
}
