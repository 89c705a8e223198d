package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View-binding holder for a button list layout. It does no binding logic and only keeps the views
 * handed to it.
 */
public final class ButtonsListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final View dialogDivider;

  @NonNull
  public final FrameLayout showBadge;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button mainButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * All views are required non-null and fixed at construction. The caller must pass views
   * belonging to this layout.
   */
  public ButtonsListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton,
      @NonNull View dialogDivider, @NonNull FrameLayout showBadge, @NonNull Button firstButton,
      @NonNull Button mainButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dialogDivider = dialogDivider;
    this.showBadge = showBadge;
    this.firstButton = firstButton;
    this.mainButton = mainButton;
    this.recyclerView = recyclerView;
  }

  /**
   * The root is the LinearLayout passed in.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
