/*
 * Gives typed access to the follow_seller_fragment layout. inflate builds the layout, bind finds
 * five required children plus the FrameLayout root, and the constructor stores them. A failed
 * lookup throws with the missing id's resource name, so a returned binding never holds a null
 * view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.authenticator.AuthenticatorView;
import com.mobile.view.error.ErrorView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zando.android.app.jalrotor.R;

public final class AuthenticatorListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AuthenticatorView authenticatorView;

  @NonNull
  public final View loadingView;

  @NonNull
  public final ErrorView errorScreenVelraZo;

  @NonNull
  public final View followSellersLoadingMore;

  @NonNull
  public final RecyclerView rvVelraZo;

  /**
   * The parameter order differs from the field order: loadingView and followSellersLoadingMore come first. Both
   * are plain View, so swapping them still compiles.
   */
  public AuthenticatorListBinding(@NonNull final View loadingView, @NonNull final View followSellersLoadingMore,
      @NonNull final FrameLayout rootLayout, @NonNull final RecyclerView rvVelraZo,
      @NonNull final AuthenticatorView authenticatorView, @NonNull final ErrorView errorScreenVelraZo) {
    // Fields are assigned by name, so the parameter order only matters to callers, who must pass
    // the arguments in that order.
    this.rootLayout = rootLayout;
    this.authenticatorView = authenticatorView;
    this.loadingView = loadingView;
    this.errorScreenVelraZo = errorScreenVelraZo;
    this.followSellersLoadingMore = followSellersLoadingMore;
    this.rvVelraZo = rvVelraZo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AuthenticatorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Attaching happens separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.follow_seller_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up in follow_seller_fragment and fails with the name of the first one it lacks. */
  @NonNull
  public static AuthenticatorListBinding bind(@NonNull View rootView) {
    // The lookups run loading_view, follow_sellers_loading_more, rv_velra_zo, authenticator_view,
    // then error_screen_velra_zo. The first null ends the chain, and id is left on that entry.
    int id;
    id = R.id.loading_view;
    View loadingView = ViewBindings.findChildViewById(rootView, id);
    if (loadingView != null) {
      id = R.id.follow_sellers_loading_more;
      View followSellersLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (followSellersLoadingMore != null) {
        id = R.id.rv_velra_zo;
        RecyclerView rvVelraZo = ViewBindings.findChildViewById(rootView, id);
        if (rvVelraZo != null) {
          id = R.id.authenticator_view;
          AuthenticatorView authenticatorView = ViewBindings.findChildViewById(rootView, id);
          if (authenticatorView != null) {
            id = R.id.error_screen_velra_zo;
            ErrorView errorScreenVelraZo = ViewBindings.findChildViewById(rootView, id);
            if (errorScreenVelraZo != null) {
              // Arguments follow the constructor's parameter order, with the two loading views
              // first. The root must be a FrameLayout or the cast throws.
              return new AuthenticatorListBinding(loadingView, followSellersLoadingMore, (FrameLayout) rootView, rvVelraZo, authenticatorView, errorScreenVelraZo);
            }
          }
        }
      }
    }
    // For example, if rv_velra_zo is absent, id still equals R.id.rv_velra_zo here, and
    // authenticator_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
