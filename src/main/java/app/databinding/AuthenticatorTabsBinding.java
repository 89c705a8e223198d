/*
 * Holds the views of the news-feed fragment layout. These are an authenticator view, a content
 * container, included error and loading layouts, a tab strip with a view on each side, and a
 * pager. Three bindable variables (host fragment, data state and page contract) live here as
 * protected fields. They are written only through abstract setters that a subclass supplies, and
 * the getters read them back. inflate builds the binding from the layout, and three alias getters
 * expose the tab strip and side views under their layout-id names.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.zando.android.app.R;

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

public abstract class AuthenticatorTabsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final AuthenticatorView authenticatorViewContent;

    @NonNull
    public final ConstraintLayout llNewsFeedTabsContent;

    @NonNull
    public final ErrorStateBinding3 newsFeedErrorScreen;

    @NonNull
    public final SeparatedLayoutBinding newsfeedLoadingScreen;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final ViewPager2 pager;

    /**
     * These fields stay null until the subclass's setters assign them, so each getter below may
     * return null.
     */
    @Bindable
    protected Fragment hostFragment;

    @Bindable
    protected DataState viewModel;

    @Bindable
    protected NewsFeedContract pageModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public AuthenticatorTabsBinding(
            Object bindingComponent,
            View root,
            AuthenticatorView authenticatorViewContent,
            ConstraintLayout llNewsFeedTabsContent,
            ErrorStateBinding3 newsFeedErrorScreen,
            SeparatedLayoutBinding newsfeedLoadingScreen,
            TabLayout tabs,
            View firstDivider,
            View secondDivider,
            ViewPager2 pager
    ) {
        // The third argument is the number of observable fields a subclass may track. Here it is
        // two.
        super(bindingComponent, root, 2);
        this.authenticatorViewContent = authenticatorViewContent;
        this.llNewsFeedTabsContent = llNewsFeedTabsContent;
        this.newsFeedErrorScreen = newsFeedErrorScreen;
        this.newsfeedLoadingScreen = newsfeedLoadingScreen;
        this.tabs = tabs;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.pager = pager;
    }

    public abstract void setFragment(@Nullable Fragment fragment);

    public abstract void setViewModel(@Nullable DataState state);

    public abstract void setPageModel(@Nullable NewsFeedContract model);

    @Nullable
    public Fragment getFragment() {
        return hostFragment;
    }

    @Nullable
    public DataState getViewModel() {
        return viewModel;
    }

    @Nullable
    public NewsFeedContract getPageModel() {
        return pageModel;
    }

    /* The views under their layout ids' names (tl_news_feed, v_start_side, v_end_side), as the
       news feed's tab fade listeners read them. */

    @NonNull
    public TabLayout getScrollContainer() {
        return tabs;
    }

    @NonNull
    public View getVStartSide() {
        return firstDivider;
    }

    @NonNull
    public View getVEndSide() {
        return secondDivider;
    }

    @NonNull
    public static AuthenticatorTabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class registered for this layout, and the result is
        // assigned to this type. A layout whose binding does not extend this class fails with a
        // ClassCastException here.
        return DataBindingUtil.inflate(inflater, R.layout.newsfeed_fragment, root, attachToRoot);
    }
}
