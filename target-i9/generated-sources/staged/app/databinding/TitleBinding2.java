package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Abstract holder of a single title view. Subclasses implement setTitle.
 */
public abstract class TitleBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  public String title;

  public TitleBinding2(Object _bindingComponent, View _root, TextView titleView) {
    // Zero observable fields are tracked; the title arrives only through setTitle.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
  }

  public abstract void setTitle(@Nullable String title);
}
