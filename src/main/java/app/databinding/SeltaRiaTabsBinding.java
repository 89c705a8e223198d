/*
 * Binds a tab strip layout: bind finds a TabLayout and two side views, in that order, under a
 * ConstraintLayout root and exposes them as final fields. Lookups stop at the first missing id and
 * throw with its resource name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zando.android.app.R;

public final class SeltaRiaTabsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout seltaRiaTabs;

  @NonNull
  public final View vEndSide;

  @NonNull
  public final View vStartSide;

  public SeltaRiaTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout seltaRiaTabs, @NonNull View vEndSide, @NonNull View vStartSide) {
    this.rootView = rootView;
    this.seltaRiaTabs = seltaRiaTabs;
    this.vEndSide = vEndSide;
    this.vStartSide = vStartSide;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeltaRiaTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The TabLayout is found under the flash_sales_tabs id even though the field is named
      // seltaRiaTabs, so a layout must use that id for bind to succeed.
      id = R.id.flash_sales_tabs;
      TabLayout seltaRiaTabs = ViewBindings.findChildViewById(rootView, id);
      if (seltaRiaTabs == null) {
        break missingId;
      }

      id = R.id.v_end_side;
      View vEndSide = ViewBindings.findChildViewById(rootView, id);
      if (vEndSide == null) {
        break missingId;
      }

      id = R.id.v_start_side;
      View vStartSide = ViewBindings.findChildViewById(rootView, id);
      if (vStartSide == null) {
        break missingId;
      }

      // The root cast requires the bound view to be a ConstraintLayout; all three children are
      // required, so none of these fields is null.
      return new SeltaRiaTabsBinding((ConstraintLayout) rootView, seltaRiaTabs, vEndSide,
          vStartSide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
