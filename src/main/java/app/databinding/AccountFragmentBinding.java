/*
 * Binds the account screen layout to a shop view model, a shop navigator and an account view
 * model, and turns sixteen row and button clicks into navigation or view-model actions. The
 * constructor maps 26 view slots and passes the included row, wallet, welcome and loading bindings
 * to the base class. It also builds one PositionClickListener per click id from 1 to 16, and each
 * of them calls back into onPositionClick. Setters and onFieldChange record changes as bits in
 * dirtyFlags. executeBindings snapshots and clears those bits, updates only the views whose masks
 * are hit, then runs every child binding.
 */
package app.databinding;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.analytics.CrashReporter;
import app.ui.binding2.PositionClickListener;
import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;
import com.mobile.controllers.fragments.FragmentType;
import com.mobile.newFramework.objects.login.CustomerEntity;
import com.mobile.shop.ShopViewModel;
import com.mobile.shop.account.AccountAction;
import com.mobile.shop.account.AccountViewModel;
import com.zando.android.app.R;
import app.config.entity.EnvironmentConfigEntity;
import currency.CurrencyFormatter;
import pricing.DiscountTextHelper;
import app.navigation.GaltetiaAccountNavigator;
import app.navigation.ShopNavigator;

/**
 * Serves as the ItemClickCallback of its own sixteen listeners, so every row or button click
 * returns here with the id its listener was built with. The fields shopNavigator, shopViewModel
 * and accountViewModel, the child bindings and logoutButton are not declared in this class. They
 * come from its superclass chain and are filled by the super call in the private constructor.
 */
