/*
 * Binds a screen built around a dynamic form container, a title view and two included layouts, one
 * for default states and one for a loading overlay. Each setter stores its value, sets one dirty
 * bit and requests a rebind. executeBindings then clears the bits and pushes only the values whose
 * bits are set, with 0x40, set by invalidateAll, standing for everything. The included bindings
 * get their values here and are executed at the end of each pass, and they also follow this
 * binding's invalidation and lifecycle owner. A click on the title view comes back through
 * onPositionClick to the selected form handler.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding2.PositionClickListener;
import app.util.binding.BindingAdapters;
import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.forms.Form;
import com.mobile.pojo.DynamicFormViewGroup;
import com.mobile.repository.Resource;
import com.mobile.utils.errorstate.ErrorStateBindItem;
import com.zando.android.app.R;
import forgotpassword.ViewEventHandler;
import app.ui.state.ErrorStateFactory;
import app.ui.state.LoadingState;

public final class ForgetPasswordFormBinding extends DynamicFormBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    /**
     * Bits as the setters use them: 0x1 selected form, 0x2 fragment, 0x4 resource, 0x8 data
     * source, 0x10 form group, 0x20 form resource, 0x40 everything. Starts at -1 until the
     * constructor's invalidateAll sets it to 0x40.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public final DefaultStateViewBinding defaultStateBinding;
    @Nullable
    public final ResourceBinding2 loadingOverlayBinding;
    @Nullable
    public final PositionClickListener retryClickListener;

    static {
        // Nine slots in all. setIncludes(0, ...) places the two included layouts under the root,
        // view 0, in slots 3 and 4, and VIEW_ID_MAP fills slots 5 to 8.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(9);
        INCLUDED_LAYOUTS.setIncludes(0,
                new String[]{"default_state_view", "default_state_view_loading_overlay"},
                new int[]{3, 4},
                new int[]{R.layout.default_state_view, R.layout.default_state_view_loading_overlay});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.guide_top, 5);
        VIEW_ID_MAP.put(R.id.guide_content, 6);
        VIEW_ID_MAP.put(R.id.forget_password_text_header, 7);
        VIEW_ID_MAP.put(R.id.forget_password_text_sub_header, 8);
    }

    public ForgetPasswordFormBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 9, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private ForgetPasswordFormBinding(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        // Slot 1 is the form container, slot 2 the title view and slot 6 the content guideline;
        // each cast throws ClassCastException if the layout holds another view type there.
        super(bindingComponent, rootView, ((DynamicFormViewGroup) views[1]), ((View) views[6]), ((TextView) views[2]));
        // the header texts and the top guideline are mapped but not bound
        TextView headerView = (TextView) views[7];
        TextView subHeaderView = (TextView) views[8];
        Guideline guideTop = (Guideline) views[5];
        this.formContainer.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.defaultStateBinding = (DefaultStateViewBinding) views[3];
        setContainedBinding(this.defaultStateBinding);
        this.loadingOverlayBinding = (ResourceBinding2) views[4];
        setContainedBinding(this.loadingOverlayBinding);
        this.titleView.setTag(null);
        setRootTag(rootView);
        // Built with this binding as its ItemClickCallback and 1 as its position; it is attached
        // to the title view only on a full rebind.
        this.retryClickListener = new PositionClickListener(this, 1);
        // Must come after both included fields are assigned, because it calls invalidateAll on
        // each of them; it also replaces the initial -1 with 0x40 so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Both fields are read into locals once. The handler runs only when a selected form and a
        // form group are both set, and the position argument is not used.
        final ViewEventHandler selectedForm = this.selectedForm;
        final DynamicFormViewGroup formGroup = this.formGroup;
        if (selectedForm != null && formGroup != null) {
            selectedForm.handleViewEvent(view, formGroup.getDynamicForm());
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means setters called during this pass
            // mark work for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Fragment fragment = this.fragment;                                        // 2L
        final Resource resource = this.resource;                                        // 4L
        final LoadingState dataSource = this.dataSource;                                // 8L
        final Resource<Form> formResource = this.formResource;                          // 32L

        final boolean formResourceHasContent;
        final ErrorStateBindItem errorState;
        final Context context;

        {
            // Mask 0x62 is fragment, form resource or everything. The error state depends on the
            // fragment's context and on formResource, so a change to either rebuilds it; a null
            // fragment gives a null context.
            if ((dirtyFlags & 0x62L) != 0) {
                {
                    context = fragment != null ? fragment.getContext() : null;
                    errorState = new ErrorStateFactory().create(context, formResource);
                }

                // hasContent is read only when formResource itself or everything changed. A
                // fragment-only change leaves the flag false, which the show/hide call never sees
                // because that call also needs bit 0x60.
                if ((dirtyFlags & 0x60L) != 0 && formResource != null) {
                    formResourceHasContent = formResource.hasContent();
                } else {
                    formResourceHasContent = false;
                }
            } else {
                context = null;
                errorState = null;
                formResourceHasContent = false;
            }
        }

        // For example, setFormResource alone sets 0x20, which passes masks 0x62 and 0x60. The
        // form, the default-state resource, the title visibility and the error state are rebound,
        // while the 0x44, 0x48 and 0x42 blocks are skipped.
        if ((dirtyFlags & 0x60L) != 0) {
            DynamicFormViewGroup.bindDynamicForm(this.formContainer, formResource);
            this.defaultStateBinding.setResource(formResource);
            BindingAdapters.setShowHide(this.titleView, formResourceHasContent);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            DynamicFormViewGroup.bindDynamicFormErrorMap(this.formContainer, resource);
            this.loadingOverlayBinding.setResource(resource);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.defaultStateBinding.setViewModel(dataSource);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.defaultStateBinding.setErrorStateItem(errorState);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.defaultStateBinding.setOwner(fragment);
        }
        // Bit 0x40 is set only by invalidateAll, so the listener is attached on the first pass and
        // on later full rebinds.
        if ((dirtyFlags & 0x40L) != 0) {
            this.titleView.setOnClickListener(this.retryClickListener);
        }
        // Runs the included bindings after their variables were set above, so they bind the new
        // values in this same pass.
        executeBindingsOn(this.defaultStateBinding);
        executeBindingsOn(this.loadingOverlayBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        this.defaultStateBinding.invalidateAll();
        this.loadingOverlayBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setSelectedForm(@Nullable ViewEventHandler selectedForm) {
        this.selectedForm = selectedForm;
        // Bit 0x1, like 0x10 for the form group, feeds no block in executeBindings. These values
        // are read only when a click arrives, and the bits just keep hasPendingBindings true until
        // the next pass.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public final void setFormGroup(@Nullable DynamicFormViewGroup formGroup) {
        this.formGroup = formGroup;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void setFormResource(@Nullable Resource<Form> formResource) {
        this.formResource = formResource;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void setFragment(@Nullable Fragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void setResource(@Nullable Resource resource) {
        this.resource = resource;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public final void setDataSource(@Nullable LoadingState dataSource) {
        this.dataSource = dataSource;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Each known id goes to the setter that notifies that same id. Any other id returns false,
        // and a value of the wrong type throws ClassCastException.
        if (29 == variableId) {
            setSelectedForm((ViewEventHandler) object);
        } else if (24 == variableId) {
            setFormGroup((DynamicFormViewGroup) object);
        } else if (30 == variableId) {
            setFormResource((Resource<Form>) object);
        } else if (31 == variableId) {
            setFragment((Fragment) object);
        } else if (43 == variableId) {
            setResource((Resource) object);
        } else if (25 == variableId) {
            setDataSource((LoadingState) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or either included binding has work of its own.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (defaultStateBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingOverlayBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so both included bindings share this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        defaultStateBinding.setLifecycleOwner(lifecycleOwner);
        loadingOverlayBinding.setLifecycleOwner(lifecycleOwner);
    }

}
