package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose header, footer and toolbar are nested bindings of included layouts, not plain
 * views.
 */
public final class RecyclerLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintRootBinding2 header;

  @NonNull
  public final ShimmerRootBinding2 footer;

  @NonNull
  public final ShimmerBinding toolbar;

  /**
   * The list view lives inside contentLayout, under the root FrameLayout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  /**
   * Qualified name because title already uses the platform TextView. This field is the app's own
   * TextView class.
   */
  @NonNull
  public final com.mobile.components.customfontviews.TextView subtitle;

  /**
   * Stores the references only. Callers must pass every view and nested binding non-null.
   */
  public RecyclerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintRootBinding2 header,
      @NonNull ShimmerRootBinding2 footer, @NonNull ShimmerBinding toolbar,
      @NonNull RecyclerView recyclerView, @NonNull View divider, @NonNull TextView title,
      @NonNull com.mobile.components.customfontviews.TextView subtitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.header = header;
    this.footer = footer;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
