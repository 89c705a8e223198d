package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Holds a FrameLayout root with a content area, a shimmer loading include and a title. Callers
 * construct it from views they have already found.
 */
public final class LoadingItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ShimmerFrameBinding loading;

  @NonNull
  public final TextView title;

  public LoadingItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout content,
      @NonNull ShimmerFrameBinding loading, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.loading = loading;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
