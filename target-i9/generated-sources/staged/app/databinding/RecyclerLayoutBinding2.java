package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a layout whose root is a ConstraintLayout. The constructor only stores what
 * it is given.
 */
public final class RecyclerLayoutBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BaseDataBinding headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerLayoutBinding2(@NonNull ConstraintLayout rootView,
      @NonNull BaseDataBinding headerLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
