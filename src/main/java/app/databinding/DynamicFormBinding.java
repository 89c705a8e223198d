/*
 * Abstract data-binding holder for a dynamic form screen: a form container, a progress view and a
 * title view, plus six bindable variables that subclasses store through the abstract setters. The
 * local field count of zero passed to super means none of these variables is watched as an
 * observable field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.forms.Form;
import com.mobile.pojo.DynamicFormViewGroup;
import com.mobile.repository.Resource;

import forgotpassword.ViewEventHandler;
import app.ui.state.LoadingState;

public abstract class DynamicFormBinding extends ViewDataBinding {
    /**
     * Assigned 0 in the static initializer rather than at declaration, so it is not a compile-time
     * constant and readers get the field's value at run time instead of an inlined copy.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final DynamicFormViewGroup formContainer;

    @NonNull
    public final View progressView;

    @NonNull
    public final TextView titleView;

    @Bindable
    public DynamicFormViewGroup formGroup;
    @Bindable
    public Fragment fragment;
    @Bindable
    public LoadingState dataSource;
    @Bindable
    public ViewEventHandler selectedForm;
    /**
     * formResource is typed Resource<Form>, while resource is a raw Resource, so setResource
     * accepts a Resource of any payload type without a generic check.
     */
    @Bindable
    public Resource<Form> formResource;
    @Bindable
    public Resource resource;

    static {
        DEFAULT_VALUE = 0;
    }

    public DynamicFormBinding(Object _bindingComponent, View _root,
            DynamicFormViewGroup formContainer, View progressView, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.formContainer = formContainer;
        this.progressView = progressView;
        this.titleView = titleView;
    }

    public abstract void setFormGroup(@Nullable DynamicFormViewGroup formGroup);

    public abstract void setFragment(@Nullable Fragment fragment);

    public abstract void setDataSource(@Nullable LoadingState dataSource);

    public abstract void setSelectedForm(@Nullable ViewEventHandler viewEventHandler);

    public abstract void setFormResource(@Nullable Resource<Form> formResource);

    public abstract void setResource(@Nullable Resource resource);
}
