package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.bars.RatingBar;
import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * Base for a seller review row (seller_review_item): the reviewed product, the rating, date,
 * title, comment and author, the verified purchase mark, or the no-review state.
 */
public abstract class ReviewItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSellerReviewProduct;

  @NonNull
  public final AppCompatImageView ivSellerReviewProduct;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ConstraintLayout reviewWithContent;

  @NonNull
  public final ConstraintLayout reviewWithNoContent;

  @NonNull
  public final RelativeLayout rlVerifiedPurchase;

  @NonNull
  public final TextView sellerProfileProductReviewsTitle;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView byName;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView title;

  public ReviewItemBinding(Object bindingComponent, View root, FrameLayout flSellerReviewProduct,
      AppCompatImageView ivSellerReviewProduct, RatingBar ratingBar,
      ConstraintLayout reviewWithContent, ConstraintLayout reviewWithNoContent,
      RelativeLayout rlVerifiedPurchase, TextView sellerProfileProductReviewsTitle, TextView date,
      TextView comment, TextView byName, TextView productName, TextView title) {
    // No observable local fields are tracked.
    super(bindingComponent, root, 0);
    this.flSellerReviewProduct = flSellerReviewProduct;
    this.ivSellerReviewProduct = ivSellerReviewProduct;
    this.ratingBar = ratingBar;
    this.reviewWithContent = reviewWithContent;
    this.reviewWithNoContent = reviewWithNoContent;
    this.rlVerifiedPurchase = rlVerifiedPurchase;
    this.sellerProfileProductReviewsTitle = sellerProfileProductReviewsTitle;
    this.date = date;
    this.comment = comment;
    this.byName = byName;
    this.productName = productName;
    this.title = title;
  }

  @NonNull
  public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.seller_review_item, root, attachToRoot);
  }
}
