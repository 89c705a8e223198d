/*
 * Holds a ScrollView root, a continue-shopping Button and a nested RecentlyViewedBaseBinding, all
 * passed in by the caller. The constructor's parameter names differ from the fields, which are
 * filled by position.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.Button;

public final class ScrollViewBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btContinueShopping;

  @NonNull
  public final RecentlyViewedBaseBinding recentlyViewPdvnf;

  public ScrollViewBinding(@NonNull ScrollView rootView, @NonNull Button mActionButton,
      @NonNull RecentlyViewedBaseBinding mProductsLoadedLayout) {
    this.rootView = rootView;
    this.btContinueShopping = mActionButton;
    this.recentlyViewPdvnf = mProductsLoadedLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
