/*
 * Builds and manages a checkbox form field. createView places a required-field asterisk and a
 * checkbox in a new RelativeLayout, then adds it to the inherited container. The checkbox becomes
 * the inherited view, so isValid, saveState, restoreState and putValues all read its checked state
 * and must run only after createView. The checked state is saved to a Bundle as a boolean under
 * the field key. Restoring is deferred through CheckBoxUpdater.
 */
package app.form;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.n_2;
import androidx.core.content.ContextCompat;

import com.mobile.components.customfontviews.CheckBox;
import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.forms.IFormField;
import com.zando.android.app.R;

import app.analytics.StringUtils;
import app.inbox.listeners.AddressForm;
import app.inbox.listeners.BaseFormField;
import app.inbox.listeners.FormFieldValidator;
import util.LayoutDirectionUtils;

public final class CheckBoxField extends BaseFormField implements FormFieldValidator {

    public CheckBoxField(@NonNull AddressForm form, Context context, @NonNull IFormField field) {
        super(form, context, field);
    }

    @Override
    public void createView(@NonNull RelativeLayout.LayoutParams layoutParams) {
        // Display type 10 picks form_checkbox_right; every other type picks the separated layout
        // handled by the first branch further down.
        int layoutResId = form.formDisplay.getType() == 10 ? R.layout.form_checkbox_right : R.layout._gen_form_check_box;
        container.setLayoutParams(layoutParams);

        final RelativeLayout parent = new RelativeLayout(context);
        parent.setId(form.generateId());
        parent.setLayoutParams(layoutParams);

        // With the separated layout the marker only wraps its width, leaving room for the design
        // placed next to it; with the other layout the marker is sized to fill the parent.
        final RelativeLayout.LayoutParams pp = (layoutResId == R.layout._gen_form_check_box) ?
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT) :
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The asterisk goes to the left edge in right-to-left layouts and to the right edge
        // otherwise; a null context also falls through to the right edge.
        if (context != null && LayoutDirectionUtils.getLayoutDirection(context) == View.LAYOUT_DIRECTION_RTL) {
            pp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            pp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        pp.addRule(RelativeLayout.CENTER_VERTICAL);
        // Layout margins are in pixels, so this is a raw 15 px, and it is applied to the right
        // side in both directions.
        pp.rightMargin = 15;

        mandatoryMarker = new TextView(context, null);
        mandatoryMarker.setId(form.generateId());
        mandatoryMarker.setLayoutParams(pp);
        mandatoryMarker.setText("*");
        mandatoryMarker.setTextColor(ContextCompat.getColor(context, R.color.pkthemeGraySteel));
        mandatoryMarker.setTextSize(18f);
        // Only an editable required field shows the asterisk; optional or read-only fields hide
        // it.
        mandatoryMarker.setVisibility(!field.getValidation().isRequired() || readOnly ? View.GONE : View.VISIBLE);
        parent.addView(mandatoryMarker);

        final CheckBox topView;
        // Separated design: the inflated layout holds the checkbox plus an optional top label, and
        // the whole layout is positioned next to the marker.
        if (layoutResId == R.layout._gen_form_check_box) {
            View separatedDesign = View.inflate(context, layoutResId, null);

            if (StringUtils.isNotNullOrEmpty(field.getTopLabel())) {
                TextView topLabel = separatedDesign.findViewById(R.id.checkbox_field_top_label);
                topLabel.setText(field.getTopLabel());
                topLabel.setVisibility(View.VISIBLE);
            }


            // The checkbox is found inside the inflated layout, so topView is a child of
            // separatedDesign rather than its root.
            topView = separatedDesign.findViewById(R.id.checkbox_form);

            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The design is pinned to the opposite edge from the marker and bounded by it, so the
            // two do not overlap: marker left and design right in RTL, the reverse otherwise.
            if (context != null && LayoutDirectionUtils.getLayoutDirection(context) == View.LAYOUT_DIRECTION_RTL) {
                p.addRule(RelativeLayout.RIGHT_OF, mandatoryMarker.getId());
                p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                p.addRule(RelativeLayout.LEFT_OF, mandatoryMarker.getId());
                p.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }

            separatedDesign.setLayoutParams(p);

            parent.addView(separatedDesign);
        } else {
            // Other layout: its root is itself the checkbox, inflated with parent's layout params
            // but attached explicitly on the next line.
            topView = (CheckBox) LayoutInflater.from(context).inflate(layoutResId, parent, false);
            parent.addView(topView);
        }
        // Kept as the base class view so the state and value methods below can cast it back to
        // CheckBox.
        this.view = topView;
        this.view.setId(form.generateId());
        this.view.setContentDescription(field.getKey());
        // Not focusable, so focus moves between form inputs skip the checkbox.
        this.view.setFocusable(false);
        this.view.setFocusableInTouchMode(false);

        String label;
        // An empty label falls back to the two terms strings joined by a space; getLabel must not
        // return null here.
        if (field.getLabel().length() > 0) {
            label = field.getLabel();
        } else {
            label = context.getString(R.string.register_text_terms_a) + " " + context.getString(R.string.register_text_terms_b);
        }

        topView.setText(label);

        // A disabled field is greyed by applyDisabledStyle and gets a runnable posted 250 ms
        // later; an enabled field gets a runnable queued on the view's message queue instead.
        if (field.isDisabledField()) {
            topView.setEnabled(false);
            applyDisabledStyle(topView);
            topView.postDelayed(new n_2(topView, 5), 250);
        } else {
            topView.post(new androidx.room.k_2(3, this, topView));
        }

        // The row is added to the container only after the marker and checkbox are in place.
        container.addView(parent);

    }

    @Override
    public boolean isValid() {
        // Passes when the field is optional or the box is checked; only an unchecked required box
        // fails.
        return !field.getValidation().isRequired() || ((CheckBox) this.view).isChecked();
    }

    @Override
    public void restoreState(@NonNull Bundle savedInstanceState) {
        // getBoolean returns false for a missing key, so an absent entry restores an unchecked
        // box.
        boolean checked = savedInstanceState.getBoolean(getFieldKey());
        // Applied 250 ms later through CheckBoxUpdater, the same delay createView uses for a
        // disabled field.
        this.view.postDelayed(new CheckBoxUpdater(this, checked), 250);
    }

    @Override
    public void putValues(@NonNull ContentValues values) {
        // Only in display type 10, with a nonempty own value and the box checked, is that value
        // submitted; e.g. checked with value "1" puts key to "1". Every other case falls back to
        // the base key and value, skipped when the key is empty or the value null.
        if (StringUtils.isNotNullOrEmpty(field.getValue()) && form.formDisplay.getType() == 10) {
            if (((CheckBox) this.view).isChecked()) {
                values.put(getFieldKey(), field.getValue());
            } else {
                String key = getFieldKey();
                String value = getFieldValue();
                if (!TextUtils.isEmpty(key) && value != null) {
                    values.put(key, value);
                }
            }
        } else {
            String key = getFieldKey();
            String value = getFieldValue();
            if (!TextUtils.isEmpty(key) && value != null) {
                values.put(key, value);
            }
        }
    }

    @Override
    public void saveState(@NonNull Bundle outState) {
        // Saved under the same key restoreState reads.
        outState.putBoolean(getFieldKey(), ((CheckBox) this.view).isChecked());
    }
}
