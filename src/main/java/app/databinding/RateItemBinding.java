/*
 * Resolves the three views of a rating row, a progress bar and two labels, under a LinearLayout
 * root, and holds them; bind checks every child by id before it builds the holder.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

public final class RateItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar rateItemBar;

  @NonNull
  public final TextView rateItemLabel;

  @NonNull
  public final TextView rateTotalLabel;

  public RateItemBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar rateItemBar,
      @NonNull TextView rateItemLabel, @NonNull TextView rateTotalLabel) {
    this.rootView = rootView;
    this.rateItemBar = rateItemBar;
    this.rateItemLabel = rateItemLabel;
    this.rateTotalLabel = rateTotalLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups go in field order: bar, item label, total label. A null at any step breaks out of the
   * labeled block with id still set to the view being sought, so the message names the first
   * missing one. The root is cast to LinearLayout only after all three children are found.
   */
  @NonNull
  public static RateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rate_item_bar;
      ProgressBar rateItemBar = ViewBindings.findChildViewById(rootView, id);
      if (rateItemBar == null) {
        break missingId;
      }

      id = R.id.rate_item_label;
      TextView rateItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateItemLabel == null) {
        break missingId;
      }

      id = R.id.rate_totallabel;
      TextView rateTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateTotalLabel == null) {
        break missingId;
      }

      return new RateItemBinding((LinearLayout) rootView, rateItemBar, rateItemLabel,
          rateTotalLabel);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
