/*
 * Wraps the talla_nex_fragment layout so callers reach each of its views through a typed field
 * instead of repeated lookups. inflate builds the layout and passes the new root to bind. bind
 * finds sixteen required children by id, and the constructor only stores what bind found. getRoot
 * returns the FrameLayout root, so the layout's top element must be a FrameLayout or the cast in
 * bind fails. The binding holds references only and reads or changes no view state.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mobile.authenticator.AuthenticatorView;
import com.mobile.components.customfontviews.TextView;
import com.mobile.view.error.ErrorView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zando.android.app.jalrotor.R;

/**
 * tvTallaNexSubscribedTitle and tvTallaNexSubscribedSubtitle use the imported custom-font TextView. That import shadows the
 * platform class, so the four labels must spell out android.widget.TextView in full.
 */
public final class AccountScreenBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. It is the same object bind received,
   * cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AuthenticatorView authenticatorViewContent;

  @NonNull
  public final TextView tvTallaNexSubscribedTitle;

  @NonNull
  public final TextView tvTallaNexSubscribedSubtitle;

  /**
   * Typed as ShimmerFrameLayout and filled from the view with id cl_talla_nex_skeleton.
   */
  @NonNull
  public final ShimmerFrameLayout clTallaNexSkeleton;

  @NonNull
  public final ConstraintLayout clTallaNexSubscribedContainer;

  @NonNull
  public final ConstraintLayout clTallaNexUnsubscribedContainer;

  @NonNull
  public final ErrorView frameTallaNexError;

  /**
   * These are plain platform labels, unlike tvTallaNexSubscribedTitle and tvTallaNexSubscribedSubtitle.
   */
  @NonNull
  public final android.widget.TextView btTallaNexSubscribed;

  @NonNull
  public final android.widget.TextView tvTallaNexUnsubscribedTitle;

  @NonNull
  public final android.widget.TextView tvTallaNexUnsubscribedSubtitle;

  @NonNull
  public final android.widget.TextView btTallaNexUnsubscribed;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  /**
   * Stores each argument unchanged, with no null check and no lookup. A caller that uses this
   * directly, bypassing bind, must pass views from rootLayout's own tree. Several parameters share
   * a type: two custom TextViews, two ConstraintLayouts, four platform TextViews and five Views.
   * Swapping two of them still compiles, and the mistake only shows when the wrong view gets
   * driven.
   */
  public AccountScreenBinding(@NonNull final FrameLayout rootLayout,
      @NonNull final AuthenticatorView authenticatorViewContent, @NonNull final TextView tvTallaNexSubscribedTitle,
      @NonNull final TextView tvTallaNexSubscribedSubtitle, @NonNull final ShimmerFrameLayout clTallaNexSkeleton,
      @NonNull final ConstraintLayout clTallaNexSubscribedContainer, @NonNull final ConstraintLayout clTallaNexUnsubscribedContainer,
      @NonNull final ErrorView frameTallaNexError, @NonNull final android.widget.TextView btTallaNexSubscribed,
      @NonNull final android.widget.TextView tvTallaNexUnsubscribedTitle,
      @NonNull final android.widget.TextView tvTallaNexUnsubscribedSubtitle,
      @NonNull final android.widget.TextView btTallaNexUnsubscribed, @NonNull final View dividerOne,
      @NonNull final View dividerTwo, @NonNull final View dividerThree,
      @NonNull final View dividerFour, @NonNull final View dividerFive) {
    this.rootLayout = rootLayout;
    this.authenticatorViewContent = authenticatorViewContent;
    this.tvTallaNexSubscribedTitle = tvTallaNexSubscribedTitle;
    this.tvTallaNexSubscribedSubtitle = tvTallaNexSubscribedSubtitle;
    this.clTallaNexSkeleton = clTallaNexSkeleton;
    this.clTallaNexSubscribedContainer = clTallaNexSubscribedContainer;
    this.clTallaNexUnsubscribedContainer = clTallaNexUnsubscribedContainer;
    this.frameTallaNexError = frameTallaNexError;
    this.btTallaNexSubscribed = btTallaNexSubscribed;
    this.tvTallaNexUnsubscribedTitle = tvTallaNexUnsubscribedTitle;
    this.tvTallaNexUnsubscribedSubtitle = tvTallaNexUnsubscribedSubtitle;
    this.btTallaNexUnsubscribed = btTallaNexUnsubscribed;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Always the FrameLayout passed to the constructor, never one of the child views.
    return rootLayout;
  }

  @NonNull
  public static AccountScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until some caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent's type, while attaching is done below. If attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.talla_nex_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing, the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /** Looks each view up in talla_nex_fragment and fails with the name of the first one it lacks. */
  @NonNull
  public static AccountScreenBinding bind(@NonNull View rootView) {
    // id is set just before every lookup. When a lookup returns null and control falls out of the
    // nested ifs, id still names the view that was missing.
    int id;
    id = R.id.authenticator_view_content;
    AuthenticatorView authenticatorViewContent = ViewBindings.findChildViewById(rootView, id);
    // The checks run in a fixed order, from authenticator_view_content down to divider_five. If
    // several views are absent, only the first of them in this order is reported.
    if (authenticatorViewContent != null) {
      id = R.id.tv_talla_nex_subscribed_title;
      TextView tvTallaNexSubscribedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTallaNexSubscribedTitle != null) {
        id = R.id.tv_talla_nex_subscribed_subtitle;
        TextView tvTallaNexSubscribedSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTallaNexSubscribedSubtitle != null) {
          id = R.id.cl_talla_nex_skeleton;
          ShimmerFrameLayout clTallaNexSkeleton = ViewBindings.findChildViewById(rootView, id);
          if (clTallaNexSkeleton != null) {
            id = R.id.cl_talla_nex_subscribed_container;
            ConstraintLayout clTallaNexSubscribedContainer = ViewBindings.findChildViewById(rootView, id);
            if (clTallaNexSubscribedContainer != null) {
              id = R.id.cl_talla_nex_unsubscribed_container;
              ConstraintLayout clTallaNexUnsubscribedContainer = ViewBindings.findChildViewById(rootView, id);
              if (clTallaNexUnsubscribedContainer != null) {
                id = R.id.frame_talla_nex_error;
                ErrorView frameTallaNexError = ViewBindings.findChildViewById(rootView, id);
                if (frameTallaNexError != null) {
                  id = R.id.bt_talla_nex_subscribed;
                  android.widget.TextView btTallaNexSubscribed = ViewBindings.findChildViewById(rootView, id);
                  if (btTallaNexSubscribed != null) {
                    id = R.id.tv_talla_nex_unsubscribed_title;
                    android.widget.TextView tvTallaNexUnsubscribedTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTallaNexUnsubscribedTitle != null) {
                      id = R.id.tv_talla_nex_unsubscribed_subtitle;
                      android.widget.TextView tvTallaNexUnsubscribedSubtitle = ViewBindings.findChildViewById(rootView, id);
                      if (tvTallaNexUnsubscribedSubtitle != null) {
                        id = R.id.bt_talla_nex_unsubscribed;
                        android.widget.TextView btTallaNexUnsubscribed = ViewBindings.findChildViewById(rootView, id);
                        if (btTallaNexUnsubscribed != null) {
                          id = R.id.divider_one;
                          View dividerOne = ViewBindings.findChildViewById(rootView, id);
                          if (dividerOne != null) {
                            id = R.id.divider_two;
                            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
                            if (dividerTwo != null) {
                              id = R.id.divider_three;
                              View dividerThree = ViewBindings.findChildViewById(rootView, id);
                              if (dividerThree != null) {
                                id = R.id.divider_four;
                                View dividerFour = ViewBindings.findChildViewById(rootView, id);
                                if (dividerFour != null) {
                                  id = R.id.divider_five;
                                  View dividerFive = ViewBindings.findChildViewById(rootView, id);
                                  if (dividerFive != null) {
                                    // Reached only when all sixteen lookups return a view. The
                                    // cast throws ClassCastException if rootView is not a
                                    // FrameLayout.
                                    return new AccountScreenBinding((FrameLayout) rootView, authenticatorViewContent, tvTallaNexSubscribedTitle, tvTallaNexSubscribedSubtitle, clTallaNexSkeleton, clTallaNexSubscribedContainer, clTallaNexUnsubscribedContainer, frameTallaNexError, btTallaNexSubscribed, tvTallaNexUnsubscribedTitle, tvTallaNexUnsubscribedSubtitle, btTallaNexUnsubscribed, dividerOne, dividerTwo, dividerThree, dividerFour, dividerFive);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the int id into its full name in the form package:type/entry. For
    // example, a missing divider_three gives a message ending in id/divider_three.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means that every field of a returned binding
    // is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
