/*
 * Holds the nine child views of the checkout summary under a ConstraintLayout root: the
 * authenticator view, the confirm button and its wrapper, the error view, an arrow icon, a go-back
 * wrapper, the summary list and two text views. Like the other screen bindings here, it is built
 * from views the caller has already found. This class does no lookup of its own.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.authenticator.AuthenticatorView;
import com.mobile.view.error.ErrorView;

/**
 * Views of fragment_jcheckout_summary_screen. JCheckoutSummaryScreenFragment looks each child up
 * itself and builds this binding.
 */
public final class FragmentJcheckoutSummaryScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AuthenticatorView authenticatorViewContent;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatImageView ivActionArrow;

  /**
   * llButtonConfirmWrapper and llGoBackShopping share one type and are taken in this order, so a
   * swapped argument in the constructor call compiles unnoticed.
   */
  @NonNull
  public final LinearLayoutCompat llButtonConfirmWrapper;

  @NonNull
  public final LinearLayoutCompat llGoBackShopping;

  @NonNull
  public final RecyclerView rvSummaryScreen;

  @NonNull
  public final AppCompatTextView tvGoBackShipment;

  @NonNull
  public final TextView tvTermsConditions;

  public FragmentJcheckoutSummaryScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AuthenticatorView authenticatorViewContent, @NonNull Button buttonConfirm,
      @NonNull ErrorView errorView, @NonNull AppCompatImageView ivActionArrow,
      @NonNull LinearLayoutCompat llButtonConfirmWrapper,
      @NonNull LinearLayoutCompat llGoBackShopping, @NonNull RecyclerView rvSummaryScreen,
      @NonNull AppCompatTextView tvGoBackShipment, @NonNull TextView tvTermsConditions) {
    this.rootView = rootView;
    this.authenticatorViewContent = authenticatorViewContent;
    this.buttonConfirm = buttonConfirm;
    this.errorView = errorView;
    this.ivActionArrow = ivActionArrow;
    this.llButtonConfirmWrapper = llButtonConfirmWrapper;
    this.llGoBackShopping = llGoBackShopping;
    this.rvSummaryScreen = rvSummaryScreen;
    this.tvGoBackShipment = tvGoBackShipment;
    this.tvTermsConditions = tvTermsConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
