package com.mobile.newFramework.objects.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;

import org.json.JSONException;

/**
 * Both flags default to true, so without a "rating" block rating stays enabled and login stays
 * required.
 */
public class EnableRequired implements IJSONSerializable, Parcelable {
    
	@SerializedName("is_enable")
	private boolean isEnable = true;
	@SerializedName("required_login")
	private boolean isLoginRequired = true;
	
	/*
	 * (non-Javadoc)
	 * @see com.mobile.newFramework.objects.IJSONSerializable#initialize()
	 */
	@Override
	public boolean initialize() {
		return true;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.mobile.newFramework.objects.IJSONSerializable#initialize(com.google.gson.JsonObject)
	 */
	@Override
	public boolean initialize(JsonObject response) throws JSONException {
		// The flags are only read from the nested "rating" object. When it is absent, the defaults
		// are kept.
		JsonObject ratingJsonObject = response.getAsJsonObject("rating");

		if(ratingJsonObject != null) {

			// Once "rating" is present, both "is_enable" and "required_login" are expected inside
			// it.
			this.isEnable = ratingJsonObject.getAsJsonPrimitive("is_enable").getAsBoolean();
			this.isLoginRequired = ratingJsonObject.getAsJsonPrimitive("required_login").getAsBoolean();
		}
		
		return true;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return new StringBuilder("####################").
		append("\n").
		append("Rating: ").append(this.isEnable).append("\n").
		append("RatingLoginRequired: ").append(this.isLoginRequired)
		.toString();
	}
	
	/**
	 * @return the isEnable
	 */
	public boolean isEnable() {
		return isEnable;
	}
	
	/**
	 * @return the isLoginRequired
	 */
	public boolean isLoginRequired() {
		return isLoginRequired;
	}
	
	//##############################################################################################
	// Implementation: Parcelable 
	//##############################################################################################
	
    /*
     * (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /*
     * (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	// Each flag takes one byte, 1 or 0. The parcel constructor reads isEnable first, so the
    	// order must match.
    	dest.writeByte((byte) (isEnable ? 1 : 0));     //if isEnable is true (1), else (0)
		dest.writeByte((byte) (isLoginRequired ? 1 : 0));     //if isLoginRequired is true (1), else (0)
    }

    /**
     * Constructor
     */
    public EnableRequired() {
    	super();
	}
    
    /**
     * Constructor
     * @param response
     * @throws JSONException
     */
    public EnableRequired(JsonObject response) throws JSONException {
    	// The field defaults are already set before parsing, so a response without "rating" keeps
    	// them.
    	this();
    	initialize(response);
    }

	/**
	 * Constructor
	 * @param in
	 */
    public EnableRequired(Parcel in) {
		// Any nonzero byte counts as true.
		isEnable = in.readByte() != 0;     //is_enable == true if byte != 0
		isLoginRequired = in.readByte() != 0;     //required_login == true if byte != 0
    }

    public static final Parcelable.Creator<EnableRequired> CREATOR = new Parcelable.Creator<EnableRequired>() {
        
		@Override
        public EnableRequired[] newArray(int size) {
            return new EnableRequired[size];
        }
        
		@Override
        public EnableRequired createFromParcel(Parcel source) {
            return new EnableRequired(source);
        }
    };
}
