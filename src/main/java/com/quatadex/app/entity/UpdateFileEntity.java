package com.quatadex.app.entity;

import java.io.Serializable;

/** Whole answer of the avatar upload; data.site_url is the uploaded file's address. */
public class UpdateFileEntity implements Serializable {
    /**
     * Unlike most entities, this one holds code and msg itself, because the whole upload answer is
     * mapped here.
     */
    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The uploaded file's address, to be stored as the new avatar.
         */
        public String site_url;

        public String getSite_url() {
            return site_url;
        }
    }
}
