package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * Binding of product_seller_item: one of the seller's other products, its image and its name.
 */
public final class IconTextBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProductSellerItem;

  @NonNull
  public final TextView name;

  /**
   * ivProductSellerItem comes before rootView in the parameters. The types differ, so a swap fails
   * to compile; getRoot returns rootView.
   */
  public IconTextBinding2(@NonNull AppCompatImageView ivProductSellerItem,
      @NonNull ConstraintLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.ivProductSellerItem = ivProductSellerItem;
    this.name = name;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_seller_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws naming the first required view that the layout lacks. */
  @NonNull
  public static IconTextBinding2 bind(@NonNull View rootView) {
    int id = R.id.iv_product_seller_item;
    AppCompatImageView ivProductSellerItem = ViewBindings.findChildViewById(rootView, id);
    if (ivProductSellerItem != null) {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name != null) {
        return new IconTextBinding2(ivProductSellerItem, (ConstraintLayout) rootView, name);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
