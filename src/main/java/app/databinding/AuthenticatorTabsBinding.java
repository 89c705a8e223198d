package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.newsfeed.NewsFeedContract;

import com.google.android.material.tabs.TabLayout;
import com.mobile.authenticator.AuthenticatorView;
import app.ui.state.DataState;

/**
 * Base binding for the tabbed screen with a pager. A subclass supplies the setters for the three
 * bindable variables.
 */
public abstract class AuthenticatorTabsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final AuthenticatorView authenticatorView;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Included layouts are exposed as their own bindings.
     */
    @NonNull
    public final ErrorStateBinding3 toolbarLayout;

    @NonNull
    public final SeparatedLayoutBinding skeletonLayout;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final ViewPager2 pager;

    @Bindable
    public Fragment hostFragment;

    @Bindable
    public DataState viewModel;

    @Bindable
    public NewsFeedContract pageModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public AuthenticatorTabsBinding(
            Object bindingComponent,
            View root,
            AuthenticatorView authenticatorView,
            ConstraintLayout container,
            ErrorStateBinding3 toolbarLayout,
            SeparatedLayoutBinding skeletonLayout,
            TabLayout tabs,
            View firstDivider,
            View secondDivider,
            ViewPager2 pager
    ) {
        // 2 is the number of observable slots the base binding reserves for this layout.
        super(bindingComponent, root, 2);
        this.authenticatorView = authenticatorView;
        this.container = container;
        this.toolbarLayout = toolbarLayout;
        this.skeletonLayout = skeletonLayout;
        this.tabs = tabs;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.pager = pager;
    }

    /**
     * Null is accepted for each of these variables.
     */
    public abstract void setFragment(@Nullable Fragment fragment);

    public abstract void setViewModel(@Nullable DataState state);

    public abstract void setPageModel(@Nullable NewsFeedContract model);
}
