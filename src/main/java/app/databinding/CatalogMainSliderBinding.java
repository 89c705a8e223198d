/*
 * Holds typed references to the views of the main catalog slider layout: a shimmer skeleton, a
 * header wrapped in its own child binding, a section container, the slider widget and its page
 * indicator. inflate builds the layout, looks up each required child in a fixed order, and either
 * returns a fully populated binding or throws an exception naming the first ID it could not find.
 * getRoot hands back the outer ConstraintLayout so the caller can place it in a hierarchy.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mobile.components.slider.GaltetiaRecyclerViewSlider;
import com.mobile.components.slider.sliderindicator.PageIndicator;
import com.zando.android.app.R;

public final class CatalogMainSliderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout mainSliderSkeleton;

  @NonNull
  public final SeltaRiaBinding sliderHeader;

  @NonNull
  public final ConstraintLayout sliderSection;

  @NonNull
  public final GaltetiaRecyclerViewSlider sliderWidget;

  @NonNull
  public final PageIndicator sliderWidgetIndicator;

  public CatalogMainSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout mainSliderSkeleton, @NonNull SeltaRiaBinding sliderHeader,
      @NonNull ConstraintLayout sliderSection, @NonNull GaltetiaRecyclerViewSlider sliderWidget,
      @NonNull PageIndicator sliderWidgetIndicator) {
    this.rootView = rootView;
    this.mainSliderSkeleton = mainSliderSkeleton;
    this.sliderHeader = sliderHeader;
    this.sliderSection = sliderSection;
    this.sliderWidget = sliderWidget;
    this.sliderWidgetIndicator = sliderWidgetIndicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogMainSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false the parent only supplies layout params, so the returned root is
    // detached and the caller must add getRoot() to a view group itself.
    View rootView = inflater.inflate(R.layout.prods_catalog_main_slider, parent, false);
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the error message below reports.
    int id;
    // Each null lookup breaks out of this block early; reaching the return inside it means all
    // five views were found.
    missingId: {
      id = R.id.main_slider_skeleton;
      ShimmerFrameLayout mainSliderSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (mainSliderSkeleton == null) {
        break missingId;
      }

      id = R.id.slider_header;
      View sliderHeader = ViewBindings.findChildViewById(rootView, id);
      if (sliderHeader == null) {
        break missingId;
      }
      // The header is an included layout, so the found view is wrapped through
      // SeltaRiaBinding.bind and only that child binding is stored.
      SeltaRiaBinding binding_sliderHeader = SeltaRiaBinding.bind(sliderHeader);

      id = R.id.slider_section;
      ConstraintLayout sliderSection = ViewBindings.findChildViewById(rootView, id);
      if (sliderSection == null) {
        break missingId;
      }

      id = R.id.slider_widget;
      GaltetiaRecyclerViewSlider sliderWidget = ViewBindings.findChildViewById(rootView, id);
      if (sliderWidget == null) {
        break missingId;
      }

      id = R.id.slider_widget_indicator;
      PageIndicator sliderWidgetIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sliderWidgetIndicator == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new CatalogMainSliderBinding((ConstraintLayout) rootView, mainSliderSkeleton,
          binding_sliderHeader, sliderSection, sliderWidget, sliderWidgetIndicator);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing slider_widget
    // produces a message ending in that name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
