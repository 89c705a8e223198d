/*
 * Typed holder for a catalog section's views: a title and a "more" text, a subtext container, a
 * constraint Group, five option rows held as child bindings of included layouts, and an address
 * switch layout. It only stores what the constructor is given; with no inflate or bind method
 * here, callers must find the views and build each child binding before constructing it. getRoot
 * returns the outer ConstraintLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

public final class CatalogSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A constraint Group applies its visibility to every view it references, so hiding this field
   * hides all its members together.
   */
  @NonNull
  public final Group addressActionGroup;

  @NonNull
  public final LinearLayoutCompat catalogSectionSubtextContainer;

  @NonNull
  public final TextView catalogSectionTitle;

  @NonNull
  public final TextView catalogSectionTitleMore;

  /**
   * Each option row is a child binding, so its own views are reached through that binding's fields
   * rather than directly from this class.
   */
  @NonNull
  public final ConfigRowBinding cellAddOptionsAddBrand;

  @NonNull
  public final TwoTextBinding cellAddOptionsAddCategory;

  @NonNull
  public final ConfigRowBinding cellAddOptionsAddContent;

  @NonNull
  public final ConfigRowBinding cellAddOptionsAddFreeSample;

  @NonNull
  public final ConfigRowBinding cellAddOptionsAddPostcardKit;

  @NonNull
  public final SwitchLayoutBinding layoutAddAddress;

  /**
   * The parameter order differs from the field order, with the subtext container before the Group;
   * the two have different types, so passing them swapped fails to compile instead of binding the
   * wrong view.
   */
  public CatalogSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat catalogSectionSubtextContainer,
      @NonNull Group addressActionGroup,
      @NonNull TextView catalogSectionTitle, @NonNull TextView catalogSectionTitleMore,
      @NonNull ConfigRowBinding cellAddOptionsAddBrand,
      @NonNull TwoTextBinding cellAddOptionsAddCategory,
      @NonNull ConfigRowBinding cellAddOptionsAddContent,
      @NonNull ConfigRowBinding cellAddOptionsAddFreeSample,
      @NonNull ConfigRowBinding cellAddOptionsAddPostcardKit,
      @NonNull SwitchLayoutBinding layoutAddAddress) {
    this.rootView = rootView;
    this.addressActionGroup = addressActionGroup;
    this.catalogSectionSubtextContainer = catalogSectionSubtextContainer;
    this.catalogSectionTitle = catalogSectionTitle;
    this.catalogSectionTitleMore = catalogSectionTitleMore;
    this.cellAddOptionsAddBrand = cellAddOptionsAddBrand;
    this.cellAddOptionsAddCategory = cellAddOptionsAddCategory;
    this.cellAddOptionsAddContent = cellAddOptionsAddContent;
    this.cellAddOptionsAddFreeSample = cellAddOptionsAddFreeSample;
    this.cellAddOptionsAddPostcardKit = cellAddOptionsAddPostcardKit;
    this.layoutAddAddress = layoutAddAddress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
