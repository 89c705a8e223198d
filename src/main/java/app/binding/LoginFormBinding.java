/*
 * Inflates or binds order_cancellation_fragment. This layout is a FrameLayout root holding the
 * cancellation form: quantity and reason dropdowns with their input layouts, the product image and
 * texts, the cancel button, an error view, an authenticator view, and three state panels. inflate
 * hands the root to bind, which checks twenty-two ids in a fixed order. For each of the three
 * panels, bind builds a nested binding right after finding its container. The error and success
 * panels are checked again by ConstraintButtonBinding.bind and ButtonLayoutBinding.bind, while the
 * loading panel is wrapped without a check. getPbCancelItem is the only view not held in a field.
 */
package app.binding;

import android.view.View;
import app.databinding.LoadingStateBinding;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.authenticator.AuthenticatorView;
import com.mobile.components.customfontviews.Button;
import com.mobile.view.error.ErrorView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zando.android.app.jalrotor.R;

/**
 * Holds every view of the login form, including three nested bindings. tvCancellationOrderInfo is a plain
 * Android TextView; the other texts use the custom-font TextView, hence the qualified names.
 */
@SuppressWarnings("all")
public final class LoginFormBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvCancellationOrderQuantity;

  @NonNull
  public final AutoCompleteTextView actvCancellationOrderReasons;

  @NonNull
  public final AuthenticatorView authenticatorViewContent;

  @NonNull
  public final Button btCancelItem;

  @NonNull
  public final ConstraintLayout clOrderCancellationContent;

  @NonNull
  public final ErrorView errorView;

  /**
   * Found under content_frame; loadingFrame below shares the FrameLayout type, so the two are told
   * apart only by the ids bind looks up.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout loadingFrame;

  /**
   * A nested binding: its views are reached through it, for example frameCancellationOrderErrorState.confirmButton,
   * and its root through getRoot().
   */
  @NonNull
  public final ConstraintButtonBinding frameCancellationOrderErrorState;

  /**
   * Built in bind by calling the LoadingStateBinding constructor directly with the container and
   * null, so no view inside that panel is looked up.
   */
  @NonNull
  public final LoadingStateBinding frameCancellationOrderLoadingState;

  /**
   * Built by ButtonLayoutBinding.bind, which also requires bt_cancellation_order_success_state
   * inside the panel; that button is reached as frameCancellationOrderSuccessState.actionButton.
   */
  @NonNull
  public final ButtonLayoutBinding frameCancellationOrderSuccessState;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View imageView;

  /**
   * Found under image_loading_progress; it is a different view from the pb_cancel_item spinner
   * returned by getPbCancelItem.
   */
  @NonNull
  public final ProgressBar imageLoadingProgress;

  @NonNull
  public final TextInputLayout tilCancellationOrderQuantity;

  @NonNull
  public final TextInputLayout tilCancellationOrderReasons;

  @NonNull
  public final TextView tvCancellationOrderInfo;

  @NonNull
  public final com.mobile.components.customfontviews.TextView tvProductPrice;

  @NonNull
  public final com.mobile.components.customfontviews.TextView tvProductQuantityLabel;

  @NonNull
  public final com.mobile.components.customfontviews.TextView tvProductQuantityValue;

  @NonNull
  public final com.mobile.components.customfontviews.TextView tvProductTitle;

  @NonNull
  public final com.mobile.components.customfontviews.TextView tvProductVariationLabel;

  @NonNull
  public final com.mobile.components.customfontviews.TextView tvProductVariationValue;

  /**
   * Arguments are positional and many neighbours share a type: actvCancellationOrderQuantity and actvCancellationOrderReasons,
   * contentFrame and loadingFrame, tilCancellationOrderQuantity and tilCancellationOrderReasons, and the six custom-font texts.
   * Swapping them still compiles but wires the wrong view.
   */
  public LoginFormBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView actvCancellationOrderQuantity, @NonNull AutoCompleteTextView actvCancellationOrderReasons,
      @NonNull AuthenticatorView authenticatorViewContent, @NonNull Button btCancelItem,
      @NonNull ConstraintLayout clOrderCancellationContent, @NonNull ErrorView errorView,
      @NonNull FrameLayout contentFrame, @NonNull FrameLayout loadingFrame,
      @NonNull ConstraintButtonBinding frameCancellationOrderErrorState, @NonNull LoadingStateBinding frameCancellationOrderLoadingState,
      @NonNull ButtonLayoutBinding frameCancellationOrderSuccessState, @NonNull View imageView,
      @NonNull ProgressBar imageLoadingProgress, @NonNull TextInputLayout tilCancellationOrderQuantity,
      @NonNull TextInputLayout tilCancellationOrderReasons, @NonNull TextView tvCancellationOrderInfo,
      @NonNull com.mobile.components.customfontviews.TextView tvProductPrice,
      @NonNull com.mobile.components.customfontviews.TextView tvProductQuantityLabel,
      @NonNull com.mobile.components.customfontviews.TextView tvProductQuantityValue,
      @NonNull com.mobile.components.customfontviews.TextView tvProductTitle,
      @NonNull com.mobile.components.customfontviews.TextView tvProductVariationLabel,
      @NonNull com.mobile.components.customfontviews.TextView tvProductVariationValue) {
    // Assignments are by name, so order matters only in the call in bind below, which lists all
    // twenty-three arguments in parameter order.
    this.rootView = rootView;
    this.actvCancellationOrderQuantity = actvCancellationOrderQuantity;
    this.actvCancellationOrderReasons = actvCancellationOrderReasons;
    this.authenticatorViewContent = authenticatorViewContent;
    this.btCancelItem = btCancelItem;
    this.clOrderCancellationContent = clOrderCancellationContent;
    this.errorView = errorView;
    this.contentFrame = contentFrame;
    this.loadingFrame = loadingFrame;
    this.frameCancellationOrderErrorState = frameCancellationOrderErrorState;
    this.frameCancellationOrderLoadingState = frameCancellationOrderLoadingState;
    this.frameCancellationOrderSuccessState = frameCancellationOrderSuccessState;
    this.imageView = imageView;
    this.imageLoadingProgress = imageLoadingProgress;
    this.tilCancellationOrderQuantity = tilCancellationOrderQuantity;
    this.tilCancellationOrderReasons = tilCancellationOrderReasons;
    this.tvCancellationOrderInfo = tvCancellationOrderInfo;
    this.tvProductPrice = tvProductPrice;
    this.tvProductQuantityLabel = tvProductQuantityLabel;
    this.tvProductQuantityValue = tvProductQuantityValue;
    this.tvProductTitle = tvProductTitle;
    this.tvProductVariationLabel = tvProductVariationLabel;
    this.tvProductVariationValue = tvProductVariationValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The spinner over the cancel button while the cancellation is sent. */
  @NonNull
  public ProgressBar getPbCancelItem() {
    // bind never looks for pb_cancel_item, so its presence is not checked when the binding is
    // made; findViewById walks rootView's tree again on every call.
    return rootView.findViewById(R.id.pb_cancel_item);
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the view; the root is added to parent afterwards only when
    // asked, so bind always receives the fragment's own root. A true flag with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.order_cancellation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up in order_cancellation_fragment and fails with the name of the first one it lacks. */
  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. When any check fails, control drops out of
    // every nested if to the throw below, with id naming that view. For example, if the first
    // nineteen lookups succeed and tv_product_title is absent, the message names tv_product_title.
    id = R.id.actv_cancellation_order_quantity;
    // findChildViewById is generic, so the variable's declared type decides the cast; a view of
    // another class under an id throws ClassCastException at that assignment rather than the
    // missing-view error.
    AutoCompleteTextView actvCancellationOrderQuantity = ViewBindings.findChildViewById(rootView, id);
    if (actvCancellationOrderQuantity != null) {
      id = R.id.actv_cancellation_order_reasons;
      AutoCompleteTextView actvCancellationOrderReasons = ViewBindings.findChildViewById(rootView, id);
      if (actvCancellationOrderReasons != null) {
        id = R.id.authenticator_view_content;
        AuthenticatorView authenticatorViewContent = ViewBindings.findChildViewById(rootView, id);
        if (authenticatorViewContent != null) {
          id = R.id.bt_cancel_item;
          Button btCancelItem = ViewBindings.findChildViewById(rootView, id);
          if (btCancelItem != null) {
            id = R.id.cl_order_cancellation_content;
            ConstraintLayout clOrderCancellationContent = ViewBindings.findChildViewById(rootView, id);
            if (clOrderCancellationContent != null) {
              id = R.id.error_view;
              ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
              if (errorView != null) {
                id = R.id.content_frame;
                FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
                if (contentFrame != null) {
                  id = R.id.loading_frame;
                  FrameLayout loadingFrame = ViewBindings.findChildViewById(rootView, id);
                  if (loadingFrame != null) {
                    // The error panel is looked up as a plain View and passed straight to
                    // ConstraintButtonBinding.bind. That call needs
                    // bt_cancellation_order_error_state inside the panel; if the button is
                    // missing, the exception comes from that call and names the button's id, not
                    // this panel.
                    id = R.id.frame_cancellation_order_error_state;
                    View frameCancellationOrderErrorStateView = ViewBindings.findChildViewById(rootView, id);
                    if (frameCancellationOrderErrorStateView != null) {
                      ConstraintButtonBinding frameCancellationOrderErrorState = ConstraintButtonBinding.bind(frameCancellationOrderErrorStateView);
                      // id moves on to the loading panel only after the error panel's nested bind
                      // has succeeded, so a failure there never reports this id.
                      id = R.id.frame_cancellation_order_loading_state;
                      View frameCancellationOrderLoadingStateView = ViewBindings.findChildViewById(rootView, id);
                      if (frameCancellationOrderLoadingStateView != null) {
                        // The loading panel is wrapped by calling the LoadingStateBinding
                        // constructor with null as its second argument instead of a bind method,
                        // so nothing inside the panel is checked here.
                        LoadingStateBinding frameCancellationOrderLoadingState = new LoadingStateBinding(frameCancellationOrderLoadingStateView, null);
                        id = R.id.frame_cancellation_order_success_state;
                        View frameCancellationOrderSuccessStateView = ViewBindings.findChildViewById(rootView, id);
                        if (frameCancellationOrderSuccessStateView != null) {
                          // As with the error panel, ButtonLayoutBinding.bind checks for
                          // bt_cancellation_order_success_state inside this container and throws
                          // with that name if it is absent.
                          ButtonLayoutBinding frameCancellationOrderSuccessState = ButtonLayoutBinding.bind(frameCancellationOrderSuccessStateView);
                          id = R.id.image_view;
                          View imageView = ViewBindings.findChildViewById(rootView, id);
                          if (imageView != null) {
                            id = R.id.image_loading_progress;
                            ProgressBar imageLoadingProgress = ViewBindings.findChildViewById(rootView, id);
                            if (imageLoadingProgress != null) {
                              id = R.id.til_cancellation_order_quantity;
                              TextInputLayout tilCancellationOrderQuantity = ViewBindings.findChildViewById(rootView, id);
                              if (tilCancellationOrderQuantity != null) {
                                id = R.id.til_cancellation_order_reasons;
                                TextInputLayout tilCancellationOrderReasons = ViewBindings.findChildViewById(rootView, id);
                                if (tilCancellationOrderReasons != null) {
                                  // This lookup is typed as android.widget.TextView, while the six
                                  // that follow use the custom-font TextView, so each id must hold
                                  // a view of the matching class or the assignment throws.
                                  id = R.id.tv_cancellation_order_info;
                                  TextView tvCancellationOrderInfo = ViewBindings.findChildViewById(rootView, id);
                                  if (tvCancellationOrderInfo != null) {
                                    id = R.id.tv_product_price;
                                    com.mobile.components.customfontviews.TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
                                    if (tvProductPrice != null) {
                                      id = R.id.tv_product_quantity_label;
                                      com.mobile.components.customfontviews.TextView tvProductQuantityLabel = ViewBindings.findChildViewById(rootView, id);
                                      if (tvProductQuantityLabel != null) {
                                        id = R.id.tv_product_quantity_value;
                                        com.mobile.components.customfontviews.TextView tvProductQuantityValue = ViewBindings.findChildViewById(rootView, id);
                                        if (tvProductQuantityValue != null) {
                                          id = R.id.tv_product_title;
                                          com.mobile.components.customfontviews.TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
                                          if (tvProductTitle != null) {
                                            id = R.id.tv_product_variation_label;
                                            com.mobile.components.customfontviews.TextView tvProductVariationLabel = ViewBindings.findChildViewById(rootView, id);
                                            if (tvProductVariationLabel != null) {
                                              id = R.id.tv_product_variation_value;
                                              com.mobile.components.customfontviews.TextView tvProductVariationValue = ViewBindings.findChildViewById(rootView, id);
                                              if (tvProductVariationValue != null) {
                                                // Reached only when all twenty-two lookups and both
                                                // nested binds succeed; the root cast requires a
                                                // FrameLayout at the top of
                                                // order_cancellation_fragment.
                                                return new LoginFormBinding((FrameLayout) rootView, actvCancellationOrderQuantity, actvCancellationOrderReasons, authenticatorViewContent, btCancelItem, clOrderCancellationContent, errorView, contentFrame, loadingFrame, frameCancellationOrderErrorState, frameCancellationOrderLoadingState, frameCancellationOrderSuccessState, imageView, imageLoadingProgress, tilCancellationOrderQuantity, tilCancellationOrderReasons, tvCancellationOrderInfo, tvProductPrice, tvProductQuantityLabel, tvProductQuantityValue, tvProductTitle, tvProductVariationLabel, tvProductVariationValue);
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
              }
            }
          }
        }
      }
    }
    // Only a failed lookup in this method gets here; getResourceName turns the int id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
