/*
 * Builds a shipping form from JSON by sorting each entry of "fields" by its "type". The types
 * radio, section_title, checkbox and error_message become top-level ShippingFormField entries.
 * Every other entry becomes a ShippingFormFieldPUS sub-form, which is attached to each earlier
 * top-level field whose option values include the sub-form's scenario. The list is written to a
 * Parcel behind a presence byte, so a null list stays null.
 */
package com.mobile.newFramework.forms;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.JsonUtils;
import app.analytics.StringUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.checkout.ShippingFormFieldPUS;

import java.util.ArrayList;

public class ShippingForm extends  Form {

    @SerializedName("fields")
    @Expose
    public ArrayList<ShippingFormField> fields;

    @Override
    public boolean initialize(JsonObject json) {
        super.initialize(json);

        JsonArray formFieldsArray = json.getAsJsonArray("fields");

        // With no "fields" array, fields keeps its earlier value, and the method still returns
        // true.
        if (formFieldsArray != null) {
            fields = new ArrayList<>();

            for (int i = 0; i < formFieldsArray.size(); i++) {
                JsonObject field = formFieldsArray.get(i).getAsJsonObject();
                String type = JsonUtils.getString(field, "type");
                if(StringUtils.contentEquals(type, "radio") ||
                        StringUtils.contentEquals(type, "section_title") ||
                        StringUtils.contentEquals(type, "checkbox") ||
                        StringUtils.contentEquals(type, "error_message")
                ) {
                    ShippingFormField formField = new ShippingFormField();
                    formField.initialize(formFieldsArray.get(i).getAsJsonObject());

                    fields.add(formField);
                }else{
                    ShippingFormFieldPUS formField = new ShippingFormFieldPUS();
                    formField.initialize(formFieldsArray.get(i).getAsJsonObject());

                    // Only fields already added are searched, so a sub-form must come after its
                    // matching field in the array. A sub-form that matches several fields is added
                    // to each of them. One that matches none is discarded.
                    for(int j = 0; j < fields.size(); j++) {
                        if(fields.get(j).options.contains(formField.scenario)) {
                            fields.get(j).shippingMethodsSubForms.add(formField);
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The presence byte, 0 for null and 1 for a list, lets the Parcel constructor tell a null
        // list from an empty one.
        if (fields == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(fields);
        }
    }

    public ShippingForm() {
    }

    /**
     * The superclass state is read first because writeToParcel writes it first, and the flag byte
     * is read before the list.
     */
    private ShippingForm(Parcel in) {
        super(in);
        byte fieldsVal = in.readByte();
        if (fieldsVal == 0x01) {
            fields = new ArrayList<ShippingFormField>();
            in.readList(fields, ShippingFormField.class.getClassLoader());
        } else {
            fields = null;
        }
    }

    public static final Parcelable.Creator<ShippingForm> CREATOR = new Parcelable.Creator<ShippingForm>() {
        @Override
        public ShippingForm createFromParcel(Parcel in) {
            return new ShippingForm(in);
        }

        @Override
        public ShippingForm[] newArray(int size) {
            return new ShippingForm[size];
        }
    };

}
