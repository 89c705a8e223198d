package com.mobile.newFramework.objects.customer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;

import org.json.JSONException;

/**
 * Class used to validate the email.
 */
public class CustomerEmailCheck implements IJSONSerializable, Parcelable {

	/**
	 * Defaults to false, so an instance that has not been parsed reports that the email does not
	 * exist.
	 */
	@Expose @SerializedName("exist") public boolean mExist = false;
	
	/**
	 * Method used to check if the email exists.
	 * TRUE = Exist
	 * FALSE = Not Exist 
	 *  
	 */
	public boolean exist(){
		return mExist;
	}
	
	@Override
	public boolean initialize() {
		// Always reports false; the flag is only set by the JSON overload.
		return false;
	}

	@Override
	public boolean initialize(JsonObject object) throws JSONException {

		// The "exist" key is expected in the object.
		this.mExist = object.getAsJsonPrimitive("exist").getAsBoolean();
		return true;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Written as 1 or 0. The reader treats only exactly 1 as true, so both sides must use the
		// same values.
		parcel.writeByte((byte) (mExist ? 1 : 0));
	}
	
	/**
	 * Constructor
	 */
	public CustomerEmailCheck() {
		super();
	}
	
	private CustomerEmailCheck(Parcel parcel) {
		mExist = (parcel.readByte() == 1);
	}
	
    /**
     * Interface that must be implemented and provided as a public CREATOR field that generates
     * instances of your Parcelable class from a Parcel.
     */
    public static final Parcelable.Creator<CustomerEmailCheck> CREATOR = new Parcelable.Creator<CustomerEmailCheck>() {
        
		@Override
        public CustomerEmailCheck[] newArray(int size) {
            return new CustomerEmailCheck[size];
        }
        
		@Override
        public CustomerEmailCheck createFromParcel(Parcel in) {
            return new CustomerEmailCheck(in);
        }
    };
}
