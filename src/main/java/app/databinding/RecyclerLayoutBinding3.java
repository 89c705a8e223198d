package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The header and empty state are held as nested bindings rather than raw views.
 */
public final class RecyclerLayoutBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HeaderBinding includedHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ListEmptyBinding emptyState;

  @NonNull
  public final View divider;

  /**
   * Nothing is looked up or checked here; the caller must pass views already resolved from this
   * layout.
   */
  public RecyclerLayoutBinding3(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull HeaderBinding includedHeader,
      @NonNull RecyclerView recyclerView, @NonNull ListEmptyBinding emptyState,
      @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.includedHeader = includedHeader;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
