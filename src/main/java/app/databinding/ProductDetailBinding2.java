/*
 * Data binding for a product detail page that maps its views, binds an optional empty state view
 * and an optional shimmer placeholder, and drives an included error state binding from a fragment,
 * a product details view and a config value. Each setter stores its value, sets a bit in
 * dirtyFlags under the lock and requests a rebind. A LiveData taken from the product details view
 * is registered in slot 1, so each new value also sets a bit through onFieldChange.
 * executeBindings takes and clears the bits, derives the error state from the loaded resource, and
 * passes only the inputs whose bits are set to the error state binding before running its pending
 * bindings.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;
import com.mobile.components.recycler.SuperRecyclerView;
import com.mobile.error.ErrorStateItem;
import com.mobile.jdomain.common.Resource;
import com.mobile.jdomain.usecases.pdv.FetchProductCompleteUseCase;
import com.mobile.newFramework.objects.product.pojo.ProductComplete;
import com.mobile.products.addcartcomponent.AddCartView;
import com.mobile.products.details.ProductDetailsView;
import com.mobile.products.footerviewcomponent.FooterButtonsView;
import com.zando.android.app.R;

import app.ui.state.DataState;
import com.mobile.error.ErrorStateMapper;

/**
 * dirtyFlags bits: 0x1 is an error state field change, 0x2 a product LiveData change, 0x4 the
 * fragment, 0x8 the product details, 0x10 the config, and 0x20 a full rebind.
 */
public final class ProductDetailBinding2 extends ProductDetailsBinding2 {

    // region variables
    public long dirtyFlags = -1L;

