/*
 * Shows a form's title and subtitle from the model's label and sub-label. It has no input, so it
 * saves and restores nothing, is always valid and writes no values.
 */
package app.form;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.inbox.listeners.AddressForm;
import app.inbox.listeners.BaseFormField;
import app.inbox.listeners.FormFieldValidator;

import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.forms.IFormField;
import com.zando.android.app.R;

/**
 * A {@link IFormField} used to display a form title text
 */
public final class ScreenTitleField extends BaseFormField implements FormFieldValidator {

    public ScreenTitleField(AddressForm form, Context context, IFormField model) {
        super(form, context, model);
    }

    @Override
    public void createView(@NonNull RelativeLayout.LayoutParams param) {
        // Both text views must exist in the inflated layout, and a null sub-label is passed
        // straight to setText.
        final View view = View.inflate(context, R.layout._gen_form_screen_title, null);
        TextView txt = view.findViewById(com.my.galtetia.R.id.title);
        txt.setText(field.getLabel());
        txt = view.findViewById(R.id.sub_title);
        txt.setText(field.getSubLabel());
        container.addView(view, param);
    }

    @Override
    public void saveState(@NonNull Bundle data) {
        // do nothing
    }

    @Override
    public void restoreState(@NonNull Bundle data) {
        // do nothing
    }

    @Override
    public boolean isValid() {
        // Always valid, so it never blocks the form from submitting.
        return true;
    }

    /**
     * Writes nothing, so a submitted form has no key for this field.
     */
    @Override
    public void putValues(@NonNull ContentValues data) {
        // do nothing
    }
}
