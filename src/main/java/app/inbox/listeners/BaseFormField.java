package app.inbox.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mobile.newFramework.forms.IFormField;

import app.form.CheckBoxField;
import app.form.NoOpField;
import app.form.PaymentOptionsField;
import app.form.RatingField;
import app.form.ScreenTitleField;
import app.form.SectionTitleField;
import app.form.SpinnerField;
import app.form.SwitchRadioField;
import app.form.TagsField;
import app.form.TextField;
import app.form.TextMessageField;

/**
 * One field of an {@link AddressForm}: the server's field description, the views that show it
 * (all inside {@link #container}) and its part of validation, submitted values and saved state.
 */
public abstract class BaseFormField implements FormFieldValidator {

    public final AddressForm form;
    public final Context context;
    public final IFormField field;
    /** Holds every view of the field; the form adds it to its layout. */
    public final LinearLayout container;
    /** The input view whose state the field reads, or null for a field that shows only text. */
    public View view;
    public TextView mandatoryMarker;
    /** A disabled field, or any field of a disabled form, shows its value but takes no input. */
    public final boolean readOnly;
    /** The list position to select once the field's items are there; 0 selects nothing. */
    public int selectedPosition;

    public BaseFormField(@NonNull AddressForm form, Context context, @NonNull IFormField field) {
        this.form = form;
        this.context = context;
        this.field = field;
        this.readOnly = form.disabled || field.isDisabledField();
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Builds the field type that shows the given input type, with its views made.
     */
    public static BaseFormField create(@NonNull AddressForm form, Context context, @NonNull IFormField field) {
        BaseFormField formField;
        switch (field.getInputType()) {
            case text:
            case number:
            case relatedNumber:
            case password:
            case email:
            case date:
            case hide:
                formField = new TextField(form, context, field);
                break;
            case checkBox:
            case checkBoxLink:
                formField = new CheckBoxField(form, context, field);
                break;
            case list:
            case listNumber:
            case radioGroup:
            case option:
            case radioExpandable:
            case screenRadio:
                formField = new SpinnerField(form, context, field);
                break;
            case rating:
            case ratingStar:
                formField = new RatingField(form, context, field);
                break;
            case tags:
                formField = new TagsField(form, context, field);
                break;
            case switchRadio:
                formField = new SwitchRadioField(form, context, field);
                break;
            case radioPayment:
                formField = new PaymentOptionsField(form, context, field, form.viewModel);
                break;
            case sectionTitle:
                formField = new SectionTitleField(form, context, field);
                break;
            case screenTitle:
                formField = new ScreenTitleField(form, context, field);
                break;
            case errorMessage:
            case infoMessage:
                formField = new TextMessageField(form, context, field);
                break;
            default:
                formField = new NoOpField(form, context, field);
                break;
        }
        formField.createView(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (form.formDisplay.areAsterisksHidden() && formField.mandatoryMarker != null) {
            formField.mandatoryMarker.setVisibility(View.GONE);
        }
        return formField;
    }

    /** Makes the field's views and adds them to {@link #container}. */
    public abstract void createView(@NonNull RelativeLayout.LayoutParams layoutParams);

    public abstract void saveState(@NonNull Bundle outState);

    public abstract void restoreState(@NonNull Bundle savedInstanceState);

    /** Puts the field's submitted values. */
    public abstract void putValues(@NonNull ContentValues content);

    /** The key the field's value is submitted and saved under. */
    public String getFieldKey() {
        return field.getKey();
    }

    /** What the input holds now: a check state, the text, or else the server's value. */
    public String getFieldValue() {
        if (view instanceof CompoundButton) {
            return String.valueOf(((CompoundButton) view).isChecked());
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        return field.getValue();
    }

    /** Whether the field holds an answer; fields that take no free input answer with isValid(). */
    public boolean isFilled() {
        return isValid();
    }

    /** Shows the message on the input view, or clears it when null. */
    public void setError(String message) {
        if (view instanceof TextView) {
            ((TextView) view).setError(message);
        }
    }

    public void clearError() {
        setError(null);
    }

    /** Forgets the chosen value, as when the field this one depends on changes. */
    public void resetSelection() {
        field.setValue("");
    }

    /** Takes the value chosen in the field this one depends on. */
    public void onValueChosen(Object value) {
        field.setValue(String.valueOf(value));
    }

    /**
     * Finishes the field's root view once it holds the input view: the input is described by the
     * field key, and a read-only field is shown disabled.
     */
    public void attachView(@NonNull View root) {
        root.setId(form.generateId());
        if (view != null) {
            view.setContentDescription(field.getKey());
        }
        if (readOnly) {
            if (view != null) {
                view.setEnabled(false);
            }
            applyDisabledStyle(root);
        }
    }

    /** Marks the group that holds the field's input with the field's input type and key. */
    public void addDataFields(@NonNull ViewGroup group) {
        group.setTag(field.getInputType());
        group.setContentDescription(field.getKey());
    }

    /** Dims a view whose input is disabled. */
    public void applyDisabledStyle(@NonNull View disabledView) {
        disabledView.setAlpha(0.5f);
    }
}
