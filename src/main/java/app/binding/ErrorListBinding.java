/*
 * Binds the views of the closed_orders_fragment layout: an empty-state include, an error view, a
 * content screen, a loading frame and a recycler view. The inflate overloads inflate the layout
 * and pass its root to bind. bind finds each child by id, wraps the included empty view in its own
 * EmptyOrderBinding and throws, naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.view.error.ErrorView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zando.android.app.jalrotor.R;

public final class ErrorListBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  /**
   * Views of the included content layout are reached through containerClosedOrdersEmptyView rather than through
   * fields here.
   */
  @NonNull
  public final EmptyOrderBinding containerClosedOrdersEmptyView;

  @NonNull
  public final ErrorView errorView;

  /**
   * Refers to the same FrameLayout as rootView, because bind takes it by casting the root rather
   * than by an id lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout linClosedOrdersContentScreen;

  @NonNull
  public final FrameLayout pbClosedOrdersInfiniteLoading;

  @NonNull
  public final RecyclerView rvClosedOrders;

  public ErrorListBinding(
    @NonNull FrameLayout rootView,
    @NonNull EmptyOrderBinding containerClosedOrdersEmptyView,
    @NonNull ErrorView errorView, @NonNull FrameLayout rootLayout,
    @NonNull LinearLayout linClosedOrdersContentScreen, @NonNull FrameLayout pbClosedOrdersInfiniteLoading,
    @NonNull RecyclerView rvClosedOrders) {
    this.rootView = rootView;
    this.containerClosedOrdersEmptyView = containerClosedOrdersEmptyView;
    this.errorView = errorView;
    this.rootLayout = rootLayout;
    this.linClosedOrdersContentScreen = linClosedOrdersContentScreen;
    this.pbClosedOrdersInfiniteLoading = pbClosedOrdersInfiniteLoading;
    this.rvClosedOrders = rvClosedOrders;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that attaching is done only by addView below, while a non-null
    // parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.closed_orders_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up in closed_orders_fragment and fails with the name of the first one it lacks. */
  @NonNull
  public static ErrorListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up and is not changed for the rootLayout step, so on failure it
    // names the view whose lookup just returned null. For example, a missing rv_closed_orders puts
    // the name of R.id.rv_closed_orders in the message.
    int id;
    id = R.id.container_closed_orders_empty_view;
    View containerClosedOrdersEmptyViewView = ViewBindings.findChildViewById(rootView, id);
    if (containerClosedOrdersEmptyViewView != null) {
      // The included view is found as a plain View first, then handed to EmptyOrderBinding.bind to
      // build the nested binding.
      EmptyOrderBinding containerClosedOrdersEmptyView = EmptyOrderBinding.bind(containerClosedOrdersEmptyViewView);
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView != null) {
        FrameLayout rootLayout = (FrameLayout) rootView;
        id = R.id.lin_closed_orders_content_screen;
        LinearLayout linClosedOrdersContentScreen = ViewBindings.findChildViewById(rootView, id);
        if (linClosedOrdersContentScreen != null) {
          id = R.id.pb_closed_orders_infinite_loading;
          FrameLayout pbClosedOrdersInfiniteLoading = ViewBindings.findChildViewById(rootView, id);
          if (pbClosedOrdersInfiniteLoading != null) {
            id = R.id.rv_closed_orders;
            RecyclerView rvClosedOrders = ViewBindings.findChildViewById(rootView, id);
            if (rvClosedOrders != null) {
              // The rootLayout cast above runs first, so a root that is not a FrameLayout fails
              // there with ClassCastException before this line is reached.
              return new ErrorListBinding((FrameLayout) rootView, containerClosedOrdersEmptyView, errorView, rootLayout, linClosedOrdersContentScreen, pbClosedOrdersInfiniteLoading, rvClosedOrders);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
