package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.view.error.ErrorView;

/**
 * All references are non-null and set once; getRoot() returns the FrameLayout rootView.
 */
public final class ErrorListBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  /**
   * Views of the included content layout are reached through contentBinding rather than through
   * fields here.
   */
  @NonNull
  public final EmptyOrderBinding contentBinding;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final RecyclerView recyclerView;

  public ErrorListBinding(
    @NonNull FrameLayout rootView,
    @NonNull EmptyOrderBinding contentBinding,
    @NonNull ErrorView errorView, @NonNull FrameLayout frameOne,
    @NonNull LinearLayout linearContainer, @NonNull FrameLayout frameTwo,
    @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.errorView = errorView;
    this.frameOne = frameOne;
    this.linearContainer = linearContainer;
    this.frameTwo = frameTwo;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
