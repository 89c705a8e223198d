/*
 * Shows a section heading, one text view with the model's label, between groups of form fields. It
 * holds no input, so its state and value methods do nothing and it is always valid.
 */
package app.form;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.inbox.listeners.AddressForm;
import app.inbox.listeners.BaseFormField;
import app.inbox.listeners.FormFieldValidator;

import com.mobile.newFramework.forms.IFormField;
import com.zando.android.app.R;

/**
 * A {@link IFormField} used to display form section (groups) title text
 */
public final class SectionTitleField extends BaseFormField implements FormFieldValidator {

    public SectionTitleField(AddressForm form, Context context, IFormField model) {
        super(form, context, model);
    }

    /**
     * Add section title
     */
    @Override
    public void createView(@NonNull RelativeLayout.LayoutParams param) {
        // The layout root is cast to the custom-font TextView, so that layout must have that view
        // as its root or the cast throws.
        TextView txt = (com.mobile.components.customfontviews.TextView) View.inflate(context, R.layout._gen_form_section_title, null);
        txt.setText(field.getLabel());
        container.addView(txt, param);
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
        // Headings never block the form from validating.
        return true;
    }

    @Override
    public void putValues(@NonNull ContentValues data) {
        // do nothing
    }
}
