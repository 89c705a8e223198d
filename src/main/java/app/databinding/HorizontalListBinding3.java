/*
 * Holds the views of a horizontal list section, with the footer kept as its own
 * SectionSkeletonBinding rather than a plain view; nothing is looked up here, so callers build it
 * through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.recycler.HorizontalListView;

import databinding.SectionSkeletonBinding;

public final class HorizontalListBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SectionSkeletonBinding footer;

  @NonNull
  public final ConstraintLayout horizontalRlv;

  @NonNull
  public final HorizontalListView list;

  @NonNull
  public final View topContainer;

  /**
   * The arguments run root, horizontalRlv, topContainer, list, footer; both ConstraintLayout
   * arguments share a type, so swapping them still compiles.
   */
  public HorizontalListBinding3(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout horizontalRlv,
      @NonNull View topContainer, @NonNull HorizontalListView list,
      @NonNull SectionSkeletonBinding footer) {
    this.rootView = rootView;
    this.horizontalRlv = horizontalRlv;
    this.topContainer = topContainer;
    this.list = list;
    this.footer = footer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
