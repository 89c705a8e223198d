/*
 * Horizontal radio group built from a list of items, where each item's text becomes a button and
 * optional icon names map to drawables named ic_form_<name>. Button ids equal their positions, and
 * selection is read back as a child index into items.
 */
package com.mobile.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import app.analytics.DataUtils;
import app.analytics.Logger2;

import com.zando.android.app.R;

import java.util.ArrayList;
import java.util.Locale;

import util.LayoutDirectionUtils;

/**
 * Class to represents horizontal view with radio buttons
 * <p>
 * When creating the control via xml you can provide image drawables via element name with the convention : ic_form_name_of_the_element
 * the images should in "drawable" folder.
 */
public class RadioGroupLayout extends LinearLayout {

    public RadioGroup radioGroup;
    public LayoutInflater inflater;
    public ArrayList<?> items;
    public ArrayList<?> iconNames;
    /**
     * Position checked during populate; a value outside the items range leaves no button checked.
     */
    public int selectedPosition;

    public RadioGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(getContext());
        // Inflated without attaching so it can be added as this layout's single child on the next
        // line.
        radioGroup = (RadioGroup) inflater.inflate(R.layout.form_radio_group_horizontal, this, false);
        this.addView(radioGroup);

    }

    @SuppressLint("NewApi")
    public RadioGroupLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(getContext());
        radioGroup = (RadioGroup) inflater.inflate(R.layout.form_radio_group_horizontal, this, false);
        this.addView(radioGroup);
    }

    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        radioGroup.setOnCheckedChangeListener(listener);
    }

    public final void populate(ArrayList<?> items, int selectedPosition, ArrayList<?> iconNames) {
        // Calling size first throws a NullPointerException at once when items is null.
        items.size();
        Logger2.logStackTrace();
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.iconNames = iconNames;

        // The two branches differ only in the icon step and the white text color, which is set
        // only when iconNames is given.
        if (iconNames != null) {
            try {
                radioGroup.removeAllViews();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            RadioButton radioButton;
            for (int i = 0; i < this.items.size(); i++) {
                radioButton = (RadioButton) inflater.inflate(R.layout.form_radio_button, radioGroup, false);
                // Only the first iconNames.size() buttons get an icon; the rest are plain.
                if (iconNames.size() > i) {
                    // For example, an icon name "Cash" becomes "ic_form_cash" before the drawable
                    // lookup.
                    final String iconName = "ic_form_" + iconNames.get(i).toString().toLowerCase(Locale.getDefault());
                    // getIdentifier returns 0 when no such drawable exists, and passing 0 below
                    // sets no drawable.
                    final int resID = radioButton.getContext().getResources().getIdentifier(iconName, "drawable", radioButton.getContext().getPackageName());
                    final Context buttonContext = radioButton.getContext();
                    // Icon goes on the right side in right-to-left layouts
                    if (buttonContext != null && LayoutDirectionUtils.getLayoutDirection(buttonContext) == View.LAYOUT_DIRECTION_RTL)
                        radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, resID, 0);
                    else
                        radioButton.setCompoundDrawablesWithIntrinsicBounds(resID, 0, 0, 0);
                }
                // Using the position as the id keeps button ids matching their indexes in items.
                radioButton.setId(i);
                radioButton.setText(this.items.get(i).toString());
                radioButton.setTextColor(ContextCompat.getColor(getContext(), R.color.pkthemeWhite));

                if (i == this.selectedPosition) {
                    radioButton.setChecked(true);
                }
                // Each button is inserted at position i, so the child order follows items.
                radioGroup.addView(radioButton, i);
            }
        } else {
            try {
                radioGroup.removeAllViews();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            RadioButton radioButton;
            for (int i = 0; i < this.items.size(); i++) {
                radioButton = (RadioButton) inflater.inflate(R.layout.form_radio_button, radioGroup, false);
                radioButton.setId(i);
                radioButton.setText(this.items.get(i).toString());
                if (i == this.selectedPosition) {
                    radioButton.setChecked(true);
                }
                radioGroup.addView(radioButton, i);
            }
        }
    }


    /**
     * Null when items is empty or no button is checked.
     */
    public String getSelectedFieldValue() {
        int index = getSelectedIndex();
        if (DataUtils.isCollectionNotEmpty(items) && index >= 0) {
            return items.get(index).toString();
        }

        return null;
    }

    public int getSelectedIndex() {
        final int checkedRadioButtonID = radioGroup.getCheckedRadioButtonId();
        final View radioButton = radioGroup.findViewById(checkedRadioButtonID);
        return radioGroup.indexOfChild(radioButton);
    }

    public void setSelection(int index) {
        // Requires populate to have run first so items is set; an out-of-range index is ignored
        // and leaves the current selection as it is.
        if (index >= 0 && index < items.size())
            ((RadioButton) radioGroup.getChildAt(index)).setChecked(true);
    }
}
