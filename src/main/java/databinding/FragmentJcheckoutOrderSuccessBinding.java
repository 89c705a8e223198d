package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.view.error.ErrorView;
import com.zando.android.app.jcheckout.R;

/**
 * Views of fragment_jcheckout_order_success: the list of the order confirmation's sections and the
 * error view shown instead when the order cannot be loaded.
 */
public final class FragmentJcheckoutOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView orderSuccessErrorView;

  @NonNull
  public final RecyclerView recycledViewOrderSuccess;

  private FragmentJcheckoutOrderSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView orderSuccessErrorView, @NonNull RecyclerView recycledViewOrderSuccess) {
    this.rootView = rootView;
    this.orderSuccessErrorView = orderSuccessErrorView;
    this.recycledViewOrderSuccess = recycledViewOrderSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Looks each view up and fails with the name of the first one the layout lacks. */
  @NonNull
  public static FragmentJcheckoutOrderSuccessBinding bind(@NonNull View rootView) {
    int id = R.id.order_success_error_view;
    ErrorView orderSuccessErrorView = ViewBindings.findChildViewById(rootView, id);
    if (orderSuccessErrorView != null) {
      id = R.id.recycled_view_order_success;
      RecyclerView recycledViewOrderSuccess = ViewBindings.findChildViewById(rootView, id);
      if (recycledViewOrderSuccess != null) {
        return new FragmentJcheckoutOrderSuccessBinding((ConstraintLayout) rootView,
            orderSuccessErrorView, recycledViewOrderSuccess);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