    /**
     * Thirteen slots match the count passed to mapBindings; slot 0 holds one include,
     * default_state_view_ca, placed at index 4.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        includedLayouts.setIncludes(0, new String[]{"default_state_view_ca"}, new int[]{4}, new int[]{R.layout.default_state_view_ca});
        // Each id maps a view to its index in the bindings array; the constructor casts each index
        // to the type it expects, so a view of another type fails with ClassCastException.
        viewsWithIds.put(R.id.skeleton_footer_container, 2);
        viewsWithIds.put(R.id.empty_state_view, 3);
        viewsWithIds.put(R.id.pdv_content_view, 5);
        viewsWithIds.put(R.id.rv_product_details, 6);
        viewsWithIds.put(R.id.footer_container, 7);
        viewsWithIds.put(R.id.footerButtonsView, 8);
        viewsWithIds.put(R.id.footer_frame_view, 9);
        viewsWithIds.put(R.id.add_to_cart_button, 10);
        viewsWithIds.put(R.id.back_stock_reminder_button, 11);
        viewsWithIds.put(R.id.add_cart_view, 12);
    }
    // endregion

    public ProductDetailBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    private ProductDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // bindings[3] and bindings[2] may be null, which gives a null empty state binding and a
        // null placeholder; bindings[4] is the included error state binding.
        super(bindingComponent, root,
                (AddCartView) bindings[12],
                (TextView) bindings[10],
                (TextView) bindings[11],
                bindEmptyStateView(bindings[3]),
                (ErrorStateBinding3) bindings[4],
                (FooterButtonsView) bindings[8],
                (ConstraintLayout) bindings[7],
                (FrameLayout) bindings[9],
                (FrameLayout) bindings[0],
                (LinearLayout) bindings[5],
                (SuperRecyclerView) bindings[6],
                bindings[2] != null ? new ShimmerPlaceholderBinding((ShimmerFrameLayout) bindings[2]) : null);
        // Registers the include as a child of this binding, so its rebinding is tied to this one.
        setContainedBinding(this.errorState);
        ((FrameLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        setRootTag(root);
        // Runs last because it touches errorState, which super has only just assigned.
        invalidateAll();
    }

    /**
     * Binds the optional empty state view, failing when one of its required children is missing.
     */
    @Nullable
    private static ScrollViewBinding bindEmptyStateView(@Nullable Object view) {
        // A null view means the layout has no empty state view, which yields a null binding.
        if (view == null) {
            return null;
        }
        View emptyStateRoot = (View) view;
        // id always holds the last id looked up, so the exception names the first missing child;
        // for example, a found button with a missing image throws with the name of
        // iv_pdv_empty_state.
        int id = R.id.bt_pdv_empty_state;
        Button button = (Button) ViewBindings.findChildViewById(emptyStateRoot, R.id.bt_pdv_empty_state);
        if (button != null) {
            id = R.id.iv_pdv_empty_state;
            if ((AppCompatImageView) ViewBindings.findChildViewById(emptyStateRoot, R.id.iv_pdv_empty_state) != null) {
                id = R.id.recently_view_pdvnf;
                View recentlyViewedView = ViewBindings.findChildViewById(emptyStateRoot, R.id.recently_view_pdvnf);
                if (recentlyViewedView != null) {
                    // Only the button and the recently viewed binding are kept; the image and the
                    // two texts are only checked for presence. The recently viewed view is bound
                    // with the default binding component as layout recently_viewed_widget.
                    RecentlyViewedBaseBinding recentlyViewed = (RecentlyViewedBaseBinding) ViewDataBinding.bind(
                            DataBindingUtil.getDefaultComponent(), recentlyViewedView, R.layout.recently_viewed_widget);
                    id = R.id.tv_pdv_empty_state_subtitle;
                    if ((TextView) ViewBindings.findChildViewById(emptyStateRoot, R.id.tv_pdv_empty_state_subtitle) != null) {
                        id = R.id.tv_pdv_empty_state_title;
                        if ((TextView) ViewBindings.findChildViewById(emptyStateRoot, R.id.tv_pdv_empty_state_title) != null) {
                            return new ScrollViewBinding((ScrollView) emptyStateRoot, button, recentlyViewed);
                        }
                    }
                }
            }
        }
        String resourceName = emptyStateRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Ids 31, 59 and 26 route to the matching setters, so both paths set the same dirty bits; any
     * other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (31 == variableId) {
            setFragment((Fragment) variable);
        } else if (59 == variableId) {
            setProductDetails((ProductDetailsView) variable);
        } else if (26 == variableId) {
            setConfig((DataState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, so a full rebind also redraws the error
        // state.
        this.errorState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, so a caller waiting on this binding also waits
        // for the error state.
        if (this.errorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the error state include and slot 1 the LiveData registered in executeBindings;
        // only field id 0 of either marks this binding dirty and returns true.
        switch (localFieldId) {
            case 0:
                return onErrorObserveResultToShowErrorBinding3((ErrorStateBinding3) object, fieldId);
            case 1:
                return onFetchProductDetailsUseCaseGetProductCompleteResultData((LiveData<FetchProductCompleteUseCase.FetchProductCompleteState.Loaded>) object, fieldId);
        }
        return false;
    }

    private boolean onErrorObserveResultToShowErrorBinding3(ErrorStateBinding3 showError, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onFetchProductDetailsUseCaseGetProductCompleteResultData(LiveData<FetchProductCompleteUseCase.FetchProductCompleteState.Loaded> productCompleteData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable Fragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setProductDetails(@Nullable ProductDetailsView productDetails) {
        this.productDetails = productDetails;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setConfig(@Nullable DataState config) {
        this.config = config;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so changes made while binding set new
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Fragment fragment = this.fragment;
        ErrorStateItem showError = null;
        Resource<ProductComplete> productCompleteResource = null;
        ProductDetailsView productDetails = this.productDetails;
        DataState config = this.config;
        Context context = null;
        LiveData<FetchProductCompleteUseCase.FetchProductCompleteState.Loaded> productCompleteData = null;
        FetchProductCompleteUseCase.FetchProductCompleteState.Loaded productCompleteValue = null;
        Resource<ProductComplete> resource = null;

        // 0x2e covers a full rebind, the fragment, the product details and a LiveData change,
        // which are the inputs that can alter the context or the resource.
        if ((dirtyFlags & 0x2eL) != 0) {
            if (fragment != null) {
                context = fragment.getContext();
            }
            if (productDetails != null) {
                productCompleteData = productDetails.getFavoriteState();
            }
            // Registering slot 1 here makes each new LiveData value call onFieldChange(1, ...),
            // which sets 0x2 and requests another pass.
            updateLiveDataRegistration(1, productCompleteData);

            if (productCompleteData != null) {
                productCompleteValue = productCompleteData.getValue();
            }
            if (productCompleteValue != null) {
                resource = productCompleteValue.getResource();
            }

            // Called even when context or resource is null, for example before the fragment or its
            // data is set.
            // A product the shop doesn't have (code 10) shows the page's own empty state instead.
            showError = resource != null && Integer.valueOf(10).equals(resource.getCode()) ? null : ErrorStateMapper.map(context, resource);
            // 0x2a is a full rebind, a product details change or a LiveData change; a fragment
            // change alone does not hand the resource on.
            if ((dirtyFlags & 0x2aL) != 0) {
                productCompleteResource = resource;
            }
        }
        // Each input goes to the include only when a bit it depends on is set. Example: after
        // setFragment alone the flags are 0x4, so the error state and the owner are updated, while
        // setErrorActions and setResource are skipped.
        if ((dirtyFlags & 0x30L) != 0) {
            this.errorState.setErrorActions(config);
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            this.errorState.setErrorState(showError);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.errorState.setOwner(fragment);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.errorState.setResource(productCompleteResource);
        }

        // Runs the include's pending bindings now, within this binding's pass.
        executeBindingsOn(this.errorState);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The include gets the same lifecycle owner, so its LiveData observers follow this
        // binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.errorState.setLifecycleOwner(lifecycleOwner);
    }
}
