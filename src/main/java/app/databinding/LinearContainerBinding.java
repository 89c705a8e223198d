/*
 * Holds a LinearLayout root, a nested SearchToolbarBinding used as the header and a FrameLayout
 * content frame. With no bind or inflate method, callers construct it from views they have already
 * found.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SearchToolbarBinding header;

  @NonNull
  public final FrameLayout contentFrame;

  public LinearContainerBinding(@NonNull LinearLayout rootView,
      @NonNull SearchToolbarBinding header, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.header = header;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
