package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.Button;

/**
 * Pairs a button with its progress bar. The root is typed as a plain View, so any view type is
 * accepted.
 */
public final class ButtonLoadingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ProgressBar progressBar;

  public ButtonLoadingBinding(@NonNull View rootView, @NonNull Button button,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
