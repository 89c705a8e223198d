/*
 * Holds a direct reference to each view the holder fills in one inflated information block, so
 * binding a product touches fields instead of searching the view tree. Nothing here inflates or
 * looks anything up. The caller resolves every view and passes them to the constructor, which only
 * stores them. getRoot hands the ConstraintLayout root to whoever attaches or measures the block.
 * Every field is final, so one instance stays tied to one inflated layout for its whole life.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.databinding.ShimmerSkeletonBinding4;
import com.google.android.material.card.MaterialCardView;
import com.mobile.components.badge.BadgeView;
import com.mobile.components.bars.RatingBar;
import com.mobile.components.customfontviews.TextView;
import com.mobile.components.stock.StockInfoView;
import com.mobile.countdown.CountdownSeltaRiaView;

/**
 * Binding of the product page's information block (pdv_information_block_holder): price card with
 * the flash-sale countdown, brand and name, ratings, badges, stock and shipping lines, favourite
 * and share buttons. ProductDetailsAdapter looks the views up (in this argument order) and builds
 * it for app.product.details.ProductDetailViewHolder.
 */
public final class ProductDetailsBlockBinding implements ViewBinding {
  /**
   * Private, unlike the other views, so the root is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvActiveCountdownPdp;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final CountdownSeltaRiaView pcCountdownPdp;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references at once; showing or hiding that set goes through this one field.
   */
  @NonNull
  public final Group groupMlp;

  @NonNull
  public final ProgressBar pbItemsSoldPdp;

  @NonNull
  public final TextView tvItemsLeftPdp;

  @NonNull
  public final AppCompatImageView ivPdvFavoriteBlockHolder;

  @NonNull
  public final AppCompatImageView ivPdvShareBlockHolder;

  @NonNull
  public final LinearLayout linPdvPriceBlockHolder;

  /**
   * Declared as a ConstraintLayout despite its prefix, so its children and layout params follow
   * ConstraintLayout rules.
   */
  @NonNull
  public final ConstraintLayout llRatings;

  @NonNull
  public final LinearLayout llModifaceContainer;

  @NonNull
  public final ConstraintLayout clActiveCountdownPdp;

  @NonNull
  public final RatingBar ratingProductBar;

  @NonNull
  public final TextView tvShippingInfo;

  @NonNull
  public final ConstraintLayout shippingFeesSection;

  /**
   * A nested binding for an included layout rather than a single view; its own getRoot gives that
   * layout's root, and its views are reached through it.
   */
  @NonNull
  public final ShimmerSkeletonBinding4 skeletonContainer;

  @NonNull
  public final TextView tvGaltetiaExpressInfo;

  @NonNull
  public final TextView tvPdvTryItOn;

  @NonNull
  public final TextView tvOutOfStock;

  @NonNull
  public final TextView tvProductBrandTitle;

  @NonNull
  public final TextView tvProductBrandBack;

  @NonNull
  public final TextView tvPdvPriceBlockHolder;

  @NonNull
  public final TextView tvProductNumberOfRatings;

  @NonNull
  public final TextView tvPdvSavingPercentageBlockHolder;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final StockInfoView pdvStockInfo;

  @NonNull
  public final BadgeView viewPdvBadgeCampaign;

  @NonNull
  public final BadgeView viewPdvBadgeMain;

  public ProductDetailsBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvActiveCountdownPdp,
      @NonNull ConstraintLayout contentContainer,
      @NonNull CountdownSeltaRiaView pcCountdownPdp,
      @NonNull Group groupMlp,
      @NonNull ProgressBar pbItemsSoldPdp,
      @NonNull TextView tvItemsLeftPdp,
      @NonNull AppCompatImageView ivPdvFavoriteBlockHolder,
      @NonNull AppCompatImageView ivPdvShareBlockHolder,
      @NonNull LinearLayout linPdvPriceBlockHolder,
      @NonNull ConstraintLayout llRatings,
      @NonNull LinearLayout llModifaceContainer,
      @NonNull ConstraintLayout clActiveCountdownPdp,
      @NonNull RatingBar ratingProductBar,
      @NonNull TextView tvShippingInfo,
      @NonNull ConstraintLayout shippingFeesSection,
      @NonNull ShimmerSkeletonBinding4 skeletonContainer,
      @NonNull TextView tvGaltetiaExpressInfo,
      @NonNull TextView tvPdvTryItOn,
      @NonNull TextView tvOutOfStock,
      @NonNull TextView tvProductBrandTitle,
      @NonNull TextView tvProductBrandBack,
      @NonNull TextView tvPdvPriceBlockHolder,
      @NonNull TextView tvProductNumberOfRatings,
      @NonNull TextView tvPdvSavingPercentageBlockHolder,
      @NonNull TextView tvProductPrice,
      @NonNull StockInfoView pdvStockInfo,
      @NonNull BadgeView viewPdvBadgeCampaign,
      @NonNull BadgeView viewPdvBadgeMain) {
    // Plain reference assignments in parameter order; no view is checked or changed here.
    this.rootView = rootView;
    this.cvActiveCountdownPdp = cvActiveCountdownPdp;
    this.contentContainer = contentContainer;
    this.pcCountdownPdp = pcCountdownPdp;
    this.groupMlp = groupMlp;
    this.pbItemsSoldPdp = pbItemsSoldPdp;
    this.tvItemsLeftPdp = tvItemsLeftPdp;
    this.ivPdvFavoriteBlockHolder = ivPdvFavoriteBlockHolder;
    this.ivPdvShareBlockHolder = ivPdvShareBlockHolder;
    this.linPdvPriceBlockHolder = linPdvPriceBlockHolder;
    this.llRatings = llRatings;
    this.llModifaceContainer = llModifaceContainer;
    this.clActiveCountdownPdp = clActiveCountdownPdp;
    this.ratingProductBar = ratingProductBar;
    this.tvShippingInfo = tvShippingInfo;
    this.shippingFeesSection = shippingFeesSection;
    this.skeletonContainer = skeletonContainer;
    this.tvGaltetiaExpressInfo = tvGaltetiaExpressInfo;
    this.tvPdvTryItOn = tvPdvTryItOn;
    this.tvOutOfStock = tvOutOfStock;
    this.tvProductBrandTitle = tvProductBrandTitle;
    this.tvProductBrandBack = tvProductBrandBack;
    this.tvPdvPriceBlockHolder = tvPdvPriceBlockHolder;
    this.tvProductNumberOfRatings = tvProductNumberOfRatings;
    this.tvPdvSavingPercentageBlockHolder = tvPdvSavingPercentageBlockHolder;
    this.tvProductPrice = tvProductPrice;
    this.pdvStockInfo = pdvStockInfo;
    this.viewPdvBadgeCampaign = viewPdvBadgeCampaign;
    this.viewPdvBadgeMain = viewPdvBadgeMain;
  }

  /**
   * Returns the same stored root on every call, so repeated calls never inflate a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
