package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with only a root. getRoot returns the LinearLayout given to the constructor.
 */
public final class ContainerBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ContainerBinding3(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
