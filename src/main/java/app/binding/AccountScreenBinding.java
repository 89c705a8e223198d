package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mobile.authenticator.AuthenticatorView;
import com.mobile.components.customfontviews.TextView;
import com.mobile.view.error.ErrorView;

/**
 * titleText and subtitleText use the imported custom-font TextView. That import shadows the
 * platform class, so the four labels must spell out android.widget.TextView in full.
 */
public final class AccountScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AuthenticatorView authenticatorView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Here the shimmer layout is a child, not the root as in the shimmer bindings; getRoot() returns
   * rootLayout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout secondaryLayout;

  @NonNull
  public final ErrorView errorView;

  /**
   * These are plain platform labels, unlike titleText and subtitleText.
   */
  @NonNull
  public final android.widget.TextView labelOne;

  @NonNull
  public final android.widget.TextView labelTwo;

  @NonNull
  public final android.widget.TextView labelThree;

  @NonNull
  public final android.widget.TextView labelFour;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  /**
   * Seventeen positional parameters with long same-typed runs: four labels, five dividers and two
   * ConstraintLayouts. Reordering within a run compiles but binds the wrong view.
   */
  public AccountScreenBinding(@NonNull final FrameLayout rootLayout,
      @NonNull final AuthenticatorView authenticatorView, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final ShimmerFrameLayout shimmerLayout,
      @NonNull final ConstraintLayout contentLayout, @NonNull final ConstraintLayout secondaryLayout,
      @NonNull final ErrorView errorView, @NonNull final android.widget.TextView labelOne,
      @NonNull final android.widget.TextView labelTwo,
      @NonNull final android.widget.TextView labelThree,
      @NonNull final android.widget.TextView labelFour, @NonNull final View dividerOne,
      @NonNull final View dividerTwo, @NonNull final View dividerThree,
      @NonNull final View dividerFour, @NonNull final View dividerFive) {
    this.rootLayout = rootLayout;
    this.authenticatorView = authenticatorView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.shimmerLayout = shimmerLayout;
    this.contentLayout = contentLayout;
    this.secondaryLayout = secondaryLayout;
    this.errorView = errorView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
