package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.navigation.ShopNavigator;

import com.mobile.components.customfontviews.Button;
import com.mobile.shop.ShopViewModel;
import com.mobile.shop.account.AccountViewModel;

/**
 * Abstract data-binding base for the product details layout. Subclasses implement the three
 * setters and the binding logic.
 */
public abstract class ProductDetailsBinding extends ViewDataBinding {

  @NonNull
  public final ClickableBinding headerLabel;

  @NonNull
  public final ClickableBinding subtitleLabel;

  @NonNull
  public final ClickableBinding priceLabel;

  @NonNull
  public final ClickableBinding descriptionLabel;

  @NonNull
  public final ClickableBinding hintLabel;

  @NonNull
  public final ClickableBinding errorLabel;

  @NonNull
  public final ClickableBinding leftIconView;

  @NonNull
  public final ClickableBinding badgeView;

  @NonNull
  public final ClickableBinding imageView;

  @NonNull
  public final ClickableBinding arrowView;

  @NonNull
  public final ClickableBinding dividerView;

  @NonNull
  public final ClickableBinding counterLabel;

  @NonNull
  public final ClickableBinding statusLabel;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayoutCompat leftContainer;

  @NonNull
  public final LinearLayoutCompat rightContainer;

  @NonNull
  public final ClickableBinding footerLabel;

  @NonNull
  public final ProgressButtonBinding includedFooter;

  @NonNull
  public final ResourceBinding2 includedHeader;

  @NonNull
  public final ShopBinding includedContent;

  @Bindable
  public ShopNavigator mCatalogViewModel;

  @Bindable
  public ShopViewModel mShopViewModel;

  @Bindable
  public AccountViewModel mAccountViewModel;

  /**
   * Subclasses must pass the views in exactly this order. Each one is assigned once to its final
   * field.
   */
  public ProductDetailsBinding(Object _bindingComponent, View _root,
      ClickableBinding headerLabel, ClickableBinding subtitleLabel, ClickableBinding priceLabel,
      ClickableBinding descriptionLabel, ClickableBinding hintLabel, ClickableBinding errorLabel,
      ClickableBinding leftIconView, ClickableBinding badgeView, ClickableBinding imageView,
      ClickableBinding arrowView, ClickableBinding dividerView, ClickableBinding counterLabel,
      ClickableBinding statusLabel, Button submitButton, LinearLayoutCompat leftContainer,
      LinearLayoutCompat rightContainer, ClickableBinding footerLabel,
      ProgressButtonBinding includedFooter, ResourceBinding2 includedHeader,
      ShopBinding includedContent) {
    // 18 is the local observable field count given to ViewDataBinding. Observed field ids in
    // subclasses must stay below it.
    super(_bindingComponent, _root, 18);
    this.headerLabel = headerLabel;
    this.subtitleLabel = subtitleLabel;
    this.priceLabel = priceLabel;
    this.descriptionLabel = descriptionLabel;
    this.hintLabel = hintLabel;
    this.errorLabel = errorLabel;
    this.leftIconView = leftIconView;
    this.badgeView = badgeView;
    this.imageView = imageView;
    this.arrowView = arrowView;
    this.dividerView = dividerView;
    this.counterLabel = counterLabel;
    this.statusLabel = statusLabel;
    this.submitButton = submitButton;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.footerLabel = footerLabel;
    this.includedFooter = includedFooter;
    this.includedHeader = includedHeader;
    this.includedContent = includedContent;
  }

  public abstract void setCatalogViewModel(@Nullable ShopNavigator catalogViewModel);

  public abstract void setShopViewModel(@Nullable ShopViewModel shopViewModel);

  public abstract void setAccountViewModel(@Nullable AccountViewModel accountViewModel);

  public static final int NONE = 0;
}
