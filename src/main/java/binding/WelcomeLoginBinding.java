package binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.objects.login.CustomerEntity;
import com.mobile.shop.ShopViewModel;
import com.zando.android.app.R;

import app.databinding.ShopBinding;
import app.navigation.ShopNavigator;

/**
 * The account tab's welcome panel (welcome_login): for a signed-in customer a greeting with the
 * customer's name and email; otherwise the title and subtitle. The guest logs in with the account
 * tab's own Login button below the rows, so the panel's button stays hidden. It follows the shop
 * model's customer.
 */
public final class WelcomeLoginBinding extends ShopBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.set_title, 1);
    sViewsWithIds.put(R.id.sub_title, 2);
    sViewsWithIds.put(R.id.action_button, 3);
  }

  /** 0x1 shopNavigator, 0x2 viewModel, 0x4 full rebind, 0x8 the customer changed. */
  private long mDirtyFlags = -1L;

  public WelcomeLoginBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private WelcomeLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (58 == variableId) {
      setViewModel((ShopViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ShopViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  public void setShopNavigator(@Nullable ShopNavigator shopNavigator) {
    this.mShopNavigator = shopNavigator;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the shop model's customer.
    if (localFieldId != 0 || fieldId != 0) return false;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ShopNavigator shopNavigator = mShopNavigator;
    if ((dirtyFlags & 0x5L) != 0) {
      // The navigator is read when the button is tapped; without one the button does nothing.
      actionButton.setOnClickListener(shopNavigator != null ? view -> shopNavigator.openAccount() : null);
    }
    if ((dirtyFlags & 0xEL) != 0) {
      final ShopViewModel viewModel = mViewModel;
      final LiveData<CustomerEntity> customerLive = viewModel != null ? viewModel.customerLive : null;
      updateLiveDataRegistration(0, customerLive);
      final CustomerEntity customer = customerLive != null ? customerLive.getValue() : null;
      final Resources resources = getRoot().getResources();
      setTitle.setText(customer != null ? resources.getString(R.string.welcome_customer, customer.getFirstName()) : resources.getString(R.string.welcome_login_title));
      subTitle.setText(customer != null ? customer.getEmail() : resources.getString(R.string.welcome_login_subtitle));
    }
  }
}
