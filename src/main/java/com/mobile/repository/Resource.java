/*
 * Holds one result a screen observes: a status, optional data, an error code and message, two
 * string maps, a total count and a cached flag. Factory methods build loading values, convert a
 * domain-layer resource, or copy one without its data. The constructor takes every field in a
 * fixed order. Status, data, extras, errorCode, totalCount and cached are final, while message,
 * headers and messageRes can be changed after building. Equality and hashing look only at status,
 * message and data.
 */
package com.mobile.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public final class Resource<T> {

    @NonNull
    public final Status status;

    @Nullable
    public final T data;

    @Nullable
    public final Map<String, String> extras;

    @Nullable
    public String message;

    @Nullable
    public final Integer errorCode;

    @Nullable
    public Map<String, String> headers;

    @Nullable
    public final Integer totalCount;

    @Nullable
    public final Boolean cached;

    /**
     * Raw-typed loading value with every other field null and cached set to false; callers get an
     * unchecked conversion.
     */
    public static Resource loading() {
        return new Resource(Status.LOADING, null, null, null, null, null, null, false);
    }

    public static <T> Resource<T> fromDomain(@NonNull com.mobile.jdomain.common.Resource<? extends T> resource) {

        // Any domain status other than SUCCESS or ERROR maps to LOADING.
        Status new_status = Status.LOADING;

        if (resource.getStatus() == com.mobile.jdomain.common.Resource.Status.SUCCESS)
            new_status = Status.SUCCESS;
        else if (resource.getStatus() == com.mobile.jdomain.common.Resource.Status.ERROR) {
            new_status = Status.ERROR;
        }

        // Argument order matters: error messages land in headers, validate messages in extras, and
        // the domain prime value becomes cached.
        return new Resource<T>(
                new_status,
                resource.getData(),
                resource.getMessage(),
                resource.getCode(),
                resource.getErrorMessages(),
                resource.getValidateMessages(),
                resource.getTotal(),
                resource.getPrime()
        );

    }

    /** The same conversion as fromDomain, under the name the repositories call. */
    public static <T> Resource<T> copyFromNewResource(@NonNull com.mobile.jdomain.common.Resource<? extends T> resource) {
        return fromDomain(resource);
    }

    /** Loading, carrying the data already at hand (may be null). */
    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<T>(Status.LOADING, data, null, null, null, null, null, false);
    }

    /**
     * Keeps every field but data, so an ERROR carrying a stale list becomes an ERROR with data
     * null. messageRes is not copied.
     */
    public static <T> Resource<T> copyWithoutData(@NonNull Resource<? extends T> resource) {
        return new Resource<T>(
                resource.status,
                null,
                resource.message,
                resource.errorCode,
                resource.headers,
                resource.extras,
                resource.totalCount,
                resource.cached);
    }

    /**
     * Sets every field except messageRes, which stays null until assigned.
     */
    public Resource(@NonNull Status status, @Nullable T data,
                    @Nullable String message,
                    @Nullable Integer errorCode,
                    @Nullable Map<String, String> headers,
                    @Nullable Map<String, String> extras,
                    @Nullable Integer totalCount,
                    @Nullable Boolean cached) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.errorCode = errorCode;
        this.headers = headers;
        this.extras = extras;
        this.totalCount = totalCount;
        this.cached = cached;
    }

    /** A string resource for the message, for a resource that carries one instead of text. */
    @Nullable
    public Integer messageRes;

    /** The error code, under the name the screens read. */
    @Nullable
    public final Integer getCode() {
        return errorCode;
    }

    /** The field validation errors (the extras fromDomain fills with the validate messages). */
    @Nullable
    public final Map<String, String> getFieldErrors() {
        return extras;
    }

    public final boolean isLoading() {
        return status == Status.LOADING;
    }

    public final boolean isSuccess() {
        return status == Status.SUCCESS;
    }

    /** True for a success that carries data: only then is there a form to show. */
    public final boolean hasContent() {
        // A SUCCESS with null data and a LOADING that carries data both give false.
        return status == Status.SUCCESS && data != null;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        // Exact class check. Since the class is final, this matches instanceof.
        if (o == null || Resource.class != o.getClass()) return false;

        Resource resource = (Resource) o;

        // Only status, message and data are compared, so resources that differ in error code,
        // count, cached flag or maps are still equal.
        if (status != resource.status) return false;
        if (message != null ? !message.equals(resource.message) : resource.message != null)
            return false;
        return data != null ? data.equals(resource.data) : resource.data == null;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, so equal resources hash alike.
        int result = status.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Resource{");
        sb.append("status=").append(status);
        // The message is quoted and prints as null when absent. Fields other than status, message
        // and data are left out.
        sb.append(", message='").append(message).append('\'');
        sb.append(", data=").append(data);
        sb.append('}');
        return sb.toString();
    }

    public enum Status {SUCCESS, ERROR, LOADING}

}
