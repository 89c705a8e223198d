package com.mobile.newFramework.forms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;

import java.util.ArrayList;

/**
 * A server-driven form (login, register, address, payment ...): where it posts and its fields in
 * display order. The fields are read in initialize(JsonObject), so subclasses can read "fields"
 * into their own field types.
 */
public class Form implements IJSONSerializable, Parcelable {

    @Expose
    @SerializedName("id")
    protected String id;

    @Expose
    @SerializedName("name")
    protected String name;

    @Expose
    @SerializedName("action")
    protected String action;

    @Expose
    @SerializedName("method")
    protected String method;

    private transient ArrayList<FormField> formFields = new ArrayList<>();

    /** The form as received, kept so the form can be parcelled and read again. */
    private transient String json;

    /** How the form is shown (set by the screen that shows it); -1 until set. */
    private transient int type = -1;

    private transient boolean asterisksHidden;

    public Form() {
    }

    protected Form(Parcel in) {
        json = in.readString();
        type = in.readInt();
        asterisksHidden = in.readByte() != 0;
        if (json != null) {
            readForm(JsonParser.parseString(json).getAsJsonObject());
        }
    }

    @Override
    public boolean initialize(JsonObject jsonObject) {
        if (jsonObject == null) return false;
        json = jsonObject.toString();
        readForm(jsonObject);
        return true;
    }

    private void readForm(JsonObject jsonObject) {
        id = string(jsonObject, "id");
        name = string(jsonObject, "name");
        action = string(jsonObject, "action");
        method = string(jsonObject, "method");
        formFields = new ArrayList<>();
        JsonArray fields = jsonObject.getAsJsonArray("fields");
        if (fields != null) {
            for (JsonElement element : fields) {
                FormField field = new FormField();
                field.initialize(element.getAsJsonObject());
                formFields.add(field);
            }
        }
    }

    private static String string(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    @Override
    public boolean initialize() {
        return true;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAction() {
        return action;
    }

    public String getMethod() {
        return method;
    }

    public ArrayList<FormField> getFields() {
        return formFields;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** Required fields are then shown without the asterisk marker. */
    public void hideAsterisks() {
        asterisksHidden = true;
    }

    public boolean areAsterisksHidden() {
        return asterisksHidden;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json);
        dest.writeInt(type);
        dest.writeByte((byte) (asterisksHidden ? 1 : 0));
    }

    public static final Creator<Form> CREATOR = new Creator<Form>() {
        @Override
        public Form createFromParcel(Parcel in) {
            return new Form(in);
        }

        @Override
        public Form[] newArray(int size) {
            return new Form[size];
        }
    };
}
