/*
 * Binds the JPay page's four views to typed fields. The single-argument inflate passes no parent
 * and does not attach. The three-argument inflate adds the root to parent itself when asked. bind
 * looks each view up in turn and checks it, so any binding it returns holds all four views, and
 * the first missing one stops it with its resource name.
 */
package com.mobile.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mobile.authenticator.AuthenticatorView;
import com.mobile.view.error.ErrorView;
import com.zando.android.app.R;

/**
 * Views of fragment_jpay_delivery, the JPay payment page: the web view that shows it, the
 * authenticator view shown while the customer signs in, and the error and loading views.
 */
public final class FragmentJpayDeliveryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AuthenticatorView authenticatorViewContent;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final View loadingView;

  @NonNull
  public final WebView webview;

  private FragmentJpayDeliveryBinding(@NonNull FrameLayout rootView, @NonNull AuthenticatorView authenticatorViewContent, @NonNull ErrorView errorView, @NonNull View loadingView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.authenticatorViewContent = authenticatorViewContent;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJpayDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, and its layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJpayDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the root is always the layout's own FrameLayout. parent must be
    // non-null when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_jpay_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up and fails with the name of the first one the layout lacks. */
  @NonNull
  public static FragmentJpayDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order authenticator, error, loading, web view. If two views are missing, only
    // the first in that order is named.
    id = R.id.authenticator_view_content;
    AuthenticatorView authenticatorViewContent = ViewBindings.findChildViewById(rootView, id);
    if (authenticatorViewContent != null) {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView != null) {
        id = R.id.loading_view;
        // Kept as a plain View, so the loading layout may use any view type.
        View loadingView = ViewBindings.findChildViewById(rootView, id);
        if (loadingView != null) {
          id = R.id.webview;
          WebView webview = ViewBindings.findChildViewById(rootView, id);
          if (webview != null) {
            // The cast expects the layout root to be a FrameLayout; any other root throws a
            // ClassCastException here.
            return new FragmentJpayDeliveryBinding((FrameLayout) rootView, authenticatorViewContent, errorView, loadingView, webview);
          }
        }
      }
    }
    // id still holds the view whose lookup failed. Its name comes in the form package:id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
