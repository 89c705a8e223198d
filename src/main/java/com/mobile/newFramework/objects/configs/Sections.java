/*
 * Ordered list of Section objects that can build itself from a JSON object holding a "data" array.
 * initialize(JsonObject) appends one Section per array element, in array order, each initialized
 * from its element. The no-argument initialize() does nothing and returns false. ApiInformation
 * parcels this list's elements through writeList and readList rather than through this class's own
 * writeToParcel.
 */
package com.mobile.newFramework.objects.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mobile.newFramework.objects.IJSONSerializable;

import java.util.LinkedList;

import org.json.JSONException;

public class Sections extends LinkedList<Section> implements IJSONSerializable, Parcelable {
    
	@Override
	public boolean initialize() { 
		return false;
	}
	
	@Override
	public boolean initialize(JsonObject object) throws JSONException {
		
		// Every array element must be a JSON object, because getAsJsonObject is called on it. New
		// sections are appended after any entries the list already holds.
		JsonArray jsonSections = object.getAsJsonArray("data");
		
		for (int i = 0; i < jsonSections.size(); i++) {
			JsonObject jsonObject = jsonSections.get(i).getAsJsonObject();
			Section section = new Section();
			section.initialize(jsonObject);
			this.add(section);
		}
		return true;
	}
	
    //Implementation: Parcelable

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		
	}
	
	/**
	 * Constructor
	 */
	public Sections(){
		super();
	}
	
	/**
	 * Constructor
	 */
	public Sections(Parcel in){ 
	}
	
	public static final Parcelable.Creator<Sections> CREATOR = new Parcelable.Creator<Sections>() {

		@Override
		public Sections createFromParcel(Parcel source) {
			return new Sections(source);
		}

		@Override
		public Sections[] newArray(int size) {
			return new Sections[size];
		}
	};

}
