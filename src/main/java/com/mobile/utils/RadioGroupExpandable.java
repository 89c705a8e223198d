/*
 * Radio group whose rows each hold a radio_shipping button plus an extras text and container;
 * selecting a row checks it and shows its extras while other rows are unchecked and collapsed.
 * Rows, formFields and fieldValidators are addressed by the same child index, and validity and
 * label lookups are based on that index.
 */
package com.mobile.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import app.analytics.DataUtils;

import com.mobile.components.customfontviews.RadioButton;
import com.mobile.newFramework.forms.IFormField;
import com.zando.android.app.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.inbox.listeners.AddressForm;

/**
 * Radio group whose selected option shows its extra texts and container.
 */

public class RadioGroupExpandable extends RadioGroup {

    public final Context context;
    public int checkedIndex;
    /**
     * Always this instance, set in the constructor.
     */
    public RadioGroupExpandable groupView;
    /**
     * Indexed like the child rows; getSelectedLabel reads the label at the selected index.
     */
    public ArrayList<IFormField> formFields;
    public LayoutInflater inflater;


    public static final int DEFAULT_INDEX = 0;

    public RadioGroupExpandable(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(getContext());
        groupView = this;
    }

    public WeakReference<View.OnClickListener> clickListenerRef;

    /**
     * Keyed by child index; it must be assigned before isSelectionValid runs, and a missing key
     * means that row needs no extra check.
     */
    public SparseArray<AddressForm> fieldValidators;


    /**
     * A negative index selects nothing but the loop below still unchecks every row; for example,
     * -1 clears the whole group.
     */
    public final void selectIndex(int index, boolean haveRadioButtons) {

        //Select current item
        if (index >= 0) {
            // A non-negative index must be below getChildCount, otherwise getChildAt returns null;
            // rows without a radio_shipping button are left unchanged.
            RadioButton radioButton = groupView.getChildAt(index).findViewById(R.id.radio_shipping);
            if (radioButton != null) {
                radioButton.setChecked(true);
                radioButton.setFocusable(true);
                radioButton.setFocusableInTouchMode(true);
                groupView.getChildAt(index).findViewById(R.id.radio_extras_texts).setVisibility(View.VISIBLE);
                groupView.getChildAt(index).findViewById(R.id.radio_extras_container).setVisibility(View.VISIBLE);
                groupView.check(index);
            }
        }

        //Unselect others items if they have radio buttons
        for (int i = 0; i < groupView.getChildCount(); i++) {
            if (i != index) {
                RadioButton radioButton = groupView.getChildAt(i).findViewById(R.id.radio_shipping);
                if (radioButton != null) {
                    radioButton.setFocusable(false);
                    radioButton.setFocusableInTouchMode(false);
                    radioButton.setChecked(false);
                    // Unselected rows keep their extras text visible only when haveRadioButtons is
                    // true, while their container is always hidden.
                    groupView.getChildAt(i).findViewById(R.id.radio_extras_texts).setVisibility(haveRadioButtons ? View.VISIBLE : View.GONE);
                    groupView.getChildAt(i).findViewById(R.id.radio_extras_container).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Check if current selected option is valid based on the rules on the form field associated
     *
     * @return true if current selected option is valid
     */
    public final boolean isSelectionValid() {
        // A registered validator decides the result; with none, any selection counts as valid. For
        // example, row 2 with no validator gives true, and no checked button (index -1) gives
        // false.
        if (getSelectedIndex() != -1 && fieldValidators.get(getSelectedIndex()) != null) {
            return fieldValidators.get(getSelectedIndex()).isValid();
        }

        return getSelectedIndex() != -1;

    }

    public int getSelectedIndex() {
        final int checkedRadioButtonID = groupView.getCheckedRadioButtonId();
        final View radioButton = groupView.findViewById(checkedRadioButtonID);
        // indexOfChild returns -1 when the view is null or is not a direct child of this group.
        return groupView.indexOfChild(radioButton);
    }

    @Nullable
    public String getSelectedLabel() {
        // The selected index must also be within formFields' size, since the list is read at that
        // index.
        if (DataUtils.isCollectionNotEmpty(formFields) && getSelectedIndex() >= 0) {
            return formFields.get(getSelectedIndex()).getLabel();
        }
        return null;
    }
}
