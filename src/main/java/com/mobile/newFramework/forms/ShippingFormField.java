/*
 * Extends a form field with shipping-method options and the sub-forms that depend on them.
 * initialize(JsonObject) reads each "options" entry into a ShippingMethodOption. It records the
 * option's value in options and maps that value to the option in optionsShippingMethod.
 * ShippingForm later matches sub-form scenarios against options and fills shippingMethodsSubForms.
 * The Parcel constructor restores the superclass state, then options, the map and the sub-form
 * list, in the same order writeToParcel writes them.
 */
package com.mobile.newFramework.forms;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.ArrayMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mobile.newFramework.objects.checkout.ShippingFormFieldPUS;
import com.mobile.newFramework.objects.checkout.ShippingMethodOption;

import java.util.ArrayList;
import java.util.List;

public class ShippingFormField extends FormField {
    /**
     * Option values in JSON order. This is the list ShippingForm searches when attaching
     * sub-forms.
     */
    public ArrayList<String> options;
    /**
     * Keyed by option value. If two options share a value, the list holds it twice but the map
     * keeps only the later option.
     */
    public ArrayMap<String, ShippingMethodOption> optionsShippingMethod;
    /**
     * Filled by ShippingForm, not by initialize. It starts empty in both constructors.
     */
    public ArrayList<ShippingFormFieldPUS> shippingMethodsSubForms;

    @Override
    public boolean initialize(JsonObject json) {
        super.initialize(json);

        // Options are appended to the lists created by the constructor, so a second call adds them
        // again.
        if(json.has("options")){
            JsonArray optionsArray = json.getAsJsonArray("options");
            for(int i = 0; i < optionsArray.size(); i ++){
                ShippingMethodOption option = new ShippingMethodOption();
                option.initialize(optionsArray.get(i).getAsJsonObject());
                options.add(option.value);
                optionsShippingMethod.put(option.value, option);
            }
        }

        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(options);
        dest.writeMap(optionsShippingMethod);
        dest.writeList(shippingMethodsSubForms);
    }

    /**
     * The collections are created here because initialize and ShippingForm add to them without
     * checking for null.
     */
    public ShippingFormField() {
        super();
        options = new ArrayList<String>();
        optionsShippingMethod = new ArrayMap<>();
        shippingMethodsSubForms = new ArrayList<ShippingFormFieldPUS>();
    }

    private ShippingFormField(Parcel in) {
        super(in);
        options = in.createStringArrayList();

        optionsShippingMethod = new ArrayMap<String, ShippingMethodOption>();
        // The map is created first and then filled in place by readMap.
        in.readMap(optionsShippingMethod, ArrayMap.class.getClassLoader());
        shippingMethodsSubForms = new ArrayList<ShippingFormFieldPUS>();
        in.readList(shippingMethodsSubForms, ShippingFormFieldPUS.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean initialize() {
        return false;
    }

    public static final Parcelable.Creator<ShippingFormField> CREATOR = new Parcelable.Creator<ShippingFormField>() {
        @Override
        public ShippingFormField createFromParcel(Parcel in) {
            return new ShippingFormField(in);
        }

        @Override
        public ShippingFormField[] newArray(int size) {
            return new ShippingFormField[size];
        }
    };
}
