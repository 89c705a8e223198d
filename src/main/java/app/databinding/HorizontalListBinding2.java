/*
 * Holds an already-inflated frame layout, its content container, a horizontal list and a nested
 * sponsored-skeleton binding. No inflate or bind method is offered, so the caller supplies every
 * part.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.recycler.HorizontalListView;

import databinding.SponsoredSkeletonBinding;

public final class HorizontalListBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final HorizontalListView list;

  @NonNull
  public final SponsoredSkeletonBinding skeletonContainer;

  /**
   * The parameter names differ from the fields: contentLayout is stored as contentContainer, and
   * header as skeletonContainer.
   */
  public HorizontalListBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull LinearLayout contentLayout, @NonNull HorizontalListView list,
      @NonNull SponsoredSkeletonBinding header) {
    this.rootView = rootView;
    this.frame = frame;
    this.contentContainer = contentLayout;
    this.list = list;
    this.skeletonContainer = header;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
