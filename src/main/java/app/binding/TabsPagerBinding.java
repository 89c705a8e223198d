package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mobile.authenticator.AuthenticatorView;

/**
 * The root is a LinearLayout. Nothing here links tabLayout to viewPager; callers must connect
 * them.
 */
public final class TabsPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AuthenticatorView authenticatorView;

  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public TabsPagerBinding(@NonNull final LinearLayout rootLayout,
      @NonNull final AuthenticatorView authenticatorView, @NonNull final View divider,
      @NonNull final TabLayout tabLayout, @NonNull final ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.authenticatorView = authenticatorView;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
