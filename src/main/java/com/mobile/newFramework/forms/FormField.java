/*
 * Holds one input of a server-driven form as Gson reads it from the server's JSON, and lets the
 * form views read it through IFormField. initialize(JsonObject) parses the JSON into a separate
 * FormField and copies each instance field that FormField declares onto this object by reflection.
 * That way a subclass instance keeps its own fields and can read its extra keys afterwards.
 * Parceling writes the same Gson JSON followed by formType, which is transient and set by the form
 * rather than the server; the Parcel constructor reads both back through the same copy step.
 * getInputType turns the server's snake_case type name into a FormInputType constant.
 */
package com.mobile.newFramework.forms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

/**
 * One input of a server-driven form, read from the form's "fields" list. The input type comes
 * from the server's "type" name ("section_title" is FormInputType.sectionTitle, "radio" is
 * radioGroup, "checkbox" is checkBox).
 */
public class FormField implements IFormField, IJSONSerializable, Parcelable {

    @Expose
    @SerializedName("key")
    protected String key;

    @Expose
    @SerializedName("label")
    protected String label;

    @Expose
    @SerializedName("value")
    protected String value;

    @Expose
    @SerializedName("type")
    protected String type;

    @Expose
    @SerializedName("validation")
    protected FieldValidation validation;

    @Expose
    @SerializedName("related_field")
    protected FormField relatedField;

    @Expose
    @SerializedName("dataset")
    protected Map<String, String> dataSet;

    @Expose
    @SerializedName("api_call")
    protected String apiCall;

    @Expose
    @SerializedName("api_call_with_params")
    protected boolean apiCallWithParams;

    @Expose
    @SerializedName("disabled")
    protected boolean disabled;

    @Expose
    @SerializedName("checked")
    protected boolean checked;

    @Expose
    @SerializedName("multiple")
    protected boolean multipleChoice;

    @Expose
    @SerializedName("top_label")
    protected String topLabel;

    @Expose
    @SerializedName("sub_label")
    protected String subLabel;

    @Expose
    @SerializedName("placeholder")
    protected String placeHolder;

    @Expose
    @SerializedName("stars_question")
    protected FormFieldStarsQuestion[] starsQuestion;

    @Expose
    @SerializedName("stars")
    protected FormFieldStars stars;

    @Expose
    @SerializedName("link_target")
    protected String linkTarget;

    @Expose
    @SerializedName("link_html")
    protected String linkHtml;

    @Expose
    @SerializedName("payment_options")
    protected PaymentOption[] paymentOptions;

    @Expose
    @SerializedName("newsletter_options")
    protected ArrayList<NewsletterOption> newsletterOptions;

    /**
     * Transient, so neither Gson nor copyFrom touches it; it stays -1 until setFormType is called,
     * and it crosses a parcel as a separate int.
     */
    protected transient int formType = -1;

    public FormField() {
    }

    /**
     * Reads in the order writeToParcel writes: the JSON string first, then formType.
     */
    protected FormField(Parcel in) {
        copyFrom(GSON.fromJson(in.readString(), FormField.class));
        formType = in.readInt();
    }

    /** Reads the field's own keys; subclasses read their extra keys after this. */
    @Override
    public boolean initialize(JsonObject jsonObject) {
        // Gson cannot fill an existing object, so it builds a fresh FormField and copyFrom moves
        // the values over; a subclass's own fields are left as they are.
        copyFrom(GSON.fromJson(jsonObject, FormField.class));
        return true;
    }

    @Override
    public boolean initialize() {
        return true;
    }

    private void copyFrom(FormField read) {
        // Only the fields FormField declares are copied. Static ones (GSON, CREATOR) and the
        // transient formType are skipped, so formType keeps this instance's value, and a key
        // missing from the JSON copies over as null, false or zero.
        for (Field field : FormField.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) continue;
            try {
                field.set(this, field.get(read));
            } catch (IllegalAccessException e) {
                // IllegalAccessException is checked, so it is rethrown unchecked to keep it out of
                // copyFrom's signature.
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public FormInputType getInputType() {
        // A missing type falls back to plain text, as does any name that no constant matches.
        if (type == null) return FormInputType.text;
        // "radio" is mapped straight to radioGroup rather than through the name match below.
        if (type.equals("radio")) return FormInputType.radioGroup;
        StringBuilder name = new StringBuilder();
        boolean upper = false;
        // Drops each underscore and upper-cases the character after it, so "section_title" becomes
        // "sectionTitle" while "checkbox" stays "checkbox".
        for (char c : type.toCharArray()) {
            if (c == '_') {
                upper = true;
            } else {
                name.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        for (FormInputType inputType : FormInputType.values()) {
            // Both sides are lowercased, so "checkbox" matches checkBox and "sectiontitle" matches
            // sectionTitle; with case ignored, only the dropped underscores affect the match.
            if (inputType.name().toLowerCase(Locale.ROOT).equals(name.toString().toLowerCase(Locale.ROOT))) {
                return inputType;
            }
        }
        return FormInputType.text;
    }

    @Override
    public int getFormType() {
        return formType;
    }

    @Override
    public void setFormType(int formType) {
        this.formType = formType;
    }

    @Override
    public FieldValidation getValidation() {
        // With no validation from the server, a new default FieldValidation is built on every
        // call, so changes made to it are not kept.
        return validation != null ? validation : new FieldValidation();
    }

    @Override
    public IFormField getRelatedField() {
        return relatedField;
    }

    @Override
    public Map<String, String> getDataSet() {
        return dataSet;
    }

    @Override
    public String getApiCall() {
        return apiCall;
    }

    @Override
    public boolean isApiCallWithParams() {
        return apiCallWithParams;
    }

    @Override
    public boolean isDisabledField() {
        return disabled;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean isMultipleChoice() {
        return multipleChoice;
    }

    @Override
    public String getTopLabel() {
        return topLabel;
    }

    @Override
    public String getSubLabel() {
        return subLabel;
    }

    @Override
    public String getPlaceHolder() {
        return placeHolder;
    }

    @Override
    public FormFieldStarsQuestion[] getStarsQuestion() {
        return starsQuestion;
    }

    @Override
    public FormFieldStars getStars() {
        // Likewise returns a fresh FormFieldStars with its default max of 5 when the server sends
        // no "stars".
        return stars != null ? stars : new FormFieldStars();
    }

    @Override
    public String getLinkTarget() {
        return linkTarget;
    }

    @Override
    public String getLinkHtml() {
        return linkHtml;
    }

    @Override
    public PaymentOption[] getPaymentOptions() {
        return paymentOptions;
    }

    /** The options of a newsletter choice, in the order of the spinner's items. */
    public ArrayList<NewsletterOption> getNewsletterOptions() {
        return newsletterOptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with FormField as the Gson type, so the JSON carries the fields FormField
        // declares; Gson leaves out the transient formType, which follows as an int.
        dest.writeString(GSON.toJson(this, FormField.class));
        dest.writeInt(formType);
    }

    /**
     * One shared Gson instance serves both parsing and parceling; a Gson instance can be used from
     * several threads.
     */
    private static final Gson GSON = new Gson();

    public static final Creator<FormField> CREATOR = new Creator<FormField>() {
        @Override
        public FormField createFromParcel(Parcel in) {
            // Always rebuilds a plain FormField through the Parcel constructor.
            return new FormField(in);
        }

        @Override
        public FormField[] newArray(int size) {
            return new FormField[size];
        }
    };
}
