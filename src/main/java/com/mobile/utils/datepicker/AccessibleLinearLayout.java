/*
 * Linear layout whose only constructor installs a LinearAccessibilityDelegate, so accessibility
 * queries for this view go through that delegate; only the attribute constructor exists, as used
 * by layout inflation.
 */
package com.mobile.utils.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import accessibility.LinearAccessibilityDelegate;

/**
 * A LinearLayout that sets a custom accessibility delegate.
 */
public class AccessibleLinearLayout extends LinearLayout {


  /**
   * Ctor.
   */
  public AccessibleLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    ViewCompat.setAccessibilityDelegate(this, new LinearAccessibilityDelegate());
  }
}
