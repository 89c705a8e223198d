/*
 * Binds a form screen from six bindable values: login resource, fragment, listener, loading-state
 * view model, dynamic form and form resource. Each setter stores its value, sets one bit in
 * dirtyFlags and schedules a rebind. executeBindings then pushes only the values whose bits are
 * set into the header text, the form container and two included state layouts. The two includes
 * are registered as contained bindings, and invalidation, pending checks, lifecycle owner and
 * execution are passed on to them. Header clicks go through a PositionClickListener to
 * onPositionClick, which hands them to the listener along with the dynamic form.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.ui.state.ErrorStateFactory;
import app.ui.state.LoadingState;
import login.observer.FormListener;
import app.ui.binding2.PositionClickListener;
import app.util.binding.BindingAdapters;
import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.forms.Form;
import com.mobile.newFramework.objects.login.LoginResponse;
import com.mobile.pojo.DynamicFormViewGroup;
import com.mobile.repository.Resource;
import com.mobile.utils.errorstate.ErrorStateBindItem;
import com.zando.android.app.R;

public final class FormFragmentBinding extends FormBindingBase implements PositionClickListener.ItemClickCallback {

    /**
     * Tells mapBindings that the root view (slot 0) includes two layouts whose bindings go into
     * slots 3 and 4 of a nine-slot array. The constructor turns those slots into
     * defaultStateBinding and loadingOverlayBinding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(0,
                new String[]{"default_state_view", "default_state_view_loading_overlay"},
                new int[]{3, 4},
                new int[]{R.layout.default_state_view, R.layout.default_state_view_loading_overlay});

        // Views with these ids are found by id and placed in slots 5 to 8 of the bindings array.
        // Slot 7 is passed to the base class as its View argument.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.noNestedScrollView, 5);
        VIEW_ID_MAP.put(R.id.guide_top, 6);
        VIEW_ID_MAP.put(R.id.guide_content, 7);
        VIEW_ID_MAP.put(R.id.signup_title, 8);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * Taken from slot 3. executeBindings gives it the form resource, view model, error-state item
     * and owner.
     */
    @Nullable
    public final DefaultStateViewBinding defaultStateBinding;
    /**
     * Taken from slot 4. It receives only the login resource.
     */
    @Nullable
    public final ResourceBinding2 loadingOverlayBinding;
    /**
     * Created once in the constructor. It is attached to headerText only on a pass where the
     * full-rebind bit 0x40 is set.
     */
    @Nullable
    public final PositionClickListener clickListener;
    // dirty flag bits: 0x1 loginResource, 0x2 fragment, 0x4 listener, 0x8 viewModel,
    // 0x10 dynamicForm, 0x20 formResource, 0x40 all
    public long dirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks root and fills a nine-slot array using INCLUDES and
     * VIEW_ID_MAP, and the private constructor unpacks that array.
     */
    public FormFragmentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP));
    }

    private FormFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // Slots 7, 2 and 1 are cast and handed to the base constructor. A view of another type in
        // any of these slots fails here with ClassCastException.
        super(bindingComponent,
                root,
                (View) bindings[7],
                (TextView) bindings[2],
                (DynamicFormViewGroup) bindings[1]);
        // Clears the binding tags on the views this binding now holds. The root gets its binding
        // tag through setRootTag instead.
        this.headerText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        this.defaultStateBinding = (DefaultStateViewBinding) bindings[3];
        // Registering each include as a contained binding links it to this binding, so the
        // forwarding done in hasPendingBindings, invalidateAll and setLifecycleOwner covers it.
        setContainedBinding(this.defaultStateBinding);
        this.loadingOverlayBinding = (ResourceBinding2) bindings[4];
        setContainedBinding(this.loadingOverlayBinding);
        this.formContainer.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first full rebind already has a listener to attach to
        // headerText.
        this.clickListener = new PositionClickListener(this, 1);
        // Sets only bit 0x40, and every mask tested in executeBindings includes 0x40, so the first
        // pass binds every view.
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Fields are copied to locals so the null checks and the call see the same values. If
        // either the listener or the form is unset, the click is dropped.
        DynamicFormViewGroup dynamicForm = this.dynamicForm;
        FormListener listener = this.listener;

        boolean listenerNonNull = listener != null;
        boolean dynamicFormNonNull = dynamicForm != null;

        if (listenerNonNull && dynamicFormNonNull) {
            listener.onFieldClick(view, dynamicForm.getDynamicForm());
        }
    }

    @Override
    public final void executeBindings() {

        // Reads and clears the flags under the lock. A setter that runs while binding is in
        // progress sets fresh bits, and those survive for the next pass instead of being wiped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only four of the six values are read here. No mask tests the listener bit 0x4 or the
        // dynamic form bit 0x10, because those two values are read at click time in
        // onPositionClick.
        Resource<LoginResponse> loginResourceValue = this.loginResource;
        Fragment fragment = this.fragment;
        LoadingState viewModel = this.viewModel;
        Resource<Form> formResource = this.formResource;

        // Mask 0x41 means the login resource changed or a full rebind is due. Whenever this mask
        // is non-zero, loginResourceValue1 ends up equal to loginResourceValue, and it is only
        // used in that case.
        long loginResourceFlags = dirtyFlags & 0x41L;
        Resource<LoginResponse> loginResourceValue1 =
                loginResourceFlags != 0L && loginResourceValue != null ? loginResourceValue : null;
        // Mask 0x62 covers the fragment, the form resource and a full rebind, because the error
        // item depends on both the fragment's context and the form resource. A null fragment
        // passes a null context to the factory.
        long errorStateFlags = dirtyFlags & 0x62L;
        boolean visible;
        ErrorStateBindItem errorStateItem;
        Resource<Form> formResourceValue;

        if (errorStateFlags != 0L) {
            Context fragmentViewContext = fragment != null ? fragment.getContext() : null;
            errorStateItem = new ErrorStateFactory().create(fragmentViewContext, formResource);
            // Visibility depends only on the form resource bits (0x60). After setFragment alone,
            // dirtyFlags is 0x2, so the error item is rebuilt but this branch is skipped. The
            // visible value of false is then never applied, because the 0x60 block below is
            // skipped too.
            if ((dirtyFlags & 0x60L) != 0L && formResource != null) {
                visible = formResource.isSuccess();
                formResourceValue = formResource;
            } else {
                formResourceValue = null;
                visible = false;
            }
        } else {
            formResourceValue = null;
            errorStateItem = null;
            visible = false;
        }

        // Mask 0x48 means the view model changed or a full rebind is due.
        long viewModelFlags = dirtyFlags & 0x48L;

        // Only a full rebind attaches the click listener, so ordinary setter-driven passes never
        // touch it.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.headerText.setOnClickListener(this.clickListener);
        }

        // Example: after setFormResource alone, dirtyFlags is 0x20. This block and the error-item
        // block run, while the view model, owner and login blocks are skipped. A null formResource
        // hides the header and passes null to defaultStateBinding, and bindDynamicForm still
        // receives the null value.
        if ((dirtyFlags & 0x60L) != 0L) {
            BindingAdapters.setShowHide(headerText, visible);
            this.defaultStateBinding.setResource(formResourceValue);
            DynamicFormViewGroup.bindDynamicForm(formContainer, formResource);
        }

        if (viewModelFlags != 0L) {
            this.defaultStateBinding.setViewModel(viewModel);
        }

        if (errorStateFlags != 0L) {
            this.defaultStateBinding.setErrorStateItem(errorStateItem);
        }

        // Mask 0x42 means the fragment changed or a full rebind is due. The fragment becomes the
        // owner of the default state binding.
        if ((dirtyFlags & 0x42L) != 0L) {
            this.defaultStateBinding.setOwner(fragment);
        }

        // Both the loading overlay and the form's error map follow the login resource.
        if (loginResourceFlags != 0L) {
            this.loadingOverlayBinding.setResource(loginResourceValue1);
            DynamicFormViewGroup.bindDynamicFormErrorMap(formContainer, loginResourceValue);
        }
        // The included bindings run right after their variables are set, within this same pass.
        ViewDataBinding.executeBindingsOn(defaultStateBinding);
        ViewDataBinding.executeBindingsOn(loadingOverlayBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while this binding or either include has changes not yet applied. This
        // binding's own flags are checked under the lock first.
        synchronized (this) {
            if (dirtyFlags != 0L) {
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
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits instead of adding to them, because 0x40 alone selects
            // every block in executeBindings.
            dirtyFlags = 64L;
        }
        defaultStateBinding.invalidateAll();
        loadingOverlayBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Each numeric id matches the one its setter passes to notifyPropertyChanged. Any other id
        // returns false and changes nothing. The casts are unchecked, so a value of the wrong type
        // throws ClassCastException.
        boolean variableSet = true;
        if (55 == variableId) {
            setLoginResource((Resource) variable);
        } else if (31 == variableId) {
            setFragment((Fragment) variable);
        } else if (54 == variableId) {
            setListener((FormListener) variable);
        } else if (25 == variableId) {
            setViewModel((LoadingState) variable);
        } else if (24 == variableId) {
            setDynamicForm((DynamicFormViewGroup) variable);
        } else if (30 == variableId) {
            setFormResource((Resource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setDynamicForm(@Nullable DynamicFormViewGroup dynamicForm) {
        // Every setter follows the same order: store the field, set its own bit under the lock,
        // notify observers with the matching id, then schedule a rebind. The bit is set before
        // requestRebind so that the scheduled pass sees it.
        this.dynamicForm = dynamicForm;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void setLoginResource(@Nullable Resource<LoginResponse> loginResource) {
        this.loginResource = loginResource;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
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
    public final void setViewModel(@Nullable LoadingState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void setListener(@Nullable FormListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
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
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both includes, so they observe with the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        defaultStateBinding.setLifecycleOwner(lifecycleOwner);
        loadingOverlayBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
