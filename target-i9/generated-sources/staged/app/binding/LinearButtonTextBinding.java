package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;

/**
 * Same fields as TwoTextButtonBinding, but under a LinearLayout root, so children take
 * LinearLayout layout params.
 */
@SuppressWarnings("all")
public final class LinearButtonTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * firstText and secondText share a type; their order is not checked.
   */
  public LinearButtonTextBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
