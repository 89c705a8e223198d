/*
 * Shows the field's label as a plain text row and always validates. It keeps no saved state, yet
 * putValues still submits the base key and value. The text view is added straight to the container
 * and is not kept as the inherited view.
 */
package app.form;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.forms.IFormField;
import com.zando.android.app.R;

import app.inbox.listeners.AddressForm;
import app.inbox.listeners.BaseFormField;
import app.inbox.listeners.FormFieldValidator;

public final class TextMessageField extends BaseFormField implements FormFieldValidator {

    public TextMessageField(@NonNull AddressForm form, Context context, @NonNull IFormField field) {
        super(form, context, field);
    }

    @Override
    public void createView(@NonNull RelativeLayout.LayoutParams layoutParams) {
        TextView view = (TextView) View.inflate(context, R.layout._gen_form_text_message, null);
        view.setText(field.getLabel());
        // The input type is stored as the view's tag, not applied to the text view.
        view.setTag(field.getInputType());
        container.addView(view, layoutParams);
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
        // The key and value are put without checks, so a null value is stored as null.
        content.put(getFieldKey(), getFieldValue());
    }

    @Override
    public void saveState(@NonNull Bundle outState) {
        // no-op
    }
}
