/*
 * Binds the orders_fragment layout: an AuthenticatorView, a loading view, a TabLayout and a
 * ViewPager under a LinearLayout root. inflate builds the layout, and bind finds the four children
 * in that order, throwing with the first missing id's resource name. The constructor only stores
 * what bind found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mobile.authenticator.AuthenticatorView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zando.android.app.jalrotor.R;

/**
 * The root is a LinearLayout. Nothing here links tlMyOrders to vpMyOrders; callers must connect
 * them.
 */
public final class TabsPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AuthenticatorView authenticatorViewContent;

  /**
   * A plain View, so any view type carrying the id loading_view satisfies bind.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final TabLayout tlMyOrders;

  @NonNull
  public final ViewPager vpMyOrders;

  public TabsPagerBinding(@NonNull final LinearLayout rootLayout,
      @NonNull final AuthenticatorView authenticatorViewContent, @NonNull final View loadingView,
      @NonNull final TabLayout tlMyOrders, @NonNull final ViewPager vpMyOrders) {
    this.rootLayout = rootLayout;
    this.authenticatorViewContent = authenticatorViewContent;
    this.loadingView = loadingView;
    this.tlMyOrders = tlMyOrders;
    this.vpMyOrders = vpMyOrders;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.orders_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up in orders_fragment and fails with the name of the first one it lacks. */
  @NonNull
  public static TabsPagerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a null ends the chain it still names the missing view.
    int id;
    id = R.id.authenticator_view_content;
    AuthenticatorView authenticatorViewContent = ViewBindings.findChildViewById(rootView, id);
    if (authenticatorViewContent != null) {
      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView != null) {
        id = R.id.tl_my_orders;
        TabLayout tlMyOrders = ViewBindings.findChildViewById(rootView, id);
        if (tlMyOrders != null) {
          id = R.id.vp_my_orders;
          ViewPager vpMyOrders = ViewBindings.findChildViewById(rootView, id);
          if (vpMyOrders != null) {
            // The root must be a LinearLayout or the cast throws.
            return new TabsPagerBinding((LinearLayout) rootView, authenticatorViewContent, loadingView, tlMyOrders, vpMyOrders);
          }
        }
      }
    }
    // For example, if tl_my_orders is absent, bind reports it and vp_my_orders is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
