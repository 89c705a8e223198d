package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mobile.components.customfontviews.TextView;

public final class ShimmerTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bubbleText;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final ShimmerFrameLayout skeletonInboxMessageSimple;

  @NonNull
  public final TextView txtTimeElapsed;

  @NonNull
  public final TextView txtTitle;

  /**
   * The order is bubble, skeleton, message, time, then title. Four arguments are the same
   * TextView type, so a reordering compiles and binds the wrong text views.
   */
  public ShimmerTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bubbleText,
      @NonNull ShimmerFrameLayout skeletonInboxMessageSimple, @NonNull TextView txtMessage,
      @NonNull TextView txtTimeElapsed, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bubbleText = bubbleText;
    this.skeletonInboxMessageSimple = skeletonInboxMessageSimple;
    this.txtMessage = txtMessage;
    this.txtTimeElapsed = txtTimeElapsed;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
