package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Holds every view of one layout; each reference is set once in the constructor and none may be
 * null.
 */
public final class ConstraintBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Visibility set on group overrides the visibility of each view it references, so toggle those
   * views through group.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * legacyTitleView is the platform TextView, unlike the other text fields, which use the
   * custom-font TextView type.
   */
  @NonNull
  public final android.widget.TextView legacyTitleView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView totalView;

  public ConstraintBinding(
    @NonNull ConstraintLayout rootView,
    @NonNull Button actionButton,
    @NonNull Group group,
    @NonNull AppCompatImageView leftIcon,
    @NonNull AppCompatImageView rightIcon,
    @NonNull TextView titleView, @NonNull TextView subtitleView,
    @NonNull android.widget.TextView legacyTitleView, @NonNull TextView infoView,
    @NonNull TextView priceView, @NonNull TextView totalView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.group = group;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.legacyTitleView = legacyTitleView;
    this.infoView = infoView;
    this.priceView = priceView;
    this.totalView = totalView;
  }

  /**
   * The ConstraintLayout is the view to attach to a parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
