/*
 * Data binding for a web page screen that pushes page state into two included bindings. The
 * setters for the page model, the loading state and the activity each mark a bit and request a
 * rebind. executeBindings then observes the page's web content LiveData, builds an error item from
 * the activity and the current content, and passes on only the values that changed. Bits 0x8, 0x10
 * and 0x20 belong to those setters, 0x4 to a change in the observed content, and 0x40 to a full
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.mobile.components.webview.SuperWebView;
import com.mobile.repository.Resource;
import com.mobile.utils.compoundviews.CustomToastLikeView;
import com.mobile.utils.errorstate.ErrorStateBindItem;
import com.mobile.webpages.WebPageViewModel;
import com.zando.android.app.R;

import app.ui.state.ErrorStateFactory;
import app.ui.state.LoadingState;

public final class WebPageBinding2 extends WebPageActivityBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit stays set until the constructor's invalidateAll assigns 0x40.
     */
    public long mDirtyFlags = -1L;

    static {
        // Ten slots: slot 1 includes two layouts into slots 3 and 4, and slots 2 and 5 to 9 are
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"default_state_view", "default_state_view_loading_block_interaction"}, new int[]{3, 4}, new int[]{R.layout.default_state_view, R.layout.default_state_view_loading_block_interaction});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_view, 2);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.noNestedScrollView, 6);
        sViewsWithIds.put(R.id.webview, 7);
        sViewsWithIds.put(R.id.featured_box_container, 8);
        sViewsWithIds.put(R.id.warning, 9);
    }

    public WebPageBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private WebPageBinding2(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is a plain view found by id and is wrapped with IncludedContentBinding.bind only
        // when present; otherwise null is passed.
        super(bindingComponent, root, (DefaultStateViewBinding) bindings[3],
                bindings[2] != null ? IncludedContentBinding.bind((View) bindings[2]) : null,
                (LinearLayout) bindings[8], (ResourceBinding) bindings[4], (CoordinatorLayout) bindings[1],
                (Toolbar) bindings[5], (CustomToastLikeView) bindings[9], (SuperWebView) bindings[7]);
        setContainedBinding(this.defaultStateBinding);
        setContainedBinding(this.includedToolbarBinding);
        this.coordinatorLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared in one locked step, so a setter running during the pass
        // sets a new bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final WebPageViewModel webPage = mWebPage;
        final LoadingState viewModel = mViewModel;
        final AppCompatActivity activity = mActivity;
        ErrorStateBindItem errorStateFactoryCreate = null;
        Resource webPageWebContentGetValue = null;

        // Mask 0x6c covers page, activity, content change and a full pass; the error item needs
        // both activity and content, so an activity change alone also rebuilds it.
        if ((dirtyFlags & 0x6cL) != 0) {
            LiveData webPageWebContent = webPage != null ? webPage.webContent : null;
            // Registering the LiveData as local field 2 means a new value arrives through
            // onFieldChange as bit 0x4 and re-enters this branch.
            updateLiveDataRegistration(2, webPageWebContent);
            Resource webContentValue = webPageWebContent != null ? (Resource) webPageWebContent.getValue() : null;
            // The resource is forwarded only under 0x4c, which leaves out activity. After
            // setActivity alone the flags are 0x20, so the error item and owner are reset but
            // setResource is not called.
            if ((dirtyFlags & 0x4cL) != 0) {
                webPageWebContentGetValue = webContentValue;
            }
            // A new ErrorStateFactory is made on each such pass; webContentValue is null when the
            // page or its content is absent.
            errorStateFactoryCreate = new ErrorStateFactory().create(activity, webContentValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.defaultStateBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            this.defaultStateBinding.setErrorStateItem(errorStateFactoryCreate);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.defaultStateBinding.setOwner(activity);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            this.defaultStateBinding.setResource(webPageWebContentGetValue);
            this.includedToolbarBinding.setResource(webPageWebContentGetValue);
        }
        // The includes run after their values are set so they bind those values in this same pass.
        executeBindingsOn(defaultStateBinding);
        executeBindingsOn(includedToolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (defaultStateBinding.hasPendingBindings()) {
            return true;
        }
        if (includedToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces older bits without skipping any work, since every mask tested in
            // executeBindings includes 0x40.
            mDirtyFlags = 64L;
        }
        defaultStateBinding.invalidateAll();
        includedToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id matches the one its setter passes to notifyPropertyChanged; other ids return
        // false.
        switch (variableId) {
            case 61: {
                setWebPage((WebPageViewModel) variable);
                return true;
            }
            case 26: {
                setViewModel((LoadingState) variable);
                return true;
            }
            case 3: {
                setActivity((AppCompatActivity) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setWebPage(@Nullable WebPageViewModel WebPage) {
        // The field is stored before its bit is set so the scheduled pass reads the new page; the
        // other two setters use the same order.
        this.mWebPage = WebPage;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LoadingState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable AppCompatActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to both includes so their observers share this lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        defaultStateBinding.setLifecycleOwner(lifecycleOwner);
        includedToolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local ids 0 and 1 are the two included bindings and 2 is the observed web content; in
        // each handler only fieldId 0 sets a bit and returns true.
        switch (localFieldId) {
            case 0:
                return onChangeIncludedToolbarBinding((ResourceBinding) object, fieldId);
            case 1:
                return onChangeDefaultStateBinding((DefaultStateViewBinding) object, fieldId);
            case 2:
                return onChangeWebPageWebContent((MediatorLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbarBinding(ResourceBinding IncludedToolbarBinding,
                                                    int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDefaultStateBinding(DefaultStateViewBinding DefaultStateBinding,
                                                 int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWebPageWebContent(MediatorLiveData WebPageWebContent,
                                               int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


}
