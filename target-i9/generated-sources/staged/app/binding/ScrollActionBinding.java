package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;

/**
 * actionButton, titleText and descriptionText are the custom-font widgets. ListScreenBinding nests
 * this binding as headerBinding while holding its own android.widget.Button.
 */
public final class ScrollActionBinding implements ViewBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  public ScrollActionBinding(@NonNull final ScrollView scrollView,
      @NonNull final Button actionButton, @NonNull final TextView titleText,
      @NonNull final TextView descriptionText) {
    this.scrollView = scrollView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return scrollView;
  }
}
