package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * Binding of a suggested seller row (seller_follow): the suggested-sellers heading, the store block with the follow
 * icon, three product images (the third also the seller image with its "see all" link) and the no-products text.
 * CalnoLorAdapter2 binds it.
 */
public final class SellerFollowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvSuggestedSeller;

  @NonNull
  public final ConstraintLayout clStoreName;

  @NonNull
  public final TextView tvSellerStoreName;

  @NonNull
  public final TextView tvSellerScoreLabel;

  @NonNull
  public final TextView tvSellerScore;

  @NonNull
  public final TextView tvSellerFollowerLabel;

  @NonNull
  public final TextView tvSellerFollower;

  @NonNull
  public final AppCompatImageView icVelraZo;

  @NonNull
  public final AppCompatImageView ivVelraZo1;

  @NonNull
  public final AppCompatImageView ivVelraZo2;

  @NonNull
  public final AppCompatImageView ivVelraZo3Composed;

  @NonNull
  public final TextView tvVelraZoSeeAll;

  @NonNull
  public final TextView tvVelraZoNoProducts;

  public SellerFollowBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvSuggestedSeller, @NonNull ConstraintLayout clStoreName,
      @NonNull TextView tvSellerStoreName, @NonNull TextView tvSellerScoreLabel,
      @NonNull TextView tvSellerScore, @NonNull TextView tvSellerFollowerLabel,
      @NonNull TextView tvSellerFollower, @NonNull AppCompatImageView icVelraZo,
      @NonNull AppCompatImageView ivVelraZo1, @NonNull AppCompatImageView ivVelraZo2,
      @NonNull AppCompatImageView ivVelraZo3Composed, @NonNull TextView tvVelraZoSeeAll,
      @NonNull TextView tvVelraZoNoProducts) {
    this.rootLayout = rootLayout;
    this.tvSuggestedSeller = tvSuggestedSeller;
    this.clStoreName = clStoreName;
    this.tvSellerStoreName = tvSellerStoreName;
    this.tvSellerScoreLabel = tvSellerScoreLabel;
    this.tvSellerScore = tvSellerScore;
    this.tvSellerFollowerLabel = tvSellerFollowerLabel;
    this.tvSellerFollower = tvSellerFollower;
    this.icVelraZo = icVelraZo;
    this.ivVelraZo1 = ivVelraZo1;
    this.ivVelraZo2 = ivVelraZo2;
    this.ivVelraZo3Composed = ivVelraZo3Composed;
    this.tvVelraZoSeeAll = tvVelraZoSeeAll;
    this.tvVelraZoNoProducts = tvVelraZoNoProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SellerFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.seller_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerFollowBinding bind(@NonNull View rootView) {
    // Each view is looked up in layout order; id names the first one that is missing.
    int id;
    missingId: {
      id = R.id.tv_suggested_seller;
      TextView tvSuggestedSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedSeller == null) {
        break missingId;
      }

      id = R.id.cl_store_name;
      ConstraintLayout clStoreName = ViewBindings.findChildViewById(rootView, id);
      if (clStoreName == null) {
        break missingId;
      }

      id = R.id.tv_seller_store_name;
      TextView tvSellerStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerStoreName == null) {
        break missingId;
      }

      id = R.id.tv_seller_score_label;
      TextView tvSellerScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerScoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_seller_score;
      TextView tvSellerScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerScore == null) {
        break missingId;
      }

      id = R.id.tv_seller_follower_label;
      TextView tvSellerFollowerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerFollowerLabel == null) {
        break missingId;
      }

      id = R.id.tv_seller_follower;
      TextView tvSellerFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerFollower == null) {
        break missingId;
      }

      id = R.id.ic_velra_zo;
      AppCompatImageView icVelraZo = ViewBindings.findChildViewById(rootView, id);
      if (icVelraZo == null) {
        break missingId;
      }

      id = R.id.iv_velra_zo1;
      AppCompatImageView ivVelraZo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVelraZo1 == null) {
        break missingId;
      }

      id = R.id.iv_velra_zo2;
      AppCompatImageView ivVelraZo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVelraZo2 == null) {
        break missingId;
      }

      id = R.id.iv_velra_zo3_composed;
      AppCompatImageView ivVelraZo3Composed = ViewBindings.findChildViewById(rootView, id);
      if (ivVelraZo3Composed == null) {
        break missingId;
      }

      id = R.id.tv_velra_zo_see_all;
      TextView tvVelraZoSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvVelraZoSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_velra_zo_no_products;
      TextView tvVelraZoNoProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvVelraZoNoProducts == null) {
        break missingId;
      }

      return new SellerFollowBinding((ConstraintLayout) rootView, tvSuggestedSeller, clStoreName, tvSellerStoreName, tvSellerScoreLabel, tvSellerScore, tvSellerFollowerLabel, tvSellerFollower, icVelraZo, ivVelraZo1, ivVelraZo2, ivVelraZo3Composed, tvVelraZoSeeAll, tvVelraZoNoProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