public final class AccountFragmentBinding extends ProductDetailsBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Lists, for each parent slot, which layouts are included there and which slots their bindings
     * fill. It is built once in the static block and shared by all instances.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps ids of views that have no binding expressions to their slots, here 23, 24 and 25, so
     * mapBindings can find them by id.
     */
    @Nullable
    public static final SparseIntArray viewIdToIndex;
    /**
     * Holds one bit per pending change. Bits 0 to 17 are the watched child bindings and the
     * customer LiveData (bit 2), bit 18 is the account view model, bit 20 the navigator, bit 21
     * the shop view model and bit 22 a full rebind. Outside the constructor every write happens
     * under synchronized(this).
     */
    public long dirtyFlags;
    /**
     * The number given to each listener's constructor decides its action in onPositionClick. The
     * field name does not, so check the constructor before renaming or reusing one.
     */
    @Nullable
    public final PositionClickListener pageClickListener5;
    @Nullable
    public final PositionClickListener pageClickListener13;
    @Nullable
    public final PositionClickListener copyClickListener;
    @Nullable
    public final PositionClickListener recentSearchesListener;
    @Nullable
    public final PositionClickListener lastViewedListener;
    @Nullable
    public final PositionClickListener refreshListener;
    @Nullable
    public final PositionClickListener ordersListener;
    @Nullable
    public final PositionClickListener pageClickListener14;
    @Nullable
    public final PositionClickListener pageClickListener10;
    @Nullable
    public final PositionClickListener logoutListener;
    @Nullable
    public final PositionClickListener pageClickListener3;
    @Nullable
    public final PositionClickListener pageClickListener11;
    @Nullable
    public final PositionClickListener pageClickListener6;
    @Nullable
    public final PositionClickListener pageClickListener4;
    @Nullable
    public final PositionClickListener addressesListener;
    @Nullable
    public final PositionClickListener followedSellersListener;
    /**
     * Slot 2 of the mapped views. It is the only mapped view this class keeps in a field of its
     * own; the rest go to the base class or are only untagged.
     */
    @NonNull
    public final FrameLayout contentFrame;

    static {
        // The 26 must equal the slot count passed to mapBindings. Each setIncludes call gives the
        // parent slot holding the includes, the layout names, the slots their bindings fill and
        // the layout resources, with all three arrays in step.
        includedLayouts = new ViewDataBinding.IncludedLayouts(26);
        // Slot 0, the root, holds the loading overlay, whose binding fills slot 22.
        includedLayouts.setIncludes(0, new String[]{ "default_state_view_loading_overlay" }, new int[]{ 22 }, new int[]{ R.layout.default_state_view_loading_overlay });
        // Parent slot 1 holds the welcome/login binding in slot 6 and, on the next line, the
        // wallet binding in slot 7.
        includedLayouts.setIncludes(1, new String[]{ "welcome_login" }, new int[]{ 6 }, new int[]{ R.layout.welcome_login });
        includedLayouts.setIncludes(2, new String[]{ "account_bririmex_wallet" }, new int[]{ 7 }, new int[]{ R.layout.account_bririmex_wallet });
        // Parent slot 3 takes nine copies of one row layout, in slots 8 to 16, and parent slot 4
        // takes five more, in slots 17 to 21. All fourteen rows share a layout, so only their slot
        // numbers tell them apart in the super call.
        includedLayouts.setIncludes(3, new String[]{ "account_config_row", "account_config_row", "account_config_row", "account_config_row", "account_config_row", "account_config_row", "account_config_row", "account_config_row", "account_config_row" }, new int[]{ 8, 9, 10, 11, 12, 13, 14, 15, 16 }, new int[]{ R.layout.account_config_row, R.layout.account_config_row, R.layout.account_config_row, R.layout.account_config_row, R.layout.account_config_row, R.layout.account_config_row, R.layout.account_config_row, R.layout.account_config_row, R.layout.account_config_row });
        includedLayouts.setIncludes(4, new String[]{ "account_config_row", "account_config_row", "account_config_row", "account_config_row", "account_config_row" }, new int[]{ 17, 18, 19, 20, 21 }, new int[]{ R.layout.account_config_row, R.layout.account_config_row, R.layout.account_config_row, R.layout.account_config_row, R.layout.account_config_row });
        // These views are found by id rather than by binding tag, and mapBindings stores them at
        // the slots given here.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.account_scroll_view, 23);
        viewIdToIndex.put(R.id.header_my_galtetia, 24);
        viewIdToIndex.put(R.id.header_my_settings, 25);
    }

    public AccountFragmentBinding(@NonNull final View v, @Nullable final DataBindingComponent bindingComponent) {
        // The array has one entry per slot. Every cast below depends on the slot numbering in the
        // static block, so a layout change must renumber both together. Slots 23 to 25 (the
        // scroll view and the two headers) are looked up but not handed to the base binding.
        this(v, bindingComponent, mapBindings(bindingComponent, v, 26, AccountFragmentBinding.includedLayouts, AccountFragmentBinding.viewIdToIndex));
    }

    /**
     * Takes the already mapped slot array so that one mapBindings result can feed both the super
     * call and this body. The base class receives fourteen row bindings, the button, the two
     * section layouts, and the wallet, loading and welcome bindings as casts of fixed slots. A
     * wrong slot number here fails with a ClassCastException at inflation.
     */
    private AccountFragmentBinding(@NonNull final View v, @Nullable final DataBindingComponent bindingComponent, final Object[] mapBindings) {
        super(bindingComponent, v, (ClickableBinding)mapBindings[18], (ClickableBinding)mapBindings[19], (ClickableBinding)mapBindings[21], (ClickableBinding)mapBindings[17], (ClickableBinding)mapBindings[13], (ClickableBinding)mapBindings[16], (ClickableBinding)mapBindings[20], (ClickableBinding)mapBindings[8], (ClickableBinding)mapBindings[15], (ClickableBinding)mapBindings[14], (ClickableBinding)mapBindings[10], (ClickableBinding)mapBindings[12], (ClickableBinding)mapBindings[11], (Button)mapBindings[5], (LinearLayoutCompat)mapBindings[3], (LinearLayoutCompat)mapBindings[4], (ClickableBinding)mapBindings[9], (ProgressButtonBinding)mapBindings[7], (ResourceBinding2)mapBindings[22], (ShopBinding)mapBindings[6]);
        // All bits are set here until invalidateAll, at the end of this constructor, replaces them
        // with the full-rebind bit alone.
        this.dirtyFlags = -1L;
        // Registering each included binding as contained makes a rebind requested by the child go
        // up to this binding, so one pass here also runs the children.
        this.setContainedBinding((ViewDataBinding)this.accountAddressBookContainer);
        this.setContainedBinding((ViewDataBinding)this.accountChangePasswordContainer);
        this.setContainedBinding((ViewDataBinding)this.accountClosingAccountContainer);
        this.setContainedBinding((ViewDataBinding)this.accountDetailsContainer);
        this.setContainedBinding((ViewDataBinding)this.accountVelraZoContainer);
        this.setContainedBinding((ViewDataBinding)this.accountPrimeContainer);
        this.setContainedBinding((ViewDataBinding)this.accountManagementContainer);
        this.setContainedBinding((ViewDataBinding)this.accountOrdersContainer);
        this.setContainedBinding((ViewDataBinding)this.accountRecentSearchedContainer);
        this.setContainedBinding((ViewDataBinding)this.accountRecentViewedContainer);
        this.setContainedBinding((ViewDataBinding)this.accountReviewsContainer);
        this.setContainedBinding((ViewDataBinding)this.accountSavedItemsContainer);
        this.setContainedBinding((ViewDataBinding)this.accountVouchersContainer);
        // The tags that the layout placed on bound views for mapBindings are cleared once the
        // views are found, leaving the tag free for other uses.
        this.logoutButton.setTag((Object)null);
        this.accountSectionContainer.setTag((Object)null);
        this.settingsSectionContainer.setTag((Object)null);
        this.setContainedBinding((ViewDataBinding)this.inboxContainer);
        this.setContainedBinding((ViewDataBinding)this.walletContainer);
        this.setContainedBinding((ViewDataBinding)this.loadingView);
        ((ConstraintLayout)mapBindings[0]).setTag((Object)null);
        ((LinearLayout)mapBindings[1]).setTag((Object)null);
        (this.contentFrame = (FrameLayout)mapBindings[2]).setTag((Object)null);
        this.setContainedBinding((ViewDataBinding)this.welcomeLoginContainer);
        // Stores this binding on the root view so that it can be looked up from that view later.
        this.setRootTag(v);
        this.pageClickListener5 = new PositionClickListener(this, 5);
        this.pageClickListener13 = new PositionClickListener(this, 13);
        // Id 1 is set on walletContainer in executeBindings, so a wallet click copies the prime
        // info text.
        this.copyClickListener = new PositionClickListener(this, 1);
        this.recentSearchesListener = new PositionClickListener(this, 9);
        this.lastViewedListener = new PositionClickListener(this, 8);
        // Id 16 is set on logoutButton, so a button click posts the current customer to
        // loginRequest.
        this.refreshListener = new PositionClickListener(this, 16);
        this.ordersListener = new PositionClickListener(this, 2);
        this.pageClickListener14 = new PositionClickListener(this, 14);
        this.pageClickListener10 = new PositionClickListener(this, 10);
        // Id 15 is set on accountClosingAccountContainer, so that row sends a CloseAccountAction
        // to the account view model.
        this.logoutListener = new PositionClickListener(this, 15);
        this.pageClickListener3 = new PositionClickListener(this, 3);
        this.pageClickListener11 = new PositionClickListener(this, 11);
        this.pageClickListener6 = new PositionClickListener(this, 6);
        this.pageClickListener4 = new PositionClickListener(this, 4);
        // Id 12 is set on accountAddressBookContainer and opens the addresses screen through the
        // activity started by reflection.
        this.addressesListener = new PositionClickListener(this, 12);
        this.followedSellersListener = new PositionClickListener(this, 7);
        // Sets the full-rebind bit on this binding and on all children and schedules a pass, so
        // listeners and the button label are applied in the first pass.
        this.invalidateAll();
    }

    @Override
    public final void onPositionClick(final int sourceId, final View view) {
        // Each case reads the field it needs at click time, not at bind time. If that field is
        // null the case breaks and the click does nothing. Ids outside 1 to 16 fall to default and
        // are ignored.
        switch (sourceId) {
            case 16: {
                final ShopViewModel shopViewModel = this.shopViewModel;
                if (shopViewModel != null) {
                    // The current customer is null when nobody is signed in, and it is posted as
                    // is. postValue hands the value to the main thread later, so loginRequest
                    // observers do not run inside this click.
                    shopViewModel.loginRequest.postValue(shopViewModel.customerLive.getValue());
                    return;
                }
                break;
            }
            case 15: {
                final AccountViewModel accountViewModel = this.accountViewModel;
                if (accountViewModel != null) {
                    // This is the only place where the account view model is read. A model set
                    // after binding is used at the next id 15 click with no rebind needed.
                    accountViewModel.handleAction(AccountAction.CloseAccountAction.INSTANCE);
                    return;
                }
                break;
            }
            case 14: {
                // Ids 14, 13, 11, 10, 6, 5, 4 and 3 each make a single navigator call and return.
                final ShopNavigator shopNavigator = this.shopNavigator;
                if (shopNavigator != null) {
                    shopNavigator.openAccount();
                    return;
                }
                break;
            }
            case 13: {
                final ShopNavigator shopNavigator = this.shopNavigator;
                if (shopNavigator != null) {
                    shopNavigator.navigateToChangePassword();
                    return;
                }
                break;
            }
            case 12: {
                final ShopNavigator shopNavigator = this.shopNavigator;
                if (shopNavigator != null) {
                    // loginNavigator and its activity are dereferenced without null checks, so
                    // both must be set whenever shopNavigator is.
                    final GaltetiaAccountNavigator loginNavigator = shopNavigator.loginNavigator;
                    // The target screen is passed as the enum constant's name string, here
                    // MY_ACCOUNT_ADDRESSES, under the FragmentType key. The receiving activity
                    // therefore has to map the name back through the same enum.
                    final Bundle bundle = new Bundle();
                    bundle.putString("com.mobile.view.FragmentType", FragmentType.MY_ACCOUNT_ADDRESSES.name());
                    // Resolved by name; a missing class is reported and the click is ignored.
                    Class<?> forName = null;
                    try {
                        forName = Class.forName("com.mobile.jalrotor.JalroTorActivity");
                    }
                    catch (Exception ex) {
                        CrashReporter.recordException(ex);
                    }
                    if (forName != null) {
                        // The intent is started from the navigator's activity. putExtras copies
                        // the bundle's entries into the intent, so the bundle is not needed
                        // afterwards.
                        loginNavigator.activity.startActivity(new Intent(loginNavigator.activity, forName).putExtras(bundle));
                        return;
                    }
                }
                break;
            }
            case 11: {
                final ShopNavigator shopNavigator = this.shopNavigator;
                if (shopNavigator != null) {
                    shopNavigator.navigateToUserData();
                    return;
                }
                break;
            }
            case 10: {
                final ShopNavigator shopNavigator = this.shopNavigator;
                if (shopNavigator != null) {
                    shopNavigator.navigateToPrime();
                    return;
                }
                break;
            }
            case 9: {
                // Follows the same flow as id 12, and only the FragmentType name differs, here
                // RECENT_SEARCHES_LIST. Ids 8, 7 and 2 repeat the flow with LAST_VIEWED_LIST,
                // FOLLOWED_SELLERS and ORDERS_LIST.
                final ShopNavigator shopNavigator = this.shopNavigator;
                if (shopNavigator != null) {
                    final GaltetiaAccountNavigator loginNavigator = shopNavigator.loginNavigator;
                    final Bundle bundle = new Bundle();
                    bundle.putString("com.mobile.view.FragmentType", FragmentType.RECENT_SEARCHES_LIST.name());
                    Class<?> forName = null;
                    try {
                        forName = Class.forName("com.mobile.jalrotor.JalroTorActivity");
                    }
                    catch (Exception ex) {
                        // The catch takes any Exception from the lookup, reports it and leaves
                        // forName null, so the break below ends the click without starting
                        // anything.
                        CrashReporter.recordException(ex);
                    }
                    if (forName != null) {
                        loginNavigator.activity.startActivity(new Intent(loginNavigator.activity, forName).putExtras(bundle));
                        return;
                    }
                }
                break;
            }
            case 8: {
                final ShopNavigator shopNavigator = this.shopNavigator;
                if (shopNavigator != null) {
                    final GaltetiaAccountNavigator loginNavigator = shopNavigator.loginNavigator;
                    final Bundle bundle = new Bundle();
                    bundle.putString("com.mobile.view.FragmentType", FragmentType.LAST_VIEWED_LIST.name());
                    Class<?> forName = null;
                    try {
                        forName = Class.forName("com.mobile.jalrotor.JalroTorActivity");
                    }
                    catch (Exception ex) {
                        CrashReporter.recordException(ex);
                    }
                    if (forName != null) {
                        loginNavigator.activity.startActivity(new Intent(loginNavigator.activity, forName).putExtras(bundle));
                        return;
                    }
                }
                break;
            }
            case 7: {
                final ShopNavigator shopNavigator = this.shopNavigator;
                if (shopNavigator != null) {
                    final GaltetiaAccountNavigator loginNavigator = shopNavigator.loginNavigator;
                    final Bundle bundle = new Bundle();
                    bundle.putString("com.mobile.view.FragmentType", FragmentType.FOLLOWED_SELLERS.name());
                    Class<?> forName = null;
                    try {
                        forName = Class.forName("com.mobile.jalrotor.JalroTorActivity");
                    }
                    catch (Exception ex) {
                        CrashReporter.recordException(ex);
                    }
                    if (forName != null) {
                        loginNavigator.activity.startActivity(new Intent(loginNavigator.activity, forName).putExtras(bundle));
                        return;
                    }
                }
                break;
            }
            case 6: {
                final ShopNavigator shopNavigator = this.shopNavigator;
                if (shopNavigator != null) {
                    shopNavigator.navigateToWishList();
                    return;
                }
                break;
            }
            case 5: {
                final ShopNavigator shopNavigator = this.shopNavigator;
                if (shopNavigator != null) {
                    shopNavigator.navigateToVouchers();
                    return;
                }
                break;
            }
            case 4: {
                final ShopNavigator shopNavigator = this.shopNavigator;
                if (shopNavigator != null) {
                    shopNavigator.navigateToPendingReviews();
                    return;
                }
                break;
            }
            case 3: {
                final ShopNavigator shopNavigator = this.shopNavigator;
                if (shopNavigator != null) {
                    shopNavigator.navigateToInbox();
                    return;
                }
                break;
            }
            case 2: {
                final ShopNavigator shopNavigator = this.shopNavigator;
                if (shopNavigator != null) {
                    final GaltetiaAccountNavigator loginNavigator = shopNavigator.loginNavigator;
                    final Bundle bundle = new Bundle();
                    bundle.putString("com.mobile.view.FragmentType", FragmentType.ORDERS_LIST.name());
                    Class<?> forName = null;
                    try {
                        forName = Class.forName("com.mobile.jalrotor.JalroTorActivity");
                    }
                    catch (Exception ex) {
                        CrashReporter.recordException(ex);
                    }
                    if (forName != null) {
                        loginNavigator.activity.startActivity(new Intent(loginNavigator.activity, forName).putExtras(bundle));
                        return;
                    }
                }
                break;
            }
            case 1: {
                final ShopViewModel shopViewModel = this.shopViewModel;
                final ShopNavigator shopNavigator = this.shopNavigator;
                // Needs the navigator for its activity and the shop view model for the prime data,
                // so either one missing ends the click.
                if (shopNavigator == null || shopViewModel == null) {
                    break;
                }
                final LiveData<EnvironmentConfigEntity> primeData = shopViewModel.primeData;
                if (primeData == null) {
                    break;
                }
                // getValue is null until the LiveData has a value. In that case, or when primeInfo
                // is null or has length 0, nothing is copied.
                final EnvironmentConfigEntity environmentConfigEntity = primeData.getValue();
                final GaltetiaAccountNavigator loginNavigator = shopNavigator.loginNavigator;
                if (environmentConfigEntity != null) {
                    final String text = environmentConfigEntity.primeInfo;
                    if (text != null && text.length() > 0) {
                        DiscountTextHelper.copyText(loginNavigator.activity, text);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear are done under the lock. A setter or LiveData change that arrives
            // during this pass sets bits in the field for the next pass, so the change is not
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ShopNavigator shopNavigator = this.shopNavigator;
        final ShopViewModel shopViewModel = this.shopViewModel;
        // 0x600004 is bits 2, 21 and 22: a new customer value, a new shop view model or a full
        // rebind. For example, a customer emission sets bit 2, so 0x4 & 0x600004 = 0x4 and the
        // label is recomputed.
        final long customerFlags = dirtyFlags & 0x600004L;
        String logoutText = null;
        if (customerFlags != 0L) {
            LiveData<CustomerEntity> customerLive = null;
            if (shopViewModel != null) {
                customerLive = shopViewModel.customerLive;
            }
            // Moves the observer at local id 2 to the current customerLive, and with a null view
            // model it stops observing. Later emissions arrive through onFieldChange with id 2.
            // LiveData is only observed once a lifecycle owner has been set through
            // setLifecycleOwner.
            updateLiveDataRegistration(2, customerLive);
            CustomerEntity customerEntity = null;
            if (customerLive != null) {
                customerEntity = customerLive.getValue();
            }
            // A non-null customer entity counts as logged in. A missing view model and a LiveData
            // with no value both count as logged out.
            final boolean isLoggedIn = customerEntity != null;
            if (customerFlags != 0L) {
                if (isLoggedIn) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // The text is read from the button's own resources, so it follows the button's
            // configuration: logout_label when logged in and login_label otherwise.
            final Resources resources = this.logoutButton.getResources();
            int labelId;
            if (isLoggedIn) {
                labelId = R.string.logout_label;
            }
            else {
                labelId = R.string.login_label;
            }
            logoutText = resources.getString(labelId);
        }
        // The listener objects are final, so they are wired only on a full rebind (bit 22), not on
        // every model change. The logoutButton view takes a plain OnClickListener, while each row gets
        // one through its own binding's setClickListener.
        if ((dirtyFlags & 0x400000L) != 0x0L) {
            // This pairing of rows with listeners decides each row's action, not the row names.
            // For example, accountVelraZoContainer gets id 7 and opens FOLLOWED_SELLERS, and
            // accountPrimeContainer gets id 10 and calls navigateToPrime.
            this.accountAddressBookContainer.setClickListener(this.addressesListener);
            this.accountChangePasswordContainer.setClickListener(this.pageClickListener13);
            this.accountClosingAccountContainer.setClickListener(this.logoutListener);
            this.accountDetailsContainer.setClickListener(this.pageClickListener11);
            this.accountVelraZoContainer.setClickListener(this.followedSellersListener);
            this.accountPrimeContainer.setClickListener(this.pageClickListener10);
            this.accountManagementContainer.setClickListener(this.pageClickListener14);
            this.accountOrdersContainer.setClickListener(this.ordersListener);
            this.accountRecentSearchedContainer.setClickListener(this.recentSearchesListener);
            this.accountRecentViewedContainer.setClickListener(this.lastViewedListener);
            this.accountReviewsContainer.setClickListener(this.pageClickListener4);
            this.accountSavedItemsContainer.setClickListener(this.pageClickListener6);
            this.accountVouchersContainer.setClickListener(this.pageClickListener5);
            this.logoutButton.setOnClickListener((View.OnClickListener)this.refreshListener);
            this.inboxContainer.setClickListener(this.pageClickListener3);
            this.walletContainer.setClickListener(this.copyClickListener);
        }
        if ((dirtyFlags & 0x600004L) != 0x0L) {
            // Uses the same mask as the block that fills logoutText, so the text set here is the
            // label just computed and is not a leftover null.
            TextViewBindingAdapter.setText(this.logoutButton, logoutText);
        }
        if ((0x500000L & dirtyFlags) != 0x0L) {
            this.welcomeLoginContainer.setShopNavigator(shopNavigator);
        }
        // A customer change alone (bit 2) does not reach this check, so the welcome/login child is
        // not re-given the same model on every emission.
        if ((dirtyFlags & 0x600000L) != 0x0L) {
            this.welcomeLoginContainer.setViewModel(shopViewModel);
        }
        // Children run after this binding's own values are pushed, so welcomeLoginContainer sees the new
        // navigator and shop model in the same pass.
        executeBindingsOn((ViewDataBinding)this.welcomeLoginContainer);
        executeBindingsOn((ViewDataBinding)this.walletContainer);
        executeBindingsOn((ViewDataBinding)this.accountOrdersContainer);
        executeBindingsOn((ViewDataBinding)this.inboxContainer);
        executeBindingsOn((ViewDataBinding)this.accountReviewsContainer);
        executeBindingsOn((ViewDataBinding)this.accountVouchersContainer);
        executeBindingsOn((ViewDataBinding)this.accountSavedItemsContainer);
        executeBindingsOn((ViewDataBinding)this.accountVelraZoContainer);
        executeBindingsOn((ViewDataBinding)this.accountRecentViewedContainer);
        executeBindingsOn((ViewDataBinding)this.accountRecentSearchedContainer);
        executeBindingsOn((ViewDataBinding)this.accountPrimeContainer);
        executeBindingsOn((ViewDataBinding)this.accountDetailsContainer);
        executeBindingsOn((ViewDataBinding)this.accountAddressBookContainer);
        executeBindingsOn((ViewDataBinding)this.accountChangePasswordContainer);
        executeBindingsOn((ViewDataBinding)this.accountManagementContainer);
        executeBindingsOn((ViewDataBinding)this.accountClosingAccountContainer);
        executeBindingsOn((ViewDataBinding)this.loadingView);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit. Otherwise it asks each child in
        // turn and stops at the first that has work. The lock is released before the children are
        // asked.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.welcomeLoginContainer.hasPendingBindings() || this.walletContainer.hasPendingBindings() || this.accountOrdersContainer.hasPendingBindings() || this.inboxContainer.hasPendingBindings() || this.accountReviewsContainer.hasPendingBindings() || this.accountVouchersContainer.hasPendingBindings() || this.accountSavedItemsContainer.hasPendingBindings() || this.accountVelraZoContainer.hasPendingBindings() || this.accountRecentViewedContainer.hasPendingBindings() || this.accountRecentSearchedContainer.hasPendingBindings() || this.accountPrimeContainer.hasPendingBindings() || this.accountDetailsContainer.hasPendingBindings() || this.accountAddressBookContainer.hasPendingBindings() || this.accountChangePasswordContainer.hasPendingBindings() || this.accountManagementContainer.hasPendingBindings() || this.accountClosingAccountContainer.hasPendingBindings() || this.loadingView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4194304 is 0x400000, bit 22 only. Replacing earlier bits instead of adding to them
            // loses nothing, because every mask tested in executeBindings includes bit 22.
            this.dirtyFlags = 4194304L;
        }
        // Children are invalidated too, so their next pass redraws everything. The single
        // requestRebind below then schedules one pass from this binding that also covers them.
        this.welcomeLoginContainer.invalidateAll();
        this.walletContainer.invalidateAll();
        this.accountOrdersContainer.invalidateAll();
        this.inboxContainer.invalidateAll();
        this.accountReviewsContainer.invalidateAll();
        this.accountVouchersContainer.invalidateAll();
        this.accountSavedItemsContainer.invalidateAll();
        this.accountVelraZoContainer.invalidateAll();
        this.accountRecentViewedContainer.invalidateAll();
        this.accountRecentSearchedContainer.invalidateAll();
        this.accountPrimeContainer.invalidateAll();
        this.accountDetailsContainer.invalidateAll();
        this.accountAddressBookContainer.invalidateAll();
        this.accountChangePasswordContainer.invalidateAll();
        this.accountManagementContainer.invalidateAll();
        this.accountClosingAccountContainer.invalidateAll();
        this.loadingView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setAccountViewModel(@Nullable final AccountViewModel accountViewModel) {
        this.accountViewModel = accountViewModel;
        synchronized (this) {
            // Bit 18 (0x40000) is in none of the masks executeBindings tests, so setting this
            // model updates no view. Its effect comes only through the click path for id 15.
            this.dirtyFlags |= 0x40000L;
        }
        // Uses the same id that setVariable dispatches on for this model, so observers of this
        // binding can tell which variable changed.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // This constant is false and serves as the "no change" result of most cases below.
        final boolean b = false;
        switch (localFieldId) {
            default: {
                return false;
            }
            case 17: {
                final ResourceBinding2 loadingOverlayBinding = (ResourceBinding2)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 131072L;
                        return true;
                    }
                }
                return false;
            }
            case 16: {
                final ClickableBinding clickableBinding = (ClickableBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 65536L;
                        return true;
                    }
                }
                return false;
            }
            case 15: {
                final ShopBinding shopBinding = (ShopBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32768L;
                        return true;
                    }
                }
                return b;
            }
            case 14: {
                final ClickableBinding clickableBinding = (ClickableBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16384L;
                        return true;
                    }
                }
                return b;
            }
            case 13: {
                final ClickableBinding clickableBinding = (ClickableBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8192L;
                        return true;
                    }
                }
                return b;
            }
            case 12: {
                final ClickableBinding clickableBinding = (ClickableBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4096L;
                        return true;
                    }
                }
                return b;
            }
            case 11: {
                final ClickableBinding clickableBinding = (ClickableBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2048L;
                        return true;
                    }
                }
                return b;
            }
            case 10: {
                final ProgressButtonBinding progressButtonBinding = (ProgressButtonBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024L;
                        return true;
                    }
                }
                return b;
            }
            case 9: {
                final ClickableBinding clickableBinding = (ClickableBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 512L;
                        return true;
                    }
                }
                return b;
            }
            case 8: {
                final ClickableBinding clickableBinding = (ClickableBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256L;
                        return true;
                    }
                }
                return b;
            }
            case 7: {
                final ClickableBinding clickableBinding = (ClickableBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128L;
                        return true;
                    }
                }
                return b;
            }
            case 6: {
                final ClickableBinding clickableBinding = (ClickableBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                        return true;
                    }
                }
                return b;
            }
            case 5: {
                final ClickableBinding clickableBinding = (ClickableBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                        return true;
                    }
                }
                return b;
            }
            case 4: {
                final ClickableBinding clickableBinding = (ClickableBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                        return true;
                    }
                }
                return b;
            }
            case 3: {
                final ClickableBinding clickableBinding = (ClickableBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                        return true;
                    }
                }
                return b;
            }
            case 2: {
                // Local id 2 is the customerLive registration made in executeBindings. Its bit, 4,
                // is the only one from this switch that belongs to the label mask 0x600004. The
                // other bits only mark the binding dirty, and the children then rebind themselves.
                final LiveData liveData = (LiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        return true;
                    }
                }
                return b;
            }
            case 1: {
                final ClickableBinding clickableBinding = (ClickableBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        return true;
                    }
                }
                return b;
            }
            case 0: {
                final ClickableBinding clickableBinding = (ClickableBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        return true;
                    }
                }
                return b;
            }
        }
    }

    /**
     * This sets bit 20, which the welcomeLoginContainer summary mask 0x500000 reads. onClick reads the
     * navigator directly at click time.
     */
    @Override
    public final void setShopNavigator(@Nullable final ShopNavigator shopNavigator) {
        // The field is stored before the bit is set, so the pass scheduled below reads the new
        // navigator.
        this.shopNavigator = shopNavigator;
        synchronized (this) {
            this.dirtyFlags |= 0x100000L;
        }
        // Uses the same id that setVariable maps to this setter.
        this.notifyPropertyChanged(39);
        // requestRebind schedules a pass rather than running one now, so several setters called in
        // a row are handled together in one executeBindings.
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Hands the owner to the base binding first and then to every child. LiveData used inside
        // the children is then observed on the same lifecycle, and a child left out here would not
        // observe its LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        this.welcomeLoginContainer.setLifecycleOwner(lifecycleOwner);
        this.walletContainer.setLifecycleOwner(lifecycleOwner);
        this.accountOrdersContainer.setLifecycleOwner(lifecycleOwner);
        this.inboxContainer.setLifecycleOwner(lifecycleOwner);
        this.accountReviewsContainer.setLifecycleOwner(lifecycleOwner);
        this.accountVouchersContainer.setLifecycleOwner(lifecycleOwner);
        this.accountSavedItemsContainer.setLifecycleOwner(lifecycleOwner);
        this.accountVelraZoContainer.setLifecycleOwner(lifecycleOwner);
        this.accountRecentViewedContainer.setLifecycleOwner(lifecycleOwner);
        this.accountRecentSearchedContainer.setLifecycleOwner(lifecycleOwner);
        this.accountPrimeContainer.setLifecycleOwner(lifecycleOwner);
        this.accountDetailsContainer.setLifecycleOwner(lifecycleOwner);
        this.accountAddressBookContainer.setLifecycleOwner(lifecycleOwner);
        this.accountChangePasswordContainer.setLifecycleOwner(lifecycleOwner);
        this.accountManagementContainer.setLifecycleOwner(lifecycleOwner);
        this.accountClosingAccountContainer.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Routes a variable id to its setter and returns true for the four ids this layout
        // accepts: 1, 39, 58 and 17. Any other id returns false so the caller knows the variable
        // is not part of this layout. The casts are unchecked, so a value of the wrong type throws
        // ClassCastException, while null is accepted.
        if (1 == variableId) {
            this.setAccountViewModel((AccountViewModel)variable);
            return true;
        }
        if (39 == variableId) {
            this.setShopNavigator((ShopNavigator)variable);
            return true;
        }
        if (58 == variableId) {
            this.setShopViewModel((ShopViewModel)variable);
            return true;
        }
        if (17 == variableId) {
            // Accepted, but not used by this layout.
            final CurrencyFormatter currencyFormatter = (CurrencyFormatter)variable;
            return true;
        }
        return false;
    }

    /**
     * This sets bit 21, which feeds both the label mask 0x600004 and the welcomeLoginContainer mask 0x600000.
     */
    @Override
    public final void setShopViewModel(@Nullable final ShopViewModel shopViewModel) {
        // Stored before bit 21 is set, so the scheduled pass sees the new model in both the label
        // block and the welcome/login block.
        this.shopViewModel = shopViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x200000L;
        }
        // Uses the same id that setVariable maps to this setter.
        this.notifyPropertyChanged(58);
        super.requestRebind();
    }
}
