package com.mobile.newFramework.forms;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.DataUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;
import com.mobile.newFramework.objects.links.Link;

import java.util.ArrayList;

public class PaymentOption implements Parcelable, IJSONSerializable {

    public static final Creator<PaymentOption> CREATOR = new Creator<PaymentOption>() {
        @Override
        public PaymentOption createFromParcel(Parcel in) {
            return new PaymentOption(in);
        }

        @Override
        public PaymentOption[] newArray(int size) {
            return new PaymentOption[size];
        }
    };
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("sub_label")
    @Expose
    private String subLabel;
    @SerializedName("sub_image")
    @Expose
    private String subImage;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("provider_code")
    @Expose
    private String code;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("disabled")
    @Expose
    private boolean disabled;
    @SerializedName("is_galtetia_pay")
    @Expose
    private boolean isBririMex;
    @SerializedName("related_data")
    @Expose
    private ArrayList<FormField> related;
    @SerializedName("link")
    @Expose
    private Link link;

    public PaymentOption() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: six strings, two flag bytes, the related
     * list, then the link. Both sides must change together.
     */
    private PaymentOption(Parcel in) {
        label = in.readString();
        subLabel = in.readString();
        subImage = in.readString();
        value = in.readString();
        code = in.readString();
        image = in.readString();
        // Each boolean is one byte, and any nonzero byte reads as true.
        disabled = in.readByte() != 0;
        isBririMex = in.readByte() != 0;
        // A null list written by writeTypedList comes back as null, not as an empty list.
        related = in.createTypedArrayList(FormField.CREATOR);
        link = in.readParcelable(Link.class.getClassLoader());
    }

    public String getCode() {
        return code;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Throws NullPointerException when no link was set. getLinkTarget does the same.
     */
    public String getLinkLabel() {
        return link.getLabel();
    }

    public String getLinkTarget() {
        return link.getTarget();
    }

    public ArrayList<FormField> getRelatedFields() {
        return related;
    }

    public String getSubImage() {
        return subImage;
    }

    public String getSubLabel() {
        return subLabel;
    }

    public String getValue() {
        return value;
    }

    public boolean hasRelatedFields() {
        return DataUtils.isCollectionNotEmpty(related);
    }

    @Override
    public boolean initialize(JsonObject json) {
        // Only related_data is read here. related is rebuilt only when DataUtils.hasJsonElements
        // accepts the array, and otherwise keeps its earlier value.
        JsonArray elements = json.getAsJsonArray("related_data");
        if (DataUtils.hasJsonElements(elements)) {
            related = new ArrayList<>();
            for (JsonElement element : elements) {
                FormField field = new FormField();
                field.initialize(element.getAsJsonObject());
                related.add(field);
            }
        }

        // Returns false even after related_data was read.
        return false;
    }

    @Override
    public boolean initialize() {
        //DUMMY
        return false;
    }

    public boolean isDisabled(){
        return disabled;
    }

    public boolean isBririMex(){
        return isBririMex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.subLabel);
        dest.writeString(this.subImage);
        dest.writeString(this.value);
        dest.writeString(this.code);
        dest.writeString(this.image);
        dest.writeByte(this.disabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBririMex ? (byte) 1 : (byte) 0);
        dest.writeTypedList(related);
        dest.writeParcelable(this.link, flags);
    }
}
