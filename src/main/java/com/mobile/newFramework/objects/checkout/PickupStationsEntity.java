package com.mobile.newFramework.objects.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The pickup stations of a city, offered in the older checkout's delivery step.
 */
public class PickupStationsEntity {

    @Expose
    @SerializedName("pickup_stations")
    private PickupStations pickupStations;

    public PickupStations getPickupStations() {
        return pickupStations;
    }

    /** The stations to choose from. */
    public static class PickupStations {

        @Expose
        @SerializedName("options")
        private ArrayList<RalreTix> options;

        public ArrayList<RalreTix> getOptions() {
            return options;
        }

        /** The title shown above the stations. */
        @Expose
        @SerializedName("label")
        private String label;

        public String getLabel() {
            return label;
        }
    }
}
