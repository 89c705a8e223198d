/*
 * Groups a FrameLayout root, a LinearLayout content container and two nested bindings, one for a
 * simples container and one for a skeleton placeholder.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import databinding.SimplesContainerBinding;
import databinding.SimplesSkeletonBinding;

public final class FrameListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final SimplesContainerBinding pdvSimplesContainer;

  @NonNull
  public final SimplesSkeletonBinding skeletonContainer;

  /**
   * Parameter names differ from the fields: list becomes contentContainer, listSection becomes
   * pdvSimplesContainer and listFooter becomes skeletonContainer, so arguments must follow this
   * order.
   */
  public FrameListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout list,
      @NonNull SimplesContainerBinding listSection, @NonNull SimplesSkeletonBinding listFooter) {
    this.rootView = rootView;
    this.contentContainer = list;
    this.pdvSimplesContainer = listSection;
    this.skeletonContainer = listFooter;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
