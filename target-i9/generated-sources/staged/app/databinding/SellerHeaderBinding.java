package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Base for the seller header (seller_header_block): the seller's name, global mark and score, the
 * followers with the follow button, and the KPI block.
 */
public abstract class SellerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFollowButtonContainer;

  @NonNull
  public final ConstraintLayout clTitleContainer;

  @NonNull
  public final LoadingBarBinding icVelraZo;

  @NonNull
  public final SellerKpiBinding icKpiContainer;

  @NonNull
  public final AppCompatImageView ivSellerArrow;

  @NonNull
  public final TextView tvFollowLabel;

  @NonNull
  public final TextView tvFollowValue;

  @NonNull
  public final TextView tvGlobalSeller;

  @NonNull
  public final TextView scoreLabel;

  @NonNull
  public final TextView tvScoreValue;

  @NonNull
  public final TextView sellerName;

  @NonNull
  public final View vSellerSeparator1;

  @NonNull
  public final View vSellerSeparator2;

  public SellerHeaderBinding(Object bindingComponent, View root,
      ConstraintLayout clFollowButtonContainer, ConstraintLayout clTitleContainer,
      LoadingBarBinding icVelraZo, SellerKpiBinding icKpiContainer, AppCompatImageView ivSellerArrow,
      TextView tvFollowLabel, TextView tvFollowValue, TextView tvGlobalSeller, TextView scoreLabel,
      TextView tvScoreValue, TextView sellerName, View vSellerSeparator1, View vSellerSeparator2) {
    // Local fields 0 and 1 are the KPI block and the follow button includes.
    super(bindingComponent, root, 2);
    this.clFollowButtonContainer = clFollowButtonContainer;
    this.clTitleContainer = clTitleContainer;
    this.icVelraZo = icVelraZo;
    this.icKpiContainer = icKpiContainer;
    this.ivSellerArrow = ivSellerArrow;
    this.tvFollowLabel = tvFollowLabel;
    this.tvFollowValue = tvFollowValue;
    this.tvGlobalSeller = tvGlobalSeller;
    this.scoreLabel = scoreLabel;
    this.tvScoreValue = tvScoreValue;
    this.sellerName = sellerName;
    this.vSellerSeparator1 = vSellerSeparator1;
    this.vSellerSeparator2 = vSellerSeparator2;
  }

  @NonNull
  public static SellerHeaderBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
