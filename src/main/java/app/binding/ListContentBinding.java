package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.view.error.ErrorView;

/**
 * includedHeader is a nested EmptyOrderBinding; its root lies inside this layout and its views are
 * reached through it.
 */
@SuppressWarnings("all")
public final class ListContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EmptyOrderBinding includedHeader;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rootView, contentFrame and footerFrame are all FrameLayouts, so misordering them compiles and
   * wires the wrong frame.
   */
  public ListContentBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyOrderBinding includedHeader, @NonNull ErrorView errorView,
      @NonNull FrameLayout contentFrame, @NonNull LinearLayout linearContainer,
      @NonNull FrameLayout footerFrame, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.errorView = errorView;
    this.contentFrame = contentFrame;
    this.linearContainer = linearContainer;
    this.footerFrame = footerFrame;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
