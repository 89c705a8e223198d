package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.RadioButton;

/**
 * rootView and container are both FrameLayout. Keep the argument order rootView, radio, container,
 * since a swap still compiles.
 */
public final class RadioItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final FrameLayout container;

  public RadioItemBinding(@NonNull FrameLayout rootView, @NonNull RadioButton radio,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.radio = radio;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
