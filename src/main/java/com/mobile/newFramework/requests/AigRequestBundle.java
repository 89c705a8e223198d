/*
 * Collects the pieces of one request through chained setters and exposes them through the
 * AigRequest.Request getters. Each add method overwrites whatever an earlier call stored and
 * returns the same instance, so calls can be chained in any order before the bundle is handed on.
 * The URL is built on demand in getFullUrl from the fixed endpoint and the optional path.
 */
package com.mobile.newFramework.requests;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.newFramework.pojo.BaseResponse;
import com.mobile.newFramework.utils.TextUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Map;

/**
 * Simple class that holds request info for the request to be done
 *
 */
public class AigRequestBundle implements AigRequest.Request {
    private final String endpoint;
    private String path = "";
    private String query;
    private ArrayList<String> array;
    private boolean discard;
    private Map<String, String> data;
    private Consumer<BaseResponse<?>> action;

    /**
     * Simple class to represent data needed to make a single request
     */
    public AigRequestBundle(@NonNull String endpoint) {
        this.endpoint = endpoint;
    }

    public AigRequestBundle addQueryArray(@Nullable ArrayList<String> _array) {
        array = _array;
        return this;
    }

    public AigRequestBundle addQueryData(@Nullable Map<String, String> _map) {
        data = _map;
        return this;
    }

    public AigRequestBundle addQueryPath(@Nullable String _path) {
        // A null or empty path becomes "", so getFullUrl never appends the text "null"; for
        // example, addQueryPath(null) leaves the URL equal to the endpoint.
        path = TextUtils.isNotEmpty(_path) ? _path : "";
        return this;
    }

    public AigRequestBundle addQueryStringData(@Nullable String _query) {
        query = _query;
        return this;
    }

    public AigRequestBundle addResponseSubscriber(Consumer<BaseResponse<?>> _action) {
        action = _action;
        return this;
    }

    @Override
    public Boolean discardResponse() {
        return discard;
    }

    @Override
    @Nullable
    public ArrayList<String> getArray() {
        return array;
    }

    @Override
    @Nullable
    public Map<String, String> getData() {
        return data;
    }

    @Override
    @NonNull
    public String getFullUrl() {
        // Plain concatenation with no separator added: endpoint "api/" and path "cart" give
        // "api/cart", while "api" and "cart" give "apicart".
        return endpoint + path;
    }

    @Override
    @Nullable
    public String getQueryValue() {
        return query;
    }

    @Override
    @Nullable
    public Consumer<BaseResponse<?>> getResponseSubscriber() {
        return action;
    }
}
