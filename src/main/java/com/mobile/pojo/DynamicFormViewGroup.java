/*
 * Hosts a form built at runtime inside a LinearLayout. Layout attributes read once in the
 * constructor (dividers, asterisk hiding, margins, form type, disabled state) are applied to a
 * fresh AddressForm each time buildForm runs. Data binding adapters feed in a Resource of Form
 * when it succeeds and push error maps into the current form when a request fails. Field state is
 * saved into a Bundle carried by SavedState. onRestoreInstanceState only stores that bundle, and
 * the next buildForm applies it after rendering. Entries in defaultStrings prefill matching
 * EditText fields after each render.
 */
package com.mobile.pojo;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.collection.ArrayMap;
import androidx.databinding.BindingAdapter;

import app.checkout.nav.PaymentCallbacks;
import app.inbox.listeners.AddressForm;
import app.inbox.listeners.BaseFormField;

import com.mobile.components.customfontviews.EditText;
import com.mobile.newFramework.forms.Form;
import com.mobile.repository.Resource;

import java.util.Map;

import productmapping.ProductMapper;

public class DynamicFormViewGroup extends LinearLayout {

    /**
     * Passed as both the default style attribute and the default style resource, so values come
     * only from the XML attributes and the theme.
     */
    public static final int NO_FLAGS = 0;
    /**
     * Maps a field key to its text. The text is applied after each render, so entries must be
     * added before buildForm to take effect.
     */
    public final ArrayMap<String, String> defaultStrings = new ArrayMap<>();
    public final boolean showFirstDivider;
    public final boolean showMiddleDivider;
    public final boolean showLastDivider;
    public final boolean hideRequiredAsterisks;
    /**
     * Not final because bindDynamicFormWithValidity rewrites it before building. It is copied into
     * the form on each build.
     */
    public boolean formDisabled;
    public final float topMargin;
    public final float bottomMargin;
    public final int formType;
    /**
     * Replaced with a new AddressForm on every buildForm. It is null until the first build.
     */
    public AddressForm dynamicForm;
    /**
     * Once set by onRestoreInstanceState it stays set, so each later buildForm reapplies the same
     * bundle.
     */
    public SavedState savedState;

    public DynamicFormViewGroup(final Context context, AttributeSet attrs) {
        super(context, attrs);

        // The indices below are positions within ProductMapper.dividerAttrs. Each read falls back
        // to its default when the attribute is absent. recycle in finally runs even if a read
        // throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, ProductMapper.dividerAttrs, NO_FLAGS, NO_FLAGS);
        try {
            showFirstDivider = a.getBoolean(2, false);
            showMiddleDivider = a.getBoolean(1, false);
            showLastDivider = a.getBoolean(0, false);
            hideRequiredAsterisks = a.getBoolean(6, false);
            formDisabled = a.getBoolean(3, false);
            topMargin = a.getDimension(5, 0);
            bottomMargin = a.getDimension(4, 0);
            // -1 means no form type, and buildForm then leaves the form display's type as it is.
            formType = a.getInteger(7, -1);
        } finally {
            a.recycle();
        }
    }

    @BindingAdapter("setDynamicForm")
    public static void bindDynamicForm(DynamicFormViewGroup target, Resource<Form> form) {
        // Loading or error resources, and success without data, leave the current form untouched.
        if (form != null && form.status == Resource.Status.SUCCESS && form.data != null) {
            target.setForm(form.data);
        }
    }

    @BindingAdapter({"setDynamicForm", "isValidForm"})
    public static void bindDynamicFormWithValidity(DynamicFormViewGroup target, Resource<Form> form, boolean isValidForm) {
        if (form != null && form.status == Resource.Status.SUCCESS && form.data != null) {
            // Set before setForm so that the newly built form is disabled when isValidForm is
            // false.
            target.formDisabled = !isValidForm;
            target.setForm(form.data);
        }
    }

    @BindingAdapter({"setDynamicFormErrorMap"})
    public static void bindDynamicFormErrorMap(DynamicFormViewGroup target, Resource<?> genericResource) {
        if (genericResource == null) return;
        // Only ERROR resources forward their extras as field errors. Nothing happens if no form
        // has been built yet.
        if (genericResource.status == Resource.Status.ERROR) {
            Map errors = genericResource.extras;
            AddressForm dynamicForm = target.dynamicForm;
            if (dynamicForm != null) {
                dynamicForm.setErrors(errors);
            }
        }
    }

