/*
 * Data-binding base for the recent_searches_fragment layout, exposing its views as fields and a
 * bindable RecentSearchesViewModel variable. Since the class is abstract, inflate through
 * DataBindingUtil yields a subclass instance, and that subclass provides setRecentSearches.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.components.customfontviews.TextView;
import com.mobile.jalrotor.recentsearches.RecentSearchesViewModel;
import com.zando.android.app.jalrotor.R;

public abstract class RecentSearchesBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayoutCompat recentSearchListLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View errorContainerLayout;

  /**
   * Shown while the recent searches load.
   */
  @NonNull
  public final View loadingLayout;

  @Bindable
  public RecentSearchesViewModel recentSearches;

  public RecentSearchesBinding(Object _bindingComponent, View _root,
      View rootView, FrameLayout leftContainer, FrameLayout rightContainer, TextView titleView,
      LinearLayoutCompat listContainer, RecyclerView recyclerView, View loadingLayout) {
    super(_bindingComponent, _root, 0);
    // errorContainerLayout takes the constructor's rootView argument, which is separate from the
    // _root passed to super. Likewise, listContainer is stored as recentSearchListLayout.
    this.errorContainerLayout = rootView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.titleView = titleView;
    this.recentSearchListLayout = listContainer;
    this.recyclerView = recyclerView;
    this.loadingLayout = loadingLayout;
  }

  public abstract void setRecentSearches(@Nullable RecentSearchesViewModel recentSearches);

  @NonNull
  public static RecentSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes, attachToRoot is passed straight to the inflater, so
    // attaching is left to DataBindingUtil.
    return DataBindingUtil.inflate(inflater, R.layout.recent_searches_fragment, root, attachToRoot);
  }
}
