package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Abstract base for a clickable row with an icon and label. The listener is a bindable property.
 */
public abstract class ClickableBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout configRowContainer;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView label;

  @Bindable
  public View.OnClickListener mClickListener;

  public ClickableBinding(Object _bindingComponent, View _root, ConstraintLayout configRowContainer,
      AppCompatImageView icon, TextView label) {
    // The 0 means no observed local fields.
    super(_bindingComponent, _root, 0);
    this.configRowContainer = configRowContainer;
    this.icon = icon;
    this.label = label;
  }

  /**
   * Accepts null, which the annotation allows.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
