/*
 * Holds the countdown view and its ConstraintLayout root, both supplied by the caller; getRoot
 * returns that root so the binding can be attached or set as a content view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.countdown.CountdownView;

public final class CountdownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CountdownView countdown;

  public CountdownBinding(@NonNull ConstraintLayout rootView, @NonNull CountdownView countdown) {
    this.rootView = rootView;
    this.countdown = countdown;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
