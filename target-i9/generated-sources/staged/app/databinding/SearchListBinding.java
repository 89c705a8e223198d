package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Holds the search input, the empty-state text and the list, all resolved by the caller.
 */
public final class SearchListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText searchInput;

  /**
   * The custom-font TextView, not the platform one.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView list;

  public SearchListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText searchInput,
      @NonNull TextView emptyView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.emptyView = emptyView;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
