/*
 * Custom font text view whose only constructor installs a TextAccessibilityDelegate, so
 * accessibility queries for this view go through that delegate; only the attribute constructor
 * exists, as used by layout inflation.
 */
package com.mobile.utils.datepicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.ViewCompat;

import com.mobile.components.customfontviews.TextView;

import accessibility.TextAccessibilityDelegate;

/**
 * A TextView that sets a custom accessibility delegate.
 */
public class AccessibleTextView extends TextView {


  /**
   * Public Ctor.
   */
  public AccessibleTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    ViewCompat.setAccessibilityDelegate(this, new TextAccessibilityDelegate());
  }
}
