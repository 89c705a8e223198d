package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.addresses.AddressCallbacks;
import com.mobile.checkout.addresses.addressbook.AddressBookViewModel;
import app.ui.state.AddressActionState;
import app.ui.state.LoadingState;

/**
 * Address book binding. Variables are set through the abstract setters below; showEmpty is a
 * primitive and starts false.
 */
public abstract class AddressBookBinding extends ViewDataBinding {
  /**
   * The constant NO_ID.
   */
  public static final int NO_ID = 0;

  /**
   * The Button add button.
   */
  @NonNull
  public final AppCompatButton addButton;
  /**
   * The Container add addresses list.
   */
  @NonNull
  public final RecyclerView addressList;
  /**
   * The View model.
   */
  @Bindable
  protected AddressBookViewModel mViewModel;
  /**
   * The Login viewmodel action handler.
   */
  @Bindable
  protected LoadingState mActionHandler;
  /**
   * The data model.
   */
  @Bindable
  protected AddressCallbacks mDataModel;
  /**
   * The Fragment.
   */
  @Bindable
  protected Fragment mFragment;
  /**
   * The item handler.
   */
  @Bindable
  protected AddressActionState mItemHandler;
  /**
   * The Show empty.
   */
  @Bindable
  protected boolean mShowEmpty;

  /**
   * Instantiates a new Address book binding.
   *
   * @param bindingComponent the binding component
   * @param root             the root
   * @param addButton        the add button
   * @param addressList      the address list
   */
  public AddressBookBinding(Object bindingComponent, View root,
      AppCompatButton addButton,
      RecyclerView addressList) {
    // Registers 3 observable local fields with the base class. A subclass's onFieldChange must
    // handle IDs 0 to 2. Changing this count without updating the subclass leaves fields untracked
    // or out of range.
    super(bindingComponent, root, 3);
    // Non-null views, assigned once. Constructor order is addButton, then addressList.
    this.addButton = addButton;
    this.addressList = addressList;
  }

  /**
   * Sets data model.
   *
   * @param dataModel the data model
   */
  public abstract void setDataModel(@Nullable AddressCallbacks dataModel);

  /**
   * Sets view model.
   *
   * @param viewModel the view model
   */
  public abstract void setViewModel(@Nullable AddressBookViewModel viewModel);

  /**
   * Sets action handler.
   *
   * @param actionHandler the action handler
   */
  public abstract void setActionHandler(@Nullable LoadingState actionHandler);

  /**
   * Sets fragment.
   *
   * @param fragment the fragment
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  /**
   * Sets item handler.
   *
   * @param itemHandler the item handler
   */
  public abstract void setItemHandler(@Nullable AddressActionState itemHandler);

  /**
   * Sets show empty.
   *
   * @param showEmpty the show empty
   */
  public abstract void setShowEmpty(boolean showEmpty);

  /** Getters beside the setters, so that Kotlin's property assignments go through the setters. */
  @Nullable
  public AddressCallbacks getDataModel() {
    return mDataModel;
  }

  @Nullable
  public AddressBookViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public LoadingState getActionHandler() {
    return mActionHandler;
  }

  @Nullable
  public Fragment getFragment() {
    return mFragment;
  }

  @Nullable
  public AddressActionState getItemHandler() {
    return mItemHandler;
  }

  public boolean getShowEmpty() {
    return mShowEmpty;
  }
}
