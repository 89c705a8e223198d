package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mobile.components.customfontviews.Button;

/**
 * Button with a Lottie animation, a close icon and a nested ContainerBinding2 for the included
 * content.
 */
public final class AnimatedButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ContainerBinding2 contentBinding;

  /**
   * Arguments are positional. contentBinding is a whole binding, so its views are reached through
   * it, not through this class.
   */
  public AnimatedButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView closeIcon,
      @NonNull Button actionButton,
      @NonNull ContainerBinding2 contentBinding) {
    this.rootLayout = rootView;
    this.animationView = animationView;
    this.closeIcon = closeIcon;
    this.actionButton = actionButton;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
