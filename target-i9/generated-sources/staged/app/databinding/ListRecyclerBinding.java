package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a title, button, progress bar and RecyclerView in a container. Here title is the platform
 * TextView, not the custom font one.
 */
public final class ListRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  /**
   * Arguments follow the field order, with rootView first.
   */
  public ListRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton button,
      @NonNull FrameLayout container, @NonNull ProgressBar progress, @NonNull RecyclerView list,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.progress = progress;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
