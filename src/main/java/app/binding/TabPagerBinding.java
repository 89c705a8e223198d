/*
 * Inflates or binds vouchers_fragment, a ConstraintLayout root with an authenticator view, an
 * error view, a loading view, a TabLayout and a ViewPager2. inflate routes through bind, which
 * finds the five children in constructor order and throws NullPointerException with the resource
 * name of the first missing id. This class only holds the references; it does not connect the tabs
 * to the pager.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mobile.authenticator.AuthenticatorView;
import com.mobile.view.error.ErrorView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zando.android.app.jalrotor.R;

@SuppressWarnings("all")
public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AuthenticatorView authenticatorView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final View loadingView;

  @NonNull
  public final TabLayout tlVouchers;

  @NonNull
  public final ViewPager2 vpVouchers;

  /**
   * loadingView is a plain View, so any view compiles in that slot; bind passes the view found
   * under loading_view there.
   */
  public TabPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AuthenticatorView authenticatorView,
      @NonNull ErrorView errorView, @NonNull View loadingView, @NonNull TabLayout tlVouchers,
      @NonNull ViewPager2 vpVouchers) {
    this.rootView = rootView;
    this.authenticatorView = authenticatorView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.tlVouchers = tlVouchers;
    this.vpVouchers = vpVouchers;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation with addView, so a true flag with a null parent
    // throws there; bind always receives the layout's root.
    View root = inflater.inflate(R.layout.vouchers_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up in vouchers_fragment and fails with the name of the first one it lacks. */
  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup; for example, if tl_vouchers is absent, id still holds
    // R.id.tl_vouchers when control reaches the throw.
    id = R.id.authenticator_view;
    AuthenticatorView authenticatorView = ViewBindings.findChildViewById(rootView, id);
    if (authenticatorView != null) {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView != null) {
        id = R.id.loading_view;
        View loadingView = ViewBindings.findChildViewById(rootView, id);
        if (loadingView != null) {
          id = R.id.tl_vouchers;
          TabLayout tlVouchers = ViewBindings.findChildViewById(rootView, id);
          if (tlVouchers != null) {
            id = R.id.vp_vouchers;
            // The ViewPager2 type comes from the generic lookup; a view of another class under
            // vp_vouchers throws ClassCastException here rather than the missing-view error.
            ViewPager2 vpVouchers = ViewBindings.findChildViewById(rootView, id);
            if (vpVouchers != null) {
              // The root cast requires vouchers_fragment to start with a ConstraintLayout.
              return new TabPagerBinding((ConstraintLayout) rootView, authenticatorView, errorView, loadingView, tlVouchers, vpVouchers);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
