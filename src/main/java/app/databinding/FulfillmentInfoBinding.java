/*
 * Data-binding implementation that fills a fulfillment summary row from four variables: a
 * Fulfillment, a limit, an item count and a delivery text. Each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of the flags,
 * clears them under the object lock, and recomputes and writes only the view values whose bits
 * were set. The title, icon, arrow and product list follow the fulfillment, and the price text
 * follows the item count and the limit. The subtitle falls back to the seller's delivery time when
 * the delivery text is empty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.binding.BindingAdapters;
import app.checkout.listeners.CartItemDelegate;

import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.objects.cart.CartItem;
import com.mobile.newFramework.objects.checkout.Fulfillment;
import com.mobile.newFramework.objects.product.seller.SellerDTO;
import com.mobile.utils.ui.AutoUpdatableListBindingsKt;
import com.mobile.utils.ui.AutoUpdatableListView;
import com.zando.android.app.R;

import java.util.List;

public final class FulfillmentInfoBinding extends FulfillmentListBinding  {

  /**
   * Maps the three guideline IDs to slots 7 to 9 of the bindings array; slot 0 is the root layout,
   * and slots 1 to 6 go to the superclass constructor.
   */
  @Nullable
  public static final SparseIntArray GUIDELINE_IDS;
  /**
   * Local bits: 0x1 fulfillment, 0x2 limit, 0x4 item count, 0x8 delivery text, 0x10 full refresh.
   * The bits 0x20 to 0x100 appear only in the local copy inside executeBindings, where they mark
   * derived branches. Starting at -1 keeps every bit set until invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public FulfillmentInfoBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, GUIDELINE_IDS));
  }

  private FulfillmentInfoBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[3]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (AutoUpdatableListView) bindings[2]
    );
        final Guideline guidelineEnd = (Guideline) bindings[8]
            , guidelineStart = (Guideline) bindings[7]
            , guidelineTop = (Guideline) bindings[9];
    this.title.setTag(null);
    this.icon.setTag(null);
    this.arrow.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.price.setTag(null);
    this.subtitle.setTag(null);
    this.list.setTag(null);
    setRootTag(root);
    // invalidateAll sets only 0x10, so the first executeBindings runs every view group and also
    // installs the list adapter.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are read and cleared under the lock, so a setter that runs during binding leaves
      // its bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
        final Fulfillment fulfillment = mFulfillment;
        final Integer limit = mLimit;
        final Integer itemCount = mItemCount;
        final String deliveryText = mDeliveryText;

        String stringValueTitleResourcesGetStringRStringPhFulfilledByColonName = null;
        List<CartItem> fulfillmentProducts = null;
        boolean globalSellerIsShopOfficial = false;
        boolean globalSellerIsGlobal = false;
        String fmtPackageNumber = null;
        boolean isDeliveryTextEmpty = false;
        String subtitleText = null;
        String globalSellerDeliveryTime = null;
        SellerDTO globalSeller = null;
        boolean globalSellerIsGlobalBoolVisibilityGoneBooleanFalse = false;
        boolean fulfillmentGlobalSellerIsGlobalBoolVisibilityGoneBooleanTrue = false;
        String globalSellerName = null;

        // 0x11 means a fulfillment change or a full refresh. When the fulfillment or its seller is
        // null, the seller values keep their defaults of false and null.
        if ((dirtyFlags & 0x11L) != 0) {

                if (fulfillment != null) {
                    // read fulfillment.globalSeller
                    globalSeller = fulfillment.getGlobalSeller();
                    // read fulfillment.products
                    fulfillmentProducts = fulfillment.getProducts();
                }


                if (globalSeller != null) {
                    // read globalSeller.isShopFirst
                    globalSellerIsShopOfficial = globalSeller.isShopFirst();
                    // read globalSeller.name
                    globalSellerName = globalSeller.getName();
                    // read globalSeller.isGlobal
                    globalSellerIsGlobal = globalSeller.isGlobal();
                }
            // The seller's global flag is recorded as 0x40 (global) or 0x20 (not global), so the
            // arrow step below knows which branch applies.
            if((dirtyFlags & 0x11L) != 0) {
                if(globalSellerIsGlobal) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read title.getResources()
                stringValueTitleResourcesGetStringRStringPhFulfilledByColonName = title.getResources().getString(R.string.ph_fulfilled_by_colon, globalSellerName);
        }
        // 0x16 means the limit, the item count or a full refresh. The item count fills the first
        // placeholder and the limit the second, for example 2 and 3.
        if ((dirtyFlags & 0x16L) != 0) {
                // read price.getResources()
                fmtPackageNumber = price.getResources().getString(R.string.ph_package_number, itemCount, limit);
        }
        // 0x19 means the fulfillment, the delivery text or a full refresh. A null delivery text
        // counts as not empty, so it takes the 0x80 branch and leaves the subtitle null.
        if ((dirtyFlags & 0x19L) != 0) {

                if (deliveryText != null) {
                    // read deliveryText.isEmpty()
                    isDeliveryTextEmpty = deliveryText.isEmpty();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(isDeliveryTextEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // Only an empty delivery text causes the seller's delivery time to be read, and that time
        // then becomes the subtitle.
        if (((dirtyFlags & 0x100L) != 0)) {

                if (fulfillment != null) {
                    // read fulfillment.globalSeller
                    globalSeller = fulfillment.getGlobalSeller();
                }


                if (globalSeller != null) {
                    // read globalSeller.deliveryTime
                    globalSellerDeliveryTime = globalSeller.getDeliveryTime();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                // read !globalSeller.isShopFirst
                globalSellerIsGlobalBoolVisibilityGoneBooleanFalse = !globalSellerIsShopOfficial;
        }

        // A non-global seller leaves the arrow flag false; a global seller gives true unless the
        // seller is shop-first.
        if((dirtyFlags & 0x11L) != 0) {
            if(globalSellerIsGlobal) {
                    fulfillmentGlobalSellerIsGlobalBoolVisibilityGoneBooleanTrue = globalSellerIsGlobalBoolVisibilityGoneBooleanFalse;
            }
        }
        if((dirtyFlags & 0x19L) != 0) {
            if(isDeliveryTextEmpty) {
                    subtitleText = globalSellerDeliveryTime;
            }
            else {
                    subtitleText = deliveryText;
            }
        }
    // Only groups whose bits were set are written, so changing just the limit (0x2) updates the
    // price text alone.
    if ((dirtyFlags & 0x11L) != 0) {
        TextViewBindingAdapter.setText(this.title, stringValueTitleResourcesGetStringRStringPhFulfilledByColonName);
        BindingAdapters.setShowHide(this.icon, globalSellerIsShopOfficial);
        BindingAdapters.setShowHide(this.arrow, fulfillmentGlobalSellerIsGlobalBoolVisibilityGoneBooleanTrue);
        AutoUpdatableListBindingsKt.setListData(this.list, fulfillmentProducts);
    }
    if ((dirtyFlags & 0x16L) != 0) {
        TextViewBindingAdapter.setText(this.price, fmtPackageNumber);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        TextViewBindingAdapter.setText(this.subtitle, subtitleText);
    }
    // The adapter is created only on a full refresh; a later fulfillment change only passes new
    // products to setListData.
    if ((dirtyFlags & 0x10L) != 0) {
        AutoUpdatableListBindingsKt.setAutoUpdatableListAdapter(this.list, new CartItemDelegate());
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            // Assigning instead of OR-ing drops any pending variable bits, which still triggers
            // every group, because 0x10 is inside every group mask.
            mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
          return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // These IDs match the ones the setters pass to notifyPropertyChanged. An unknown ID returns
      // false, and a value of the wrong type fails the cast.
      if (32 == variableId) {
            setFulfillment((Fulfillment) variable);
        }
        else if (42 == variableId) {
            setLimit((Integer) variable);
        }
        else if (41 == variableId) {
            setItemCount((Integer) variable);
        }
        else if (36 == variableId) {
            setDeliveryText((String) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public final void setFulfillment(@Nullable Fulfillment fulfillment) {
    this.mFulfillment = fulfillment;
    synchronized(this) {
        // Each setter writes its field first, then sets its bit, then requests a rebind, so the
        // scheduled pass reads the new value.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }
  @Override
  public final void setLimit(@Nullable Integer limit) {
    this.mLimit = limit;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }
  @Override
  public final void setItemCount(@Nullable Integer itemCount) {
    this.mItemCount = itemCount;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }
  @Override
  public final void setDeliveryText(@Nullable String deliveryText) {
    this.mDeliveryText = deliveryText;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field change callbacks never mark anything dirty here, because this method always returns
    // false.
    return false;
  }

  static {
    GUIDELINE_IDS = new SparseIntArray();

    GUIDELINE_IDS.put(R.id.guideline_start, 7);
    GUIDELINE_IDS.put(R.id.guideline_end, 8);
    GUIDELINE_IDS.put(R.id.guideline_top, 9);
  }
}
