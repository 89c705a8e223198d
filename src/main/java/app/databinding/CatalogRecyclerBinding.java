package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Holds the shipment steps card of the order confirmation (jcheckout_order_success_steps_item).
 * There is no bind method here, so callers pass views already found.
 */
public final class CatalogRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RecyclerView recycledViewShipmentsSteps;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameter order differs from field order: dividerTop is second and iconView comes after
   * recycledViewShipmentsSteps.
   */
  public CatalogRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerTop,
      @NonNull TextView helpText, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recycledViewShipmentsSteps, @NonNull AppCompatImageView iconView,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.helpText = helpText;
    this.contentLayout = contentLayout;
    this.dividerTop = dividerTop;
    this.iconView = iconView;
    this.recycledViewShipmentsSteps = recycledViewShipmentsSteps;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
