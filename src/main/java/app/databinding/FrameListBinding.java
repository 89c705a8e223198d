package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Frame root wrapping a list column. The section and footer are nested bindings, so their views
 * are reached through those objects.
 */
public final class FrameListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final RecyclerLayoutBinding4 listSection;

  @NonNull
  public final ListFooterBinding listFooter;

  public FrameListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout list,
      @NonNull RecyclerLayoutBinding4 listSection, @NonNull ListFooterBinding listFooter) {
    this.rootView = rootView;
    this.list = list;
    this.listSection = listSection;
    this.listFooter = listFooter;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
