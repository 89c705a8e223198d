/*
 * Declares the data-binding base for a dynamic form screen. It has fixed views for a title,
 * subtitle, message, button, scroll view and DynamicFormViewGroup. It also has bindable variables
 * for the form and login resources, the fragment, a loading state, a form listener and a form
 * group. The class is abstract, so a concrete subclass supplies the setters that store these
 * variables and trigger rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.forms.Form;
import com.mobile.newFramework.objects.login.LoginResponse;
import com.mobile.pojo.DynamicFormViewGroup;
import com.mobile.repository.Resource;
import login.observer.FormListener;
import app.ui.state.LoadingState;

public abstract class DynamicFormBinding2 extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    @NonNull
    public final View rootView;
    @Bindable
    public Resource<Form> formResource;
    @Bindable
    public Fragment fragment;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView buttonView;
    @NonNull
    public final ScrollView scrollView;
    @Bindable
    public DynamicFormViewGroup formGroup;
    @Bindable
    public LoadingState listener;
    @NonNull
    public final DynamicFormViewGroup dynamicForm;
    @Bindable
    public FormListener viewModel;
    @Bindable
    public Resource<LoginResponse> loginResource;

    /**
     * view is the layout root handed to the base class, while rootView is a separate view kept as
     * a field.
     */
    public DynamicFormBinding2(Object bindingComponent, View view, View rootView, TextView titleView, TextView subtitleView, TextView messageView, TextView buttonView, ScrollView scrollView, DynamicFormViewGroup dynamicForm) {
        // The third argument is the number of observable local fields the base class tracks, and 0
        // means none are watched.
        super(bindingComponent, view, 0);
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.messageView = messageView;
        this.buttonView = buttonView;
        this.scrollView = scrollView;
        this.dynamicForm = dynamicForm;
    }

    public abstract void setFormGroup(@Nullable DynamicFormViewGroup dynamicFormViewGroup);

    public abstract void setListener(@Nullable LoadingState loadingState);

    public abstract void setFormResource(@Nullable Resource<Form> resource);

    public abstract void setFragment(@Nullable Fragment fragment);

    public abstract void setViewModel(@Nullable FormListener formViewModel);

    public abstract void setLoginResource(@Nullable Resource<LoginResponse> resource);

    static {
        DEFAULT_FLAG = 0;
    }
}
