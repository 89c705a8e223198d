/*
 * Holds typed references to the error_view layout: a maintenance panel, an overload error view and
 * two stub panels. inflate builds the tree and passes it to bind. bind finds the four children by
 * id in a fixed order, wraps three of them in nested bindings and keeps the overload error view as
 * a plain view. Any missing child stops construction with a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.utils.ui.OverloadErrorView;
import com.zando.android.app.R;

public final class OverloadLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonsWebViewBinding maintenanceView;

  @NonNull
  public final OverloadErrorView overloadedErrorView;

  @NonNull
  public final IncludedContentBinding splashFragmentRetryStub;

  @NonNull
  public final DualButtonBinding splashScreenMaintenanceStub;

  /**
   * maintenanceView, splashFragmentRetryStub and splashScreenMaintenanceStub are distinct types, so a swapped argument fails
   * to compile.
   */
  public OverloadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonsWebViewBinding maintenanceView, @NonNull OverloadErrorView overloadedErrorView,
      @NonNull IncludedContentBinding splashFragmentRetryStub, @NonNull DualButtonBinding splashScreenMaintenanceStub) {
    this.rootView = rootView;
    this.maintenanceView = maintenanceView;
    this.overloadedErrorView = overloadedErrorView;
    this.splashFragmentRetryStub = splashFragmentRetryStub;
    this.splashScreenMaintenanceStub = splashScreenMaintenanceStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OverloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root that bind
    // expects; addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds layout error_view: its four panels, each found by id. */
  @NonNull
  public static OverloadLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a check fails it still holds the id that was
    // not found.
    int id = R.id.maintenance_view;
    View maintenanceView = ViewBindings.findChildViewById(rootView, id);
    if (maintenanceView != null) {
      id = R.id.overloaded_error_view;
      OverloadErrorView overloadedErrorView = ViewBindings.findChildViewById(rootView, id);
      if (overloadedErrorView != null) {
        id = R.id.splash_fragment_retry_stub;
        View splashFragmentRetryStub = ViewBindings.findChildViewById(rootView, id);
        if (splashFragmentRetryStub != null) {
          id = R.id.splash_screen_maintenance_stub;
          View splashScreenMaintenanceStub = ViewBindings.findChildViewById(rootView, id);
          if (splashScreenMaintenanceStub != null) {
            // The root cast throws ClassCastException if the error_view root is not a
            // ConstraintLayout.
            return new OverloadLayoutBinding((ConstraintLayout) rootView,
                ButtonsWebViewBinding.bind(maintenanceView), overloadedErrorView,
                IncludedContentBinding.bind(splashFragmentRetryStub),
                DualButtonBinding.bind(splashScreenMaintenanceStub));
          }
        }
      }
    }
    // Reached only when a lookup returned null; for example, a missing splash_fragment_retry_stub
    // yields a message ending in id/splash_fragment_retry_stub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
