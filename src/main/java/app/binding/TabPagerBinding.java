package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mobile.authenticator.AuthenticatorView;
import com.mobile.view.error.ErrorView;

/**
 * Holds tabs, a ViewPager2, an error view and an authenticator view under one root. This class
 * does not connect the TabLayout to the pager.
 */
@SuppressWarnings("all")
public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AuthenticatorView authenticatorView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public TabPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AuthenticatorView authenticatorView,
      @NonNull ErrorView errorView, @NonNull View dividerView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.authenticatorView = authenticatorView;
    this.errorView = errorView;
    this.dividerView = dividerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
