/*
 * Holds the views of a slider section: a FrameLayout root, a LinearLayout content area, a
 * GaltetiaRecyclerViewSlider, and a nested SliderSkeletonBinding held as footerBinding. That
 * nested binding type lives in the databinding package rather than app.databinding, hence its
 * explicit import. Only the constructor builds it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.slider.GaltetiaRecyclerViewSlider;

import databinding.SliderSkeletonBinding;

public final class SliderContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final GaltetiaRecyclerViewSlider sliderView;

  @NonNull
  public final SliderSkeletonBinding footerBinding;

  public SliderContainerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull GaltetiaRecyclerViewSlider sliderView,
      @NonNull SliderSkeletonBinding footerBinding) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.sliderView = sliderView;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
