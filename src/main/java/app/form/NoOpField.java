/*
 * Form field that shows nothing and contributes nothing. createView adds no view, so the inherited
 * view stays unset. isValid always returns true. Saving, restoring and putValues leave the bundle
 * and content untouched, so the field never affects validation or submitted values.
 */
package app.form;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.mobile.newFramework.forms.IFormField;

import app.inbox.listeners.AddressForm;
import app.inbox.listeners.BaseFormField;
import app.inbox.listeners.FormFieldValidator;

public final class NoOpField extends BaseFormField implements FormFieldValidator {

    public NoOpField(@NonNull AddressForm form, Context context, @NonNull IFormField field) {
        super(form, context, field);
    }

    @Override
    public void createView(@NonNull RelativeLayout.LayoutParams layoutParams) {
        // no-op
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void restoreState(@NonNull Bundle savedInstanceState) {
        // no-op
    }

    @Override
    public void putValues(@NonNull ContentValues content) {

    }

    @Override
    public void saveState(@NonNull Bundle outState) {
        // no-op
    }
}
