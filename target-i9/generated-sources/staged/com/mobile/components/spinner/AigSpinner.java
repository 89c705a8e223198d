package com.mobile.components.spinner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Adds nothing to AppCompatSpinner; both constructors pass straight through, so inflation and
 * styling behave as in the base class.
 */
public class AigSpinner extends AppCompatSpinner {

    // --------------------------------------------------------------------------
    //                                  CONSTRUCTORS
    // --------------------------------------------------------------------------

    public AigSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AigSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
