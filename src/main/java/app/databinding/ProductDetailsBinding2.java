/*
 * Declares the views of the product details screen (pdv_fragment) and three bindable variables:
 * product details, config and fragment. A generated subclass for that layout implements the
 * setters and writes these values into the views. The views and the included bindings are set once
 * in the constructor and do not change. inflate is the entry point, and it returns the concrete
 * subclass for the layout.
 */
package app.databinding;

import com.zando.android.app.R;

import androidx.databinding.DataBindingUtil;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mobile.components.customfontviews.TextView;
import com.mobile.components.recycler.SuperRecyclerView;
import com.mobile.products.addcartcomponent.AddCartView;
import com.mobile.products.details.ProductDetailsView;
import com.mobile.products.footerviewcomponent.FooterButtonsView;

import app.ui.state.DataState;

public abstract class ProductDetailsBinding2 extends ViewDataBinding {

    public static final int defaultState = 0;

    @NonNull
    public final AddCartView addCartView;

    @NonNull
    public final TextView addToCartButton;

    @NonNull
    public final TextView backStockReminderButton;

    @NonNull
    public final ScrollViewBinding emptyStateView;

    @NonNull
    public final ErrorStateBinding3 errorState;

    @NonNull
    public final FooterButtonsView footerButtons;

    @NonNull
    public final LinearLayout pdvContentView;

    @NonNull
    public final FrameLayout footerFrameView;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final ConstraintLayout footerContainer;

    @NonNull
    public final SuperRecyclerView recyclerView;

    @NonNull
    public final ShimmerPlaceholderBinding skeletonFooterContainer;


    @Bindable
    public ProductDetailsView productDetails;

    @Bindable
    public DataState config;

    @Bindable
    public Fragment fragment;

    /**
     * Parameters are stored by position, not by name. priceText becomes addToCartButton,
     * deliveryText becomes backStockReminderButton, variantBinding becomes emptyStateView and
     * headerBinding becomes errorState. Likewise rootLayout becomes footerContainer, leftFrame
     * becomes footerFrameView, infoLayout becomes pdvContentView and sizeBinding becomes
     * skeletonFooterContainer. Keep this order when calling it.
     */
    public ProductDetailsBinding2(Object _bindingComponent, View _root, AddCartView addCartView, TextView priceText, TextView deliveryText, ScrollViewBinding variantBinding, ErrorStateBinding3 headerBinding, FooterButtonsView footerButtons, ConstraintLayout rootLayout, FrameLayout leftFrame, FrameLayout rightFrame, LinearLayout infoLayout, SuperRecyclerView recyclerView, ShimmerPlaceholderBinding sizeBinding) {
        // Reserves two local observable field slots in ViewDataBinding for the subclass.
        super(_bindingComponent, _root, 2);
        this.addCartView = addCartView;
        this.addToCartButton = priceText;
        this.backStockReminderButton = deliveryText;
        this.emptyStateView = variantBinding;
        this.errorState = headerBinding;
        this.footerButtons = footerButtons;
        this.footerContainer = rootLayout;
        this.footerFrameView = leftFrame;
        this.rightFrame = rightFrame;
        this.pdvContentView = infoLayout;
        this.recyclerView = recyclerView;
        this.skeletonFooterContainer = sizeBinding;
    }

    public abstract void setProductDetails(@Nullable ProductDetailsView productDetails);

    public abstract void setConfig(@Nullable DataState config);

    public abstract void setFragment(@Nullable Fragment fragment);

    /**
     * DataBindingUtil picks the generated class registered for pdv_fragment. When attachToRoot is
     * true and root is not null, the inflated view is added to root; otherwise root only supplies
     * layout params.
     */
    @NonNull
    public static ProductDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.pdv_fragment, root, attachToRoot);
    }
}
