/*
 * Holds a list of FormListItem entries from the "data" key and passes it across components as a
 * Parcelable. initialize(JsonObject) builds the list from JSON, and the parcel carries only that
 * list.
 */
package com.mobile.newFramework.objects.addresses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;

import java.util.ArrayList;

import org.json.JSONException;

public class FormListItems implements IJSONSerializable, Parcelable {
    
    @Expose
    @SerializedName("data")
    private ArrayList<FormListItem> mData;

    public ArrayList<FormListItem> getData() {
        return mData;
    }

    @Override
    public boolean initialize(final JsonObject jsonFormListItems) throws JSONException {
        // Adds one FormListItem for each element of the "data" array, and that array must be
        // present. Existing entries are kept when mData is already set, so calling this twice
        // doubles the list. Each element must be a JSON object, or getAsJsonObject throws. The
        // method reports true whenever it finishes.
        boolean success = true;
        final JsonArray jsonArrayData = jsonFormListItems.getAsJsonArray("data");
        if (mData == null) {
            mData = new ArrayList<FormListItem>();
        }
        
        for(int i =0;i < jsonArrayData.size();i++) {
            final JsonObject jsonOb = jsonArrayData.get(i).getAsJsonObject();
            mData.add(new FormListItem(jsonOb));
        }

        return success;
    }

    @Override
    public boolean initialize() {
        // The no-argument form does no work and reports false.
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The list is the only content written. The Parcel constructor reads it back with
        // readArrayList, using the FormListItem class loader to rebuild the items.
        dest.writeList(mData);
    }

    public static final Parcelable.Creator<FormListItems> CREATOR = new Parcelable.Creator<FormListItems>() {
        @Override
        public FormListItems createFromParcel(Parcel in) {
            return new FormListItems(in);
        }

        @Override
        public FormListItems[] newArray(final int size) {
            return new FormListItems[size];
        }
    };

    private FormListItems(final Parcel in) {
        mData = in.readArrayList(FormListItem.class.getClassLoader());
    }

    public FormListItems(){
        //EMPTY CONSTRUCTOR
    }
}
