/*
 * Data-binding class for the seller_kpi_block layout, holding three TextViews and a RecyclerView,
 * with no bindable variables. inflate hands the work to DataBindingUtil, which inflates the layout
 * and returns its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

public abstract class SellerKpiBinding extends ViewDataBinding {
  /**
   * Assigned 0 in the static block, the same count of observed local fields that is passed to the
   * superclass.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final TextView containerTitle;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sellerTitle;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public SellerKpiBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
      TextView containerTitle, TextView emptyText, TextView sellerTitle) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.containerTitle = containerTitle;
    this.emptyText = emptyText;
    this.sellerTitle = sellerTitle;
  }

  @NonNull
  public static SellerKpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed straight through, so with true the inflated view is added to root;
    // the return type is inferred as SellerKpiBinding.
    return DataBindingUtil.inflate(inflater, R.layout.seller_kpi_block, root, attachToRoot);
  }
}
