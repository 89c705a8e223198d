/*
 * Binds the login form screen: it maps its views and two included state layouts, keeps six
 * variables, and on each rebind pushes only the values whose dirty bits are set into views and
 * into the included bindings. Each setter stores its value, sets a bit in dirtyFlags and requests
 * a rebind. executeBindings snapshots and clears those bits under the lock, applies the changes,
 * then runs the included bindings. Clicks on three views go through PositionClickListener stubs to
 * onPositionClick, which forwards them to the FormListener held in viewModel.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.forms.Form;
import com.mobile.newFramework.objects.login.LoginResponse;
import com.mobile.pojo.DynamicFormViewGroup;
import com.mobile.repository.Resource;
import com.mobile.utils.errorstate.ErrorStateBindItem;
import com.zando.android.app.R;

import app.util.binding.BindingAdapters;
import app.ui.binding2.PositionClickListener;
import app.ui.state.ErrorStateFactory;
import app.ui.state.LoadingState;
import login.observer.FormListener;

public final class FormLoginFragmentBinding extends DynamicFormBinding2 implements PositionClickListener.ItemClickCallback {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Thirteen slots are mapped in total. Slot 1, the ConstraintLayout, hosts the two included
    // layouts at slots 7 and 8, and the four views listed in sViewsWithIds fill slots 9 to 12.
    ViewDataBinding.IncludedLayouts _sIncludes =
        new ViewDataBinding.IncludedLayouts(13);
    _sIncludes.setIncludes(1,
        new String[]{"default_state_view", "default_state_view_loading_overlay"},
        new int[]{7, 8},
        new int[]{R.layout.default_state_view,
            R.layout.default_state_view_loading_overlay});
    sIncludes = _sIncludes;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guide_top, 9);
    sViewsWithIds.put(R.id.guide_bottom, 10);
    sViewsWithIds.put(R.id.guide_content, 11);
    sViewsWithIds.put(R.id.login_email_title, 12);
  }

  // Included layouts
  @Nullable
  public final DefaultStateViewBinding errorStateBinding;
  @Nullable
  public final ResourceBinding2 formStateBinding;
  // Listener Stubs
  @Nullable
  public final PositionClickListener mCallback1;
  @Nullable
  public final PositionClickListener mCallback3;
  @Nullable
  public final PositionClickListener mCallback2;
  /**
   * The dirty bits are 0x1 fragment, 0x2 formGroup, 0x4 loginResource, 0x8 viewModel, 0x10
   * listener, 0x20 formResource and 0x80 full rebind. Starting at -1 sets every bit, so the
   * binding counts as dirty from construction; the constructor's invalidateAll then narrows this
   * to 0x80.
   */
  public long dirtyFlags = -1L;

  public FormLoginFragmentBinding(@NonNull View root,
                                  @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FormLoginFragmentBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
    super(bindingComponent, root, (View) bindings[11], (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (ScrollView) bindings[0]
        , (DynamicFormViewGroup) bindings[2]);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.messageView.setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    this.errorStateBinding = (DefaultStateViewBinding) bindings[7];
    // Registering the included binding as contained routes its rebind requests through this
    // binding.
    setContainedBinding(this.errorStateBinding);
    this.formStateBinding = (ResourceBinding2) bindings[8];
    setContainedBinding(this.formStateBinding);
    this.buttonView.setTag(null);
    this.scrollView.setTag(null);
    this.dynamicForm.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    mCallback3 = new PositionClickListener(this, 3);
    mCallback2 = new PositionClickListener(this, 2);
    // This must run after the stubs exist, because the first executeBindings under bit 0x80
    // installs them as click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This is an assignment, not an OR: any pending bits are replaced by 0x80. Every mask in
      // executeBindings includes 0x80, so all view updates still run.
      dirtyFlags = 0x80L;
    }
    errorStateBinding.invalidateAll();
    formStateBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (errorStateBinding.hasPendingBindings()) {
      return true;
    }
    if (formStateBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Maps each variable id to its setter. Id 52 takes a FormListener through setViewModel, and id
    // 25 takes a LoadingState through setListener. A value of the wrong type fails its cast, and
    // unknown ids return false.
    if (31 == variableId) {
      setFragment((Fragment) variable);
    } else if (24 == variableId) {
      setFormGroup((DynamicFormViewGroup) variable);
    } else if (53 == variableId) {
      setLoginResource((Resource<LoginResponse>) variable);
    } else if (52 == variableId) {
      setViewModel((FormListener) variable);
    } else if (25 == variableId) {
      setListener((LoadingState) variable);
    } else if (30 == variableId) {
      setFormResource((Resource<Form>) variable);
    } else if (33 == variableId) {
      boolean loginSuccess = (boolean) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFormGroup(@Nullable DynamicFormViewGroup FormGroup) {
    this.formGroup = FormGroup;
    synchronized (this) {
      // 0x2 appears in no mask in executeBindings, so a new formGroup changes no view; it is read
      // only when a click is handled.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable LoadingState Listener) {
    this.listener = Listener;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable FormListener viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // As with formGroup, 0x8 triggers no view update; the FormListener is read at click time in
      // onPositionClick.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  public void setFragment(@Nullable Fragment Fragment) {
    this.fragment = Fragment;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public void setLoginResource(@Nullable Resource<LoginResponse> LoginResource) {
    this.loginResource = LoginResource;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  @Override
  public void setFormResource(@Nullable Resource<Form> FormResource) {
    this.formResource = FormResource;
    synchronized (this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    errorStateBinding.setLifecycleOwner(lifecycleOwner);
    formStateBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local observable fields are registered, so there is never a field change to handle and
    // the method reports false.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags under the lock means a setter that runs during this pass sets
    // its bits for the next pass instead of having them lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Fragment fragment = this.fragment;
    Resource<LoginResponse> loginResource = this.loginResource;
    LoadingState listener = this.listener;
    boolean boolean$loginSuccess = false;
    Resource<Form> formResource = this.formResource;
    boolean boolean$loginSuccess1 = false;
    Context fragmentGetContext = null;
    ErrorStateBindItem formResourceOnErrorInflate = null;
    fragmentGetContext = fragment != null ? fragment.getContext() : null;
    // 0xa1 covers fragment (0x1), formResource (0x20) or a full rebind (0x80), which are the
    // inputs to the error-state item. For example, setFragment alone leaves flags at 0x1, and 0x1
    // & 0xa1 = 0x1, so the item is rebuilt.
    if ((dirtyFlags & 0xa1L) != 0) {

      formResourceOnErrorInflate = new ErrorStateFactory().create(fragmentGetContext, formResource);
    }
    if ((dirtyFlags & 0xa0L) != 0) {

      // With no formResource the success flag stays false, so both show/hide calls below receive
      // false.
      if (formResource != null) {
        boolean$loginSuccess1 = formResource.isSuccess();
        boolean$loginSuccess = boolean$loginSuccess1;
      }
    }
    // Only invalidateAll sets 0x80, so the click listeners and the button text are installed once
    // per full rebind.
    if ((dirtyFlags & 0x80L) != 0) {

      this.titleView.setOnClickListener(mCallback2);
      this.subtitleView.setOnClickListener(mCallback1);
      this.messageView.setOnClickListener(mCallback3);
      // The app_name_placeholder string fills the format argument of ph_new_on_galtetia.
      TextViewBindingAdapter.setText(this.buttonView, this.buttonView.getResources().getString(R.string.ph_new_on_galtetia, this.buttonView.getResources().getString(R.string.app_name_placeholder)));
    }
    if ((dirtyFlags & 0xa0L) != 0) {

      BindingAdapters.setShowHide(this.titleView, boolean$loginSuccess);
      BindingAdapters.setShowHide(this.subtitleView, boolean$loginSuccess);
      this.errorStateBinding.setResource(formResource);
      DynamicFormViewGroup.bindDynamicForm(this.dynamicForm, formResource);
    }
    if ((dirtyFlags & 0x90L) != 0) {

      this.errorStateBinding.setViewModel(listener);
    }
    if ((dirtyFlags & 0xa1L) != 0) {

      this.errorStateBinding.setErrorStateItem(formResourceOnErrorInflate);
    }
    if ((dirtyFlags & 0x81L) != 0) {

      this.errorStateBinding.setOwner(fragment);
    }
    if ((dirtyFlags & 0x84L) != 0) {

      // Under 0x84, the login result goes to the form-state binding, and the dynamic form gets
      // that result's error map applied.
      this.formStateBinding.setResource(loginResource);
      DynamicFormViewGroup.bindDynamicFormErrorMap(this.dynamicForm, loginResource);
    }
    // The included bindings run last so that the variables just set on them take effect in this
    // same pass.
    executeBindingsOn(errorStateBinding);
    executeBindingsOn(formStateBinding);
  }
  // Listener Stub Implementations
  @Override
  public final void onPositionClick(int sourceId, View callbackArg_0) {
    // Each case copies fields into locals before the null checks, so the references that were
    // checked are the ones used even if a setter runs meanwhile.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // formGroup
        DynamicFormViewGroup formGroup = this.formGroup;
        // listener
        FormListener listener = this.viewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // formGroup != null
        boolean formGroupJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        formGroupJavaLangObjectNull = (formGroup) != (null);
        // A click with no FormListener or no form group is ignored. Case 1 submits the current
        // dynamic form, and case 2 also passes the clicked view.
        if (listenerJavaLangObjectNull) {
          if (formGroupJavaLangObjectNull) {


            listener.onSubmitForm(formGroup.getDynamicForm());
          }
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // formGroup
        DynamicFormViewGroup formGroup = this.formGroup;
        // listener
        FormListener listener = this.viewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // formGroup != null
        boolean formGroupJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        formGroupJavaLangObjectNull = (formGroup) != (null);
        if (listenerJavaLangObjectNull) {
          if (formGroupJavaLangObjectNull) {


            listener.onSecondaryClick(callbackArg_0, formGroup.getDynamicForm());
          }
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // listener
        FormListener listener = this.viewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


          listener.onRegisterClick();
        }
        break;
      }
    }
  }
}
