package com.mobile.newFramework.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper pairing a payload of type T with its "md5" value; fields absent from the JSON stay null.
 */
public class Metadata<T> {

    @Expose
    @SerializedName("data")
    private T data;

    @Expose
    @SerializedName("md5")
    private String md5;

    public T getData() {
        return this.data;
    }

    public String getMd5() {
        return this.md5;
    }

    public void setData(final T data) {
        this.data = data;
    }

    public void setMd5(final String md5) {
        this.md5 = md5;
    }
}
