package com.mobile.utils.datepicker;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ViewAnimator;

/**
 * A ViewAnimator that sets a custom accessibility string, for
 * use with TalkBack accessibility.
 */
public class AccessibleDateAnimator extends ViewAnimator {


  /**
   * Epoch milliseconds of the date announced to accessibility services.
   */
  public long dateMillis;

  /**
   * Constructor.
   */
  public AccessibleDateAnimator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Sets the dateMillis value.
   * @param dateMillis value to set.
   */
  public void setDateMillis(long dateMillis) {
    this.dateMillis = dateMillis;
  }

  @Override
  public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
    // On window state changes, the event text is replaced with the formatted date, including
    // weekday and year. Returning true marks the event handled without passing it to the children.
    if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
        event.getText().clear();
        // Figure out what we should announce as the contentDescription
        String selectedDate = DateUtils.formatDateTime(
                this.getContext(),
                dateMillis,
                (DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_SHOW_WEEKDAY));
        event.getText().add(selectedDate);
        return true;
    }
    // All other events use the default dispatch.
    return super.dispatchPopulateAccessibilityEvent(event);
  }
}
