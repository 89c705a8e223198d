package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.view.error.ErrorView;

/**
 * containerOpenOrdersEmptyView is a nested EmptyOrderBinding; its root lies inside this layout and its views are
 * reached through it.
 */
@SuppressWarnings("all")
public final class ListContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EmptyOrderBinding containerOpenOrdersEmptyView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout linOpenOrdersContentScreen;

  @NonNull
  public final FrameLayout pbOpenOrdersInfiniteLoading;

  @NonNull
  public final RecyclerView rvOpenOrders;

  /**
   * rootView, rootLayout and pbOpenOrdersInfiniteLoading are all FrameLayouts, so misordering them compiles and
   * wires the wrong frame.
   */
  public ListContentBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyOrderBinding containerOpenOrdersEmptyView, @NonNull ErrorView errorView,
      @NonNull FrameLayout rootLayout, @NonNull LinearLayout linOpenOrdersContentScreen,
      @NonNull FrameLayout pbOpenOrdersInfiniteLoading, @NonNull RecyclerView rvOpenOrders) {
    this.rootView = rootView;
    this.containerOpenOrdersEmptyView = containerOpenOrdersEmptyView;
    this.errorView = errorView;
    this.rootLayout = rootLayout;
    this.linOpenOrdersContentScreen = linOpenOrdersContentScreen;
    this.pbOpenOrdersInfiniteLoading = pbOpenOrdersInfiniteLoading;
    this.rvOpenOrders = rvOpenOrders;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
