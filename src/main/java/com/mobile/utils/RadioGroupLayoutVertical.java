package com.mobile.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zando.android.app.R;

import java.util.ArrayList;

/**
 * A vertical radio group built from a list of items, one button per item; like RadioGroupLayout,
 * but the group is the layout itself, so a form can check a child by id.
 */
public class RadioGroupLayoutVertical extends RadioGroup {
    public ArrayList<?> items = new ArrayList<>();
    /**
     * Set by SwitchRadioField when the group holds the options behind a switch.
     */
    public boolean isSwitchRadio;

    public RadioGroupLayoutVertical(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RadioGroupLayoutVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Rebuilds all buttons; a selectedIndex outside the items leaves every button unchecked.
     */
    public void setItems(ArrayList<?> items, int selectedIndex) {
        this.items = items;
        // The group keeps the old checked id, which a new button reuses; check() would skip it.
        clearCheck();
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.size(); i++) {
            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.form_radio_button, this, false);
            // The id equals the position, so buttons 0, 1, 2 get ids 0, 1, 2.
            radioButton.setId(i);
            radioButton.setText(items.get(i).toString());
            addView(radioButton, i);
            if (i == selectedIndex) {
                check(i);
            }
        }
    }

    /**
     * Position of the checked button, or -1 when none is checked.
     */
    public int getSelectedIndex() {
        return indexOfChild(findViewById(getCheckedRadioButtonId()));
    }

    /**
     * Indexes outside the items are ignored.
     */
    public void setSelection(int index) {
        if (index >= 0 && index < items.size()) {
            check(getChildAt(index).getId());
        }
    }

    /**
     * The checked item as text, or null when nothing is checked.
     */
    public String getSelectedFieldValue() {
        int index = getSelectedIndex();
        return index >= 0 && index < items.size() ? items.get(index).toString() : null;
    }
}
