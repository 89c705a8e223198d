package com.my.galtetia.core.helper;

public interface SimpleCallBack {
    void finish();
}
