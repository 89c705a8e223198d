package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.bars.RatingBar;
import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * Binding with no variables. Every view reference lives in the base class, so this class only maps
 * views and manages the pending flag.
 */
public final class SellerReviewBinding  extends ReviewItemBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        // Ids map to slots in the 18-element array from mapBindings, so indices must stay in
        // 1..17. Slot 0 is the root layout, which has no id entry.
        viewIndexMap.put(R.id.seller_profile_product_reviews_title, 1);
        viewIndexMap.put(R.id.review_with_no_content, 2);
        viewIndexMap.put(R.id.iv_no_ratings, 3);
        viewIndexMap.put(R.id.tv_no_ratings_or_no_reviews, 4);
        viewIndexMap.put(R.id.review_with_content, 5);
        viewIndexMap.put(R.id.constraintLayout2, 6);
        viewIndexMap.put(R.id.fl_seller_review_product, 7);
        viewIndexMap.put(R.id.iv_seller_review_product, 8);
        viewIndexMap.put(R.id.tv_seller_review_product, 9);
        viewIndexMap.put(R.id.rb_seller_review, 10);
        viewIndexMap.put(R.id.tv_seller_review_date, 11);
        viewIndexMap.put(R.id.tv_seller_review_title, 12);
        viewIndexMap.put(R.id.tv_seller_review_message, 13);
        viewIndexMap.put(R.id.tv_seller_review_name, 14);
        viewIndexMap.put(R.id.rl_verified_purchase, 15);
        viewIndexMap.put(R.id.verified_purchase_icon, 16);
        viewIndexMap.put(R.id.verified_purchase, 17);
    }

    /**
     * Stays all-ones until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public SellerReviewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIndexMap));
    }

    private SellerReviewBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot order must match the base constructor's parameter order. Nine TextView slots share
        // a type, so swapping two of them still casts but binds the wrong view.
        super(bindingComponent, root,
                (FrameLayout) bindings[7],
                (AppCompatImageView) bindings[8],
                (RatingBar) bindings[10],
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[2],
                (RelativeLayout) bindings[15],
                (TextView) bindings[1],
                (TextView) bindings[11],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[9],
                (TextView) bindings[12]);
        // views that are not kept by the base binding
        ConstraintLayout productContainer = (ConstraintLayout) bindings[6];
        // These locals are not stored anywhere; their casts only check each slot's type.
        AppCompatImageView noRatingsIcon = (AppCompatImageView) bindings[3];
        TextView noRatingsText = (TextView) bindings[4];
        TextView verifiedPurchaseText = (TextView) bindings[17];
        AppCompatImageView verifiedPurchaseIcon = (AppCompatImageView) bindings[16];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit, because there are no variables to track separately.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id and ignores the value, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound. Clearing the flags just ends the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
}
