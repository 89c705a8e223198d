/*
 * Holds typed references to the views of the pdv_delivery_details_item layout and builds them from
 * an inflated view tree. inflate creates the tree and hands it to bind. bind looks up five child
 * ids under the root, wraps the city, region, error and skeleton children in their own nested
 * bindings and keeps the title text view as is. A failed lookup stops construction with a
 * NullPointerException naming the missing id, so a caller gets either a fully populated binding or
 * none.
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

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * Holds the delivery region row of the product page (pdv_delivery_details_item): its title, the
 * region and city dropdowns, the error section and the loading skeleton.
 */
public final class ContentLayoutBinding implements ViewBinding {
  /**
   * The root of the inflated layout; bind casts the view it is given to ConstraintLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DropdownBinding citySection;

  @NonNull
  public final CenterSectionBinding errorSection;

  /**
   * citySection and regionSection share the DropdownBinding type but are separate included
   * instances.
   */
  @NonNull
  public final DropdownBinding regionSection;

  @NonNull
  public final TitleSectionBinding skeleton;

  @NonNull
  public final TextView titleDelivery;

  public ContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropdownBinding citySection, @NonNull CenterSectionBinding errorSection,
      @NonNull DropdownBinding regionSection, @NonNull TitleSectionBinding skeleton,
      @NonNull TextView titleDelivery) {
    this.rootView = rootView;
    this.citySection = citySection;
    this.errorSection = errorSection;
    this.regionSection = regionSection;
    this.skeleton = skeleton;
    this.titleDelivery = titleDelivery;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the row itself rather than the parent, which is
    // what bind needs. The parent still supplies layout parameters, and addView then attaches the
    // row; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pdv_delivery_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLayoutBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; id names the first one that is missing.
    int id;
    missingId: {
      id = R.id.city_section;
      View citySection = ViewBindings.findChildViewById(rootView, id);
      if (citySection == null) {
        break missingId;
      }
      id = R.id.error_section;
      View errorSection = ViewBindings.findChildViewById(rootView, id);
      if (errorSection == null) {
        break missingId;
      }
      id = R.id.region_section;
      View regionSection = ViewBindings.findChildViewById(rootView, id);
      if (regionSection == null) {
        break missingId;
      }
      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      id = R.id.title_delivery;
      TextView titleDelivery = ViewBindings.findChildViewById(rootView, id);
      if (titleDelivery == null) {
        break missingId;
      }
      // Built only after all five lookups succeed; the four section views are wrapped in their
      // nested bindings here and the title view is passed through unchanged.
      return new ContentLayoutBinding((ConstraintLayout) rootView, DropdownBinding.bind(citySection),
          CenterSectionBinding.bind(errorSection), DropdownBinding.bind(regionSection),
          TitleSectionBinding.bind(skeleton), titleDelivery);
    }
    // Reached only by a break out of the block above. getResourceName turns the id into its
    // package:id/name form, so a missing error_section gives a message ending in id/error_section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