    private void setForm(Form form) {
        buildForm(form, null);
    }

    /**
     * A null form is ignored. A null viewModel leaves the AddressForm's viewModel as its
     * constructor set it.
     */
    public final void buildForm(Form form, PaymentCallbacks viewModel) {
        if (form == null) {
            return;
        }

        // Removes the previous form's layout so that rebuilding does not stack two forms.
        if (getChildCount() > 0) {
            removeAllViews();
        }

        dynamicForm = new AddressForm(getContext(), form);

        // Each flag is OR-ed onto the current mode so the settings combine. For example, first
        // plus last gives SHOW_DIVIDER_BEGINNING | SHOW_DIVIDER_END.
        if (showFirstDivider) {
            dynamicForm.layout.setShowDividers(
                    dynamicForm.layout.getShowDividers() | SHOW_DIVIDER_BEGINNING);
        }
        if (showMiddleDivider) {
            dynamicForm.layout.setShowDividers(
                    dynamicForm.layout.getShowDividers() | SHOW_DIVIDER_MIDDLE);
        }
        if (showLastDivider) {
            dynamicForm.layout.setShowDividers(
                    dynamicForm.layout.getShowDividers() | SHOW_DIVIDER_END);
        }

        if (hideRequiredAsterisks) {
            dynamicForm.formDisplay.hideAsterisks();
        }

        // The dimension in pixels is truncated by the int cast, so 12.7 becomes 12. The cast of
        // the params assumes the form layout already carries LinearLayoutCompat params.
        if (topMargin != 0) {
            LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) dynamicForm.layout.getLayoutParams();
            params.setMargins(params.leftMargin, (int) topMargin,
                    params.rightMargin, params.bottomMargin);
            dynamicForm.layout.requestLayout();
        }

        // Reads back the top margin set just above, so both margins can apply together.
        if (bottomMargin != 0) {
            LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) dynamicForm.layout.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin,
                    (int) bottomMargin);
            dynamicForm.layout.requestLayout();
        }

        if (formType != -1) {
            dynamicForm.formDisplay.setType(formType);
        }

        dynamicForm.disabled = formDisabled;

        if (viewModel != null) {
            dynamicForm.viewModel = viewModel;
        }

        // All options are set before render. Defaults and restored state are applied after it, so
        // they overwrite whatever render put in the fields.
        dynamicForm.render();

        setDefaultStrings(dynamicForm);

        // Restore runs after the defaults, so any value it sets for a field takes precedence over
        // defaultStrings.
        if (savedState != null && savedState.savedBundle != null && !savedState.savedBundle.isEmpty()) {
            dynamicForm.restoreState(savedState.savedBundle);
        }

        addView(dynamicForm.layout);
    }

    public AddressForm getDynamicForm() {
        return dynamicForm;
    }

    /**
     * Keys with no matching field, or whose field view is not this EditText type, are skipped
     * without error.
     */
    private void setDefaultStrings(AddressForm dynamicForm) {
        if (!defaultStrings.isEmpty()) {
            for (Map.Entry<String, String> entry : defaultStrings.entrySet()) {
                String key = entry.getKey();
                BaseFormField field = dynamicForm.fields.get(key);
                if (field != null) {
                    View view = field.view;
                    if (view != null && (view instanceof EditText)) {
                        ((EditText) view).setText(entry.getValue());
                    }
                }
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Only keeps the state. The form itself is restored when buildForm next runs. The cast
        // assumes the state came from onSaveInstanceState.
        savedState = (SavedState) state;

        super.onRestoreInstanceState(savedState.getSuperState());
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // When no form exists an empty bundle is saved, and buildForm skips empty bundles when
        // restoring.
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        Bundle bundle = new Bundle();
        if (dynamicForm != null) {
            dynamicForm.saveState(bundle);
        }
        savedState.savedBundle = bundle;
        return savedState;
    }

    /**
     * Wraps the parent view state together with the form bundle. writeToParcel and the Parcel
     * constructor must use the same order: super state first, then the bundle.
     */
    public static class SavedState extends BaseSavedState {

        public Bundle savedBundle;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeBundle(savedBundle);
        }

        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };

        public SavedState(Parcel in) {
            super(in);
            // Uses this class's loader so that Parcelable values inside the bundle can be rebuilt.
            savedBundle = in.readBundle(getClass().getClassLoader());
        }
    }
}
