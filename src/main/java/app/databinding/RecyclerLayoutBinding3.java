package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import databinding.SellerInfoSkeletonBinding;

/**
 * Binding of the product page's seller block (layout pdv_seller_info_block_holder), built by
 * ProductDetailsAdapter and read by SellerInfoBlockViewHolder: content container, seller header
 * (SellerHeaderBinding of pdv_seller_info_block), the seller's products grid, the shimmer
 * skeleton and the separator under the grid. Fields carry the names the holder reads.
 * Nothing is looked up here; the caller passes views already resolved from the layout.
 */
public final class RecyclerLayoutBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final SellerHeaderBinding pdvSellerInfoBlock;

  @NonNull
  public final RecyclerView rvSellerProducts;

  @NonNull
  public final SellerInfoSkeletonBinding skeletonContainer;

  @NonNull
  public final View vSeparator;

  public RecyclerLayoutBinding3(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull SellerHeaderBinding pdvSellerInfoBlock,
      @NonNull RecyclerView rvSellerProducts, @NonNull SellerInfoSkeletonBinding skeletonContainer,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.pdvSellerInfoBlock = pdvSellerInfoBlock;
    this.rvSellerProducts = rvSellerProducts;
    this.skeletonContainer = skeletonContainer;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
