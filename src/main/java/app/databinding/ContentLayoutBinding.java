package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Holds references to the content layout's root, title and included sections. It has no binding
 * logic, and the values are as passed.
 */
public final class ContentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DropdownBinding bottomBinding;

  @NonNull
  public final CenterSectionBinding centerBinding;

  /**
   * bottomBinding and shimmerBinding share the DropdownBinding type but are separate included
   * instances.
   */
  @NonNull
  public final DropdownBinding shimmerBinding;

  @NonNull
  public final TitleSectionBinding titleBinding;

  @NonNull
  public final TextView titleView;

  public ContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropdownBinding bottomBinding, @NonNull CenterSectionBinding centerBinding,
      @NonNull DropdownBinding shimmerBinding, @NonNull TitleSectionBinding titleBinding,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bottomBinding = bottomBinding;
    this.centerBinding = centerBinding;
    this.shimmerBinding = shimmerBinding;
    this.titleBinding = titleBinding;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
