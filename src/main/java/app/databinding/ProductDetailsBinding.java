/*
 * Abstract data-binding base for the layout inflated from R.layout.account_fragment. It keeps
 * references to the included ClickableBinding containers, the logout button, two
 * LinearLayoutCompat section containers, and the included wallet, loading and welcome bindings. It
 * also declares three bindable variables, which the getters read and which subclasses must set
 * through the abstract setters. inflate goes through DataBindingUtil, which picks the binding
 * class registered for that layout ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import com.zando.android.app.R;
import androidx.databinding.ViewDataBinding;

import app.navigation.ShopNavigator;

import com.mobile.components.customfontviews.Button;
import com.mobile.shop.ShopViewModel;
import com.mobile.shop.account.AccountViewModel;

public abstract class ProductDetailsBinding extends ViewDataBinding {

  /**
   * Each ClickableBinding field holds the binding of one included layout, handed in through the
   * constructor and never reassigned, because the fields are final.
   */
  @NonNull
  public final ClickableBinding accountAddressBookContainer;

  @NonNull
  public final ClickableBinding accountChangePasswordContainer;

  @NonNull
  public final ClickableBinding accountClosingAccountContainer;

  @NonNull
  public final ClickableBinding accountDetailsContainer;

  @NonNull
  public final ClickableBinding accountVelraZoContainer;

  @NonNull
  public final ClickableBinding accountPrimeContainer;

  @NonNull
  public final ClickableBinding accountManagementContainer;

  @NonNull
  public final ClickableBinding accountOrdersContainer;

  @NonNull
  public final ClickableBinding accountRecentSearchedContainer;

  @NonNull
  public final ClickableBinding accountRecentViewedContainer;

  @NonNull
  public final ClickableBinding accountReviewsContainer;

  @NonNull
  public final ClickableBinding accountSavedItemsContainer;

  @NonNull
  public final ClickableBinding accountVouchersContainer;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final LinearLayoutCompat accountSectionContainer;

  @NonNull
  public final LinearLayoutCompat settingsSectionContainer;

  @NonNull
  public final ClickableBinding inboxContainer;

  @NonNull
  public final ProgressButtonBinding walletContainer;

  @NonNull
  public final ResourceBinding2 loadingView;

  @NonNull
  public final ShopBinding welcomeLoginContainer;

  /**
   * These bindable fields are read by the getters and written only by subclass setters, so they
   * stay null until a setter runs.
   */
  @Bindable
  protected ShopNavigator shopNavigator;

  @Bindable
  protected ShopViewModel shopViewModel;

  @Bindable
  protected AccountViewModel accountViewModel;

  public ProductDetailsBinding(Object _bindingComponent, View _root,
      ClickableBinding accountAddressBookContainer, ClickableBinding accountChangePasswordContainer, ClickableBinding accountClosingAccountContainer,
      ClickableBinding accountDetailsContainer, ClickableBinding accountVelraZoContainer, ClickableBinding accountPrimeContainer,
      ClickableBinding accountManagementContainer, ClickableBinding accountOrdersContainer, ClickableBinding accountRecentSearchedContainer,
      ClickableBinding accountRecentViewedContainer, ClickableBinding accountReviewsContainer, ClickableBinding accountSavedItemsContainer,
      ClickableBinding accountVouchersContainer, Button logoutButton, LinearLayoutCompat accountSectionContainer,
      LinearLayoutCompat settingsSectionContainer, ClickableBinding inboxContainer,
      ProgressButtonBinding walletContainer, ResourceBinding2 loadingView,
      ShopBinding welcomeLoginContainer) {
    // 18 is passed to ViewDataBinding as the number of local observable fields this binding can
    // track.
    super(_bindingComponent, _root, 18);
    this.accountAddressBookContainer = accountAddressBookContainer;
    this.accountChangePasswordContainer = accountChangePasswordContainer;
    this.accountClosingAccountContainer = accountClosingAccountContainer;
    this.accountDetailsContainer = accountDetailsContainer;
    this.accountVelraZoContainer = accountVelraZoContainer;
    this.accountPrimeContainer = accountPrimeContainer;
    this.accountManagementContainer = accountManagementContainer;
    this.accountOrdersContainer = accountOrdersContainer;
    this.accountRecentSearchedContainer = accountRecentSearchedContainer;
    this.accountRecentViewedContainer = accountRecentViewedContainer;
    this.accountReviewsContainer = accountReviewsContainer;
    this.accountSavedItemsContainer = accountSavedItemsContainer;
    this.accountVouchersContainer = accountVouchersContainer;
    this.logoutButton = logoutButton;
    this.accountSectionContainer = accountSectionContainer;
    this.settingsSectionContainer = settingsSectionContainer;
    this.inboxContainer = inboxContainer;
    this.walletContainer = walletContainer;
    this.loadingView = loadingView;
    this.welcomeLoginContainer = welcomeLoginContainer;
  }

  /**
   * Returns whatever was last set, or null if no setter has run yet.
   */
  @Nullable
  public ShopNavigator getShopNavigator() {
    return shopNavigator;
  }

  @Nullable
  public ShopViewModel getShopViewModel() {
    return shopViewModel;
  }

  @Nullable
  public AccountViewModel getAccountViewModel() {
    return accountViewModel;
  }

  @NonNull
  public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules. The returned object is typed as this class, so
    // the layout must map to a subclass of it, or the implicit cast fails.
    return DataBindingUtil.inflate(inflater, R.layout.account_fragment, root, attachToRoot);
  }

  public abstract void setShopNavigator(@Nullable ShopNavigator shopNavigator);

  public abstract void setShopViewModel(@Nullable ShopViewModel shopViewModel);

  public abstract void setAccountViewModel(@Nullable AccountViewModel accountViewModel);

  public static final int NONE = 0;
}
