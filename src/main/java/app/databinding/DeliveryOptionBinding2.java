/*
 * Fills a delivery option card through the data binding cycle. setDeliveryOption stores the option
 * and sets bit 1, and invalidateAll sets bit 2. executeBindings takes and clears those bits under
 * the lock, then writes all three texts if either bit was set. Setters can run at any time, but
 * view updates happen only inside executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mobile.components.customfontviews.RadioButton;
import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.objects.checkout.DeliveryOption;
import com.zando.android.app.R;

import app.util.binding.BindingAdapters;

/**
 * Binds one delivery option into a card. The name goes on the radio button, the delivery time on
 * optionTitle, and the shipping fee on deliveryPrice.
 */
public final class DeliveryOptionBinding2 extends DeliveryOptionBinding {

    /**
     * Lists views that have ids but no binding expressions, with the slot mapBindings stores each
     * in (4 to 6). The tagged bound views take slots 0 to 3.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 2 before
     * any pass runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cart_item_container, 4);
        viewIds.put(R.id.guideline_start, 5);
        viewIds.put(R.id.guideline_end, 6);
    }

    public DeliveryOptionBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills an array of 7 views: the root card, the three bound text views and the
        // three id-only views from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private DeliveryOptionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] components) {
        super(bindingComponent, root, (TextView) components[3], (RadioButton) components[1], (TextView) components[2]);
        ConstraintLayout cartItemContainer = (ConstraintLayout) components[4];
        Guideline guidelineEnd = (Guideline) components[6];
        Guideline guidelineStart = (Guideline) components[5];
        CardView cardView = (CardView) components[0];
        // Clears the tags that mapBindings used to find these views, so the views no longer carry
        // them.
        cardView.setTag(null);
        deliveryPrice.setTag(null);
        selectionRadio.setTag(null);
        optionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Reads and zeroes the bits in one locked step. A setter that runs during the pass sets its
     * bit again, and that bit survives for the next pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        DeliveryOption option = mDeliveryOption;
        double amount = 0d;
        // Mask 3 covers both the setter bit (1) and the invalidateAll bit (2).
        boolean dirty = (dirtyFlags & 3) != 0L;
        String label = null;
        String price = null;
        // With a null option the three values keep their defaults. For example,
        // setDeliveryOption(null) sets bit 1, so the pass clears both texts and shows the fee with
        // an amount of 0.
        if (dirty && option != null) {
            label = option.getName();
            amount = option.getShippingFee();
            price = option.getDeliveryTime();

        }

        if (dirty) {
            // The shipping fee is formatted with the ph_shipping_fee string from the view's own
            // resources.
            BindingAdapters.setCurrencyColorText(deliveryPrice, amount, deliveryPrice.getResources().getString(R.string.ph_shipping_fee));
            TextViewBindingAdapter.setText(selectionRadio, label);
            TextViewBindingAdapter.setText(optionTitle, price);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }

        }
    }

    /**
     * Replaces any pending bits with 2 rather than adding to them. Because mask 3 includes bit 2,
     * the next pass rewrites every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }

        requestRebind();
    }


    /**
     * The field is set before the bit, and the bit before requestRebind, so the scheduled pass
     * sees the new option.
     */
    @Override
    public final void setDeliveryOption(@Nullable DeliveryOption option) {
        this.mDeliveryOption = option;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }

        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Accepts only the delivery option variable id. Any other id changes nothing and returns
     * false, and a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = false;
        if (22 == variableId) {
            setDeliveryOption((DeliveryOption) variable);
            handled = true;
        }

        return handled;
    }

    /**
     * No observable fields are tracked here, so field changes never mark the binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
