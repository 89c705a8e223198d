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
 * Binding of a followed seller's presentation row (calno_lor): the store block with score and followers, and three
 * product slots, the third also showing the seller image with its "see all" link. CalnoLorAdapter2 binds it.
 */
public final class CalnoLorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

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
  public final ConstraintLayout clVelraZo1;

  @NonNull
  public final AppCompatImageView ivVelraZo1;

  @NonNull
  public final TextView tvVelraZoName1;

  @NonNull
  public final TextView tvVelraZoPrice1;

  @NonNull
  public final ConstraintLayout clVelraZo2;

  @NonNull
  public final AppCompatImageView ivVelraZo2;

  @NonNull
  public final TextView tvVelraZoName2;

  @NonNull
  public final TextView tvVelraZoPrice2;

  @NonNull
  public final ConstraintLayout clVelraZo3;

  @NonNull
  public final AppCompatImageView ivVelraZo3Composed;

  @NonNull
  public final TextView tvVelraZoName3;

  @NonNull
  public final TextView tvVelraZoPrice3;

  @NonNull
  public final TextView tvVelraZoSeeAll;

  public CalnoLorBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clStoreName, @NonNull TextView tvSellerStoreName,
      @NonNull TextView tvSellerScoreLabel, @NonNull TextView tvSellerScore,
      @NonNull TextView tvSellerFollowerLabel, @NonNull TextView tvSellerFollower,
      @NonNull ConstraintLayout clVelraZo1, @NonNull AppCompatImageView ivVelraZo1,
      @NonNull TextView tvVelraZoName1, @NonNull TextView tvVelraZoPrice1,
      @NonNull ConstraintLayout clVelraZo2, @NonNull AppCompatImageView ivVelraZo2,
      @NonNull TextView tvVelraZoName2, @NonNull TextView tvVelraZoPrice2,
      @NonNull ConstraintLayout clVelraZo3, @NonNull AppCompatImageView ivVelraZo3Composed,
      @NonNull TextView tvVelraZoName3, @NonNull TextView tvVelraZoPrice3,
      @NonNull TextView tvVelraZoSeeAll) {
    this.rootLayout = rootLayout;
    this.clStoreName = clStoreName;
    this.tvSellerStoreName = tvSellerStoreName;
    this.tvSellerScoreLabel = tvSellerScoreLabel;
    this.tvSellerScore = tvSellerScore;
    this.tvSellerFollowerLabel = tvSellerFollowerLabel;
    this.tvSellerFollower = tvSellerFollower;
    this.clVelraZo1 = clVelraZo1;
    this.ivVelraZo1 = ivVelraZo1;
    this.tvVelraZoName1 = tvVelraZoName1;
    this.tvVelraZoPrice1 = tvVelraZoPrice1;
    this.clVelraZo2 = clVelraZo2;
    this.ivVelraZo2 = ivVelraZo2;
    this.tvVelraZoName2 = tvVelraZoName2;
    this.tvVelraZoPrice2 = tvVelraZoPrice2;
    this.clVelraZo3 = clVelraZo3;
    this.ivVelraZo3Composed = ivVelraZo3Composed;
    this.tvVelraZoName3 = tvVelraZoName3;
    this.tvVelraZoPrice3 = tvVelraZoPrice3;
    this.tvVelraZoSeeAll = tvVelraZoSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CalnoLorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalnoLorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.calno_lor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalnoLorBinding bind(@NonNull View rootView) {
    // Each view is looked up in layout order; id names the first one that is missing.
    int id;
    missingId: {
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

      id = R.id.cl_velra_zo1;
      ConstraintLayout clVelraZo1 = ViewBindings.findChildViewById(rootView, id);
      if (clVelraZo1 == null) {
        break missingId;
      }

      id = R.id.iv_velra_zo1;
      AppCompatImageView ivVelraZo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVelraZo1 == null) {
        break missingId;
      }

      id = R.id.tv_velra_zo_name1;
      TextView tvVelraZoName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVelraZoName1 == null) {
        break missingId;
      }

      id = R.id.tv_velra_zo_price1;
      TextView tvVelraZoPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVelraZoPrice1 == null) {
        break missingId;
      }

      id = R.id.cl_velra_zo2;
      ConstraintLayout clVelraZo2 = ViewBindings.findChildViewById(rootView, id);
      if (clVelraZo2 == null) {
        break missingId;
      }

      id = R.id.iv_velra_zo2;
      AppCompatImageView ivVelraZo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVelraZo2 == null) {
        break missingId;
      }

      id = R.id.tv_velra_zo_name2;
      TextView tvVelraZoName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVelraZoName2 == null) {
        break missingId;
      }

      id = R.id.tv_velra_zo_price2;
      TextView tvVelraZoPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVelraZoPrice2 == null) {
        break missingId;
      }

      id = R.id.cl_velra_zo3;
      ConstraintLayout clVelraZo3 = ViewBindings.findChildViewById(rootView, id);
      if (clVelraZo3 == null) {
        break missingId;
      }

      id = R.id.iv_velra_zo3_composed;
      AppCompatImageView ivVelraZo3Composed = ViewBindings.findChildViewById(rootView, id);
      if (ivVelraZo3Composed == null) {
        break missingId;
      }

      id = R.id.tv_velra_zo_name3;
      TextView tvVelraZoName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVelraZoName3 == null) {
        break missingId;
      }

      id = R.id.tv_velra_zo_price3;
      TextView tvVelraZoPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVelraZoPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_velra_zo_see_all;
      TextView tvVelraZoSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvVelraZoSeeAll == null) {
        break missingId;
      }

      return new CalnoLorBinding((ConstraintLayout) rootView, clStoreName, tvSellerStoreName, tvSellerScoreLabel, tvSellerScore, tvSellerFollowerLabel, tvSellerFollower, clVelraZo1, ivVelraZo1, tvVelraZoName1, tvVelraZoPrice1, clVelraZo2, ivVelraZo2, tvVelraZoName2, tvVelraZoPrice2, clVelraZo3, ivVelraZo3Composed, tvVelraZoName3, tvVelraZoPrice3, tvVelraZoSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
