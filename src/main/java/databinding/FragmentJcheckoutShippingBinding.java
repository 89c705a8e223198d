/*
 * Holds the shipping step's continue button, error view, group and section list under a
 * ConstraintLayout root; the caller looks the children up and passes them in.
 */
package databinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.view.error.ErrorView;

/**
 * Views of fragment_jcheckout_shipping. JCheckoutShippingFragment looks each child up itself and
 * builds this binding.
 */
public final class FragmentJcheckoutShippingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final ErrorView errorView;

  /**
   * A ConstraintLayout Group controls the visibility and elevation of the views it references, so
   * hiding it hides those views while it draws nothing of its own.
   */
  @NonNull
  public final Group groupShipping;

  @NonNull
  public final RecyclerView rvShippingSections;

  public FragmentJcheckoutShippingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinue, @NonNull ErrorView errorView, @NonNull Group groupShipping,
      @NonNull RecyclerView rvShippingSections) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.errorView = errorView;
    this.groupShipping = groupShipping;
    this.rvShippingSections = rvShippingSections;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
