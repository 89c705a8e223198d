/*
 * Groups the checkout screen's views under a LinearLayout root: a FrameLayout for hosted
 * fragments, the steps indicator, a toolbar and a toast-like message view. The constructor only
 * stores the references it is given, with no lookup or checks of its own. getRoot hands the root
 * back to callers that attach it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.mobile.checkout.steps.CheckoutStepsCompoundView;
import com.mobile.utils.compoundviews.CustomToastLikeView;

public final class CheckoutActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CheckoutStepsCompoundView indicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomToastLikeView toast;

  public CheckoutActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer,
      @NonNull CheckoutStepsCompoundView indicator, @NonNull Toolbar toolbar,
      @NonNull CustomToastLikeView toast) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.indicator = indicator;
    this.toolbar = toolbar;
    this.toast = toast;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
