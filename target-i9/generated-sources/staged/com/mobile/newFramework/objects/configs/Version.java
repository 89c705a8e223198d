package com.mobile.newFramework.objects.configs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The app versions the shop accepts for one app: below the minimum an update is forced, below the
 * current one it is offered.
 */
public class Version implements Serializable {

    @Expose
    @SerializedName("min_version")
    private int minimumVersion;

    @Expose
    @SerializedName("current_version")
    private int currentVersion;

    public int getMinimumVersion() {
        return minimumVersion;
    }

    public int getCurrentVersion() {
        return currentVersion;
    }
}
