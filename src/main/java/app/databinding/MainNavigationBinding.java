/*
 * Abstract data-binding holder for the main navigation screen. It has a content container, a
 * bottom navigation view, a divider, nested header and footer bindings, two layout containers and
 * a toast-like view, plus one bindable WarningMessage. Subclasses implement setWarningMessage, and
 * getWarningMessage returns the stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mobile.utils.compoundviews.CustomToastLikeView;
import com.mobile.utils.ui.WarningMessage;

public abstract class MainNavigationBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    /**
     * footerBinding and headerBinding are nested bindings for included layouts rather than views,
     * so the inner views are reached through their own fields.
     */
    @NonNull
    public final ButtonTextBaseBinding footerBinding;

    @NonNull
    public final BottomNavigationView navigationView;

    @NonNull
    public final View divider;

    @NonNull
    public final SearchToolbarBinding headerBinding;

    @NonNull
    public final ConstraintLayout constraintContainer;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final CustomToastLikeView toastView;

    /**
     * Protected rather than public, so code outside the package and subclasses reads it through
     * getWarningMessage.
     */
    @Bindable
    protected WarningMessage warningMessage;

    public MainNavigationBinding(Object _bindingComponent, View _root, FrameLayout container
        , ButtonTextBaseBinding footerBinding
        , BottomNavigationView navigationView
        , View divider
        , SearchToolbarBinding headerBinding
        , ConstraintLayout constraintContainer
        , CoordinatorLayout coordinatorLayout
        , CustomToastLikeView toastView) {
        // Passes 1 as the local field count, which reserves one slot for an observed field in the
        // superclass.
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.footerBinding = footerBinding;
        this.navigationView = navigationView;
        this.divider = divider;
        this.headerBinding = headerBinding;
        this.constraintContainer = constraintContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.toastView = toastView;
    }

    @Nullable
    public WarningMessage getWarningMessage() {
        return warningMessage;
    }

    public abstract void setWarningMessage(@Nullable WarningMessage warningMessage);
}
