package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * A progress bar and a message with no observed fields, so LOCAL_FIELD_COUNT and the count passed
 * to super are both 0.
 */
public abstract class LoadingBarBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView followButton;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public LoadingBarBinding(Object _bindingComponent, View _root, ProgressBar progressBar,
      TextView followButton) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.followButton = followButton;
  }
}
