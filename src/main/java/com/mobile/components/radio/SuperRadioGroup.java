package com.mobile.components.radio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A group of item layouts of which at most one is checked, like a RadioGroup whose items are whole
 * rows: tapping a row checks it, and the checked row is shown selected. Items are told apart by
 * their position in the group.
 */
public class SuperRadioGroup extends LinearLayout {

    /**
     * Told the position of the row that became checked.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(int checkedId);
    }

    private int checkedItem = -1;

    private OnCheckedChangeListener onCheckedChangeListener;

    public SuperRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(view -> setCheckedItem(indexOfChild(view)));
    }

    /**
     * Checks the row at the position (-1 checks none) and tells the listener when it changed.
     */
    public void setCheckedItem(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        boolean changed = position != checkedItem;
        checkedItem = position;
        if (changed && position >= 0 && onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(position);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }
}
