/*
 * Holds a session id, optional AB test experiments, a server time and a prime flag, filled by Gson
 * from JSON and passed between components as a Parcel. The Parcel constructor reads fields in the
 * exact order writeToParcel writes them (id, server time, AB tests, prime byte), so changing one
 * side means changing the other. getAbTest looks up one named experiment and falls back to
 * "default".
 */
package com.mobile.newFramework.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

public class Session implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("ab_tests")
    private AbTests abTests;

    @SerializedName("server_time")
    private Long serverTime;

    @SerializedName("is_prime")
    private boolean isPrime;

    public Session(final Parcel in) {
        id = in.readString();
        // readValue restores the server time as written, so a missing server time stays null.
        serverTime = (Long) in.readValue(Long.class.getClassLoader());
        abTests = in.readParcelable(AbTests.class.getClassLoader());
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        isPrime = in.readByte() != 0;
    }

    @Nullable
    public String getAbTest(String test) {
        // A value is returned only for "VTReco", "UserReco" or "BTReco" when that experiment is
        // non-null; a null AbTests, null experiments, any other name or a null value all end at
        // "default". For example, "UserReco" with getUserReco() null breaks out of the switch and
        // reaches the final return. A null test name throws NullPointerException from the switch
        // once experiments exist.
        if (abTests != null && abTests.getExperiments() != null){

            Experiments experiments = abTests.getExperiments();

            switch (test){
                case "VTReco":
                    if (experiments.getVTReco() != null) {
                        return experiments.getVTReco();
                    }
                    break;
                case "UserReco":
                    if (experiments.getUserReco() != null) {
                        return experiments.getUserReco();
                    }
                    break;
                case "BTReco":
                    if (experiments.getBTReco() != null) {
                        return experiments.getBTReco();
                    }
                    break;
                default:
                    return "default";
            }
        }
        return "default";
    }

    @Nullable
    public AbTests getAbTests() {
        return abTests;
    }

    public String getId() {
        return id;
    }

    public Long getServerTime() {
        return serverTime;
    }

    public boolean isPrime(){
        return isPrime;
    }

    @VisibleForTesting
    public void setAbTests(AbTests abTests) {
        this.abTests = abTests;
    }

    public void setServerTime(Long serverTime) {
        this.serverTime = serverTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // writeValue keeps a null serverTime as null.
        dest.writeValue(serverTime);
        // writeParcelable records the AbTests class name so readParcelable with its class loader
        // can rebuild it; a null abTests round-trips as null.
        dest.writeParcelable(abTests, 0);
        dest.writeByte((byte) (isPrime ? 1 : 0));
    }

    @VisibleForTesting
    public Session() {
    }

    public static final Parcelable.Creator<Session> CREATOR = new Parcelable.Creator<Session>() {
        @Override
        public Session createFromParcel(final Parcel in) {
            return new Session(in);
        }

        @Override
        public Session[] newArray(final int size) {
            return new Session[size];
        }
    };
}
