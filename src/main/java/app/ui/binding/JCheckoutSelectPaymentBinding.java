/*
 * Inflates the payment step layout and looks up its three required children by id, failing fast if
 * any is absent. The private constructor makes inflate the only way to build it, so a returned
 * binding always has every field set; getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.view.error.ErrorView;
import com.zando.android.app.jcheckout.R;

/**
 * Views of j_checkout_select_payment, the checkout payment step: the sections list, the error
 * view and the continue button.
 */
public final class JCheckoutSelectPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPaymentSections;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final Button btContinue;

  private JCheckoutSelectPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPaymentSections, @NonNull ErrorView errorView,
      @NonNull Button btContinue) {
    this.rootView = rootView;
    this.rvPaymentSections = rvPaymentSections;
    this.errorView = errorView;
    this.btContinue = btContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JCheckoutSelectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root rather than the parent while still taking
    // layout params from parent; the root is added by hand after, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.j_checkout_select_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id is reassigned before each lookup, so on failure it names the first missing child; with
    // rv_payment_sections found but error_view absent, the exception names error_view.
    int id = R.id.rv_payment_sections;
    RecyclerView rvPaymentSections = ViewBindings.findChildViewById(root, id);
    if (rvPaymentSections != null) {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(root, id);
      if (errorView != null) {
        id = R.id.bt_continue;
        Button btContinue = ViewBindings.findChildViewById(root, id);
        if (btContinue != null) {
          return new JCheckoutSelectPaymentBinding((ConstraintLayout) root, rvPaymentSections,
              errorView, btContinue);
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
