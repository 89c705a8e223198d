/*
 * Inflates the delivery details popup and binds its eight children, failing at once if any is
 * missing. inflate never attaches during inflation and adds the root to the parent afterwards only
 * when asked. bind then looks the ids up in a fixed order and casts each view by its position,
 * with the last one wrapped as a fee-row binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.FeeRowBinding;
import com.zando.android.app.R;

/**
 * View binding of the product page's delivery details popup (layout dialog_delivery_details),
 * read by DeliveryDetailsDialog. totalSection is the included fee row (dialog_rv_delivery_item).
 */
public final class DialogDeliveryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvDeliveryTitle;
  @NonNull
  public final ImageView ivDeliveryClose;
  @NonNull
  public final TextView tvTypeDeliveryTitle;
  @NonNull
  public final TextView tvTypeTextDelivery;
  @NonNull
  public final TextView tvTypeTextShippingTitle;
  @NonNull
  public final RecyclerView rvTextShippingTitle;
  @NonNull
  public final View dividerOne;
  /**
   * Unlike the other fields this is a binding, built by FeeRowBinding.bind on the view found with
   * total_section.
   */
  @NonNull
  public final FeeRowBinding totalSection;

  private DialogDeliveryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeliveryTitle, @NonNull ImageView ivDeliveryClose,
      @NonNull TextView tvTypeDeliveryTitle, @NonNull TextView tvTypeTextDelivery,
      @NonNull TextView tvTypeTextShippingTitle, @NonNull RecyclerView rvTextShippingTitle,
      @NonNull View dividerOne, @NonNull FeeRowBinding totalSection) {
    this.rootView = rootView;
    this.tvDeliveryTitle = tvDeliveryTitle;
    this.ivDeliveryClose = ivDeliveryClose;
    this.tvTypeDeliveryTitle = tvTypeDeliveryTitle;
    this.tvTypeTextDelivery = tvTypeTextDelivery;
    this.tvTypeTextShippingTitle = tvTypeTextShippingTitle;
    this.rvTextShippingTitle = rvTextShippingTitle;
    this.dividerOne = dividerOne;
    this.totalSection = totalSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the root's layout params
    // are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView gives both paths the same returned root. With
    // attachToParent true the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_delivery_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryDetailsBinding bind(@NonNull View rootView) {
    // The order of ids must match the casts below: views[0] is the title, views[5] the
    // RecyclerView and views[7] the fee row. Inserting an id without shifting the indices would
    // cast the wrong view.
    int[] ids = {R.id.tv_delivery_title, R.id.iv_delivery_close, R.id.tv_type_delivery_title,
        R.id.tv_type_text_delivery, R.id.tv_type_text_shipping_title, R.id.rv_text_shipping_title,
        R.id.divider_one, R.id.total_section};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The loop stops at the first missing id, so the exception names only that one; a layout
      // lacking divider_one fails there even if total_section is missing too.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new DialogDeliveryDetailsBinding((LinearLayout) rootView, (TextView) views[0],
        (ImageView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4],
        (RecyclerView) views[5], views[6], FeeRowBinding.bind(views[7]));
  }
}
