package app.inbox.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.mobile.newFramework.forms.Form;
import com.mobile.newFramework.forms.FormField;
import com.zando.android.app.R;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import app.checkout.nav.PaymentCallbacks;

/**
 * A server-driven form (login, sign-up, forgot password, address, payment) shown as views: one
 * {@link BaseFormField} per field of the {@link Form}, in the form's order, inside {@link #layout}.
 * It validates the fields, collects the values they submit and saves and restores their state.
 */
public final class AddressForm implements FormFieldValidator {

    /** Told when a list field's choices change. */
    public interface OnFieldsChangedListener {
        void onParentChanged();

        void onItemsLoaded();
    }

    public final Context context;
    public final Form formDisplay;
    public final LinearLayoutCompat layout;
    /** The fields by key, in the form's order. */
    public final Map<String, BaseFormField> fields = new LinkedHashMap<>();
    /** Set before render: every field is then read-only. */
    public boolean disabled;
    /** What a payment options field hands its choices to (the payment step's view model). */
    public PaymentCallbacks viewModel;
    public WeakReference<OnFieldsChangedListener> listener;
    /** Lays the form out again when a list field's choices arrive. */
    public boolean updatesEnabled;

    public AddressForm(Context context, Form form) {
        this.context = context;
        this.formDisplay = form;
        layout = new LinearLayoutCompat(context);
        layout.setOrientation(LinearLayoutCompat.VERTICAL);
        layout.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable._gen_divider_horizontal_black_400));
        layout.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Makes the field views of the form, replacing any made before. */
    public void render() {
        layout.removeAllViews();
        fields.clear();
        for (FormField formField : formDisplay.getFields()) {
            formField.setFormType(formDisplay.getType());
            BaseFormField field = BaseFormField.create(this, context, formField);
            fields.put(formField.getKey(), field);
            layout.addView(field.container);
        }
    }

    /**
     * Checks every required field, so each invalid one shows its error, and answers whether all are valid. Optional
     * fields are not asked: a list or tags field answers false while nothing is chosen.
     */
    @Override
    public boolean isValid() {
        boolean valid = true;
        for (BaseFormField field : fields.values()) {
            if (field.field.getValidation().isRequired() && !field.isValid()) {
                valid = false;
            }
        }
        return valid;
    }

    /** The values the form submits, by field key. */
    public ContentValues getValues() {
        ContentValues values = new ContentValues();
        for (BaseFormField field : fields.values()) {
            field.putValues(values);
        }
        return values;
    }

    public void saveState(@NonNull Bundle outState) {
        for (BaseFormField field : fields.values()) {
            field.saveState(outState);
        }
    }

    public void restoreState(@NonNull Bundle savedState) {
        for (BaseFormField field : fields.values()) {
            field.restoreState(savedState);
        }
    }

    /**
     * Shows the server's messages on their fields. A message is keyed by the field key
     * ("login[email]") or by the name inside its brackets ("email").
     */
    public void setErrors(Map<String, String> errors) {
        if (errors == null) {
            return;
        }
        for (BaseFormField field : fields.values()) {
            String key = field.getFieldKey();
            String message = errors.get(key);
            if (message == null && key != null && key.endsWith("]") && key.lastIndexOf('[') >= 0) {
                message = errors.get(key.substring(key.lastIndexOf('[') + 1, key.length() - 1));
            }
            if (message != null) {
                field.setError(message);
            }
        }
    }

    public int generateId() {
        return View.generateViewId();
    }

    public void refresh() {
        layout.requestLayout();
    }
}
