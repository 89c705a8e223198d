/*
 * Builds and runs one text input row of a server-driven form. The row holds an EditText inside a
 * TextInputLayout, with a "*" marker beside it, and its keyboard follows the field's input type.
 * The EditText becomes the base class's input view, so reading, error display and disabling all
 * act on it. Validation, saved state and submitted values all use the field key and the EditText's
 * current text.
 */
package app.form;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.components.customfontviews.EditText;
import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.forms.FormInputType;
import com.mobile.newFramework.forms.IFormField;
import com.zando.android.app.R;

import app.analytics.StringUtils;
import app.inbox.listeners.AddressForm;
import app.inbox.listeners.BaseFormField;
import app.inbox.listeners.FormFieldValidator;

/**
 * Typed text input: text, number, date, email (checked against the email pattern) and password
 * (hidden characters). A hide field keeps its value out of sight and still submits it.
 */
public final class TextField extends BaseFormField implements FormFieldValidator {

    public TextField(@NonNull AddressForm form, Context context, @NonNull IFormField field) {
        super(form, context, field);
    }

    @Override
    public void createView(@NonNull RelativeLayout.LayoutParams layoutParams) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);

        // In a TextInputLayout, the hint stays above the text as its label once the field is filled.
        TextInputLayout input = new TextInputLayout(context);
        EditText editText = new EditText(input.getContext());
        // The placeholder wins when it is non-empty; a blank placeholder with label "Email" gives
        // the hint "Email".
        editText.setHint(StringUtils.isNotNullOrEmpty(field.getPlaceHolder()) ? field.getPlaceHolder() : field.getLabel());
        editText.setInputType(inputType(field.getInputType()));
        editText.setText(field.getValue());
        input.addView(editText);
        // Zero width with weight 1 gives the input all of the row's width that the marker leaves.
        row.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Must be set before attachView, which disables this input on read-only fields and
        // describes it by the field key.
        view = editText;

        mandatoryMarker = new TextView(context, null);
        mandatoryMarker.setText("*");
        // BaseFormField.create may hide it again afterwards when the form hides asterisks.
        mandatoryMarker.setVisibility(field.getValidation().isRequired() && !readOnly ? View.VISIBLE : View.GONE);
        row.addView(mandatoryMarker);

        attachView(row);
        // Only the view is hidden, so saveState and putValues still carry the value.
        if (field.getInputType() == FormInputType.hide) {
            container.setVisibility(View.GONE);
        }
        container.addView(row, layoutParams);
    }

    private static int inputType(FormInputType type) {
        switch (type) {
            case email:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case password:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            case number:
            // A relatedNumber field uses the same numeric keyboard as number.
            case relatedNumber:
                return InputType.TYPE_CLASS_NUMBER;
            case date:
                return InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE;
            default:
                return InputType.TYPE_CLASS_TEXT;
        }
    }

    /**
     * A required field needs text, and an email field with text needs a valid address; the
     * reason shows on the field.
     */
    @Override
    public boolean isValid() {
        // Trimming makes text of only spaces count as empty, so such a required field fails.
        String text = getFieldValue().trim();
        if (text.isEmpty() && field.getValidation().isRequired()) {
            setError(context.getString(R.string.error_ismandatory));
            return false;
        }
        // Empty text skips the email check, so an optional blank email passes.
        if (!text.isEmpty() && field.getInputType() == FormInputType.email
                && !Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            setError(context.getString(R.string.error_invalid_email));
            return false;
        }
        // Removes any error left from an earlier failed check.
        clearError();
        return true;
    }

    @Override
    public boolean isFilled() {
        // Looks only at the text, not the email pattern, so a malformed address still counts as
        // filled.
        return !getFieldValue().trim().isEmpty();
    }

    @Override
    public void saveState(@NonNull Bundle outState) {
        outState.putString(getFieldKey(), getFieldValue());
    }

    @Override
    public void restoreState(@NonNull Bundle savedInstanceState) {
        // Without the key, the text from createView stays as it is.
        if (savedInstanceState.containsKey(getFieldKey())) {
            ((EditText) view).setText(savedInstanceState.getString(getFieldKey()));
        }
    }

    @Override
    public void putValues(@NonNull ContentValues content) {
        content.put(getFieldKey(), getFieldValue());
    }
}
