/*
 * Abstract data-binding base for a product review row. It keeps final references to the comment,
 * date, title, author name, rating bar, and the verified purchase text and icon, and it has a
 * static inflater. The constructor registers no observable local fields, and the concrete subclass
 * supplies the views from the inflated layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.bars.RatingBar;
import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * Base of the review row of the product's reviews list (pdv_review_item); ReviewCommentBinding is
 * the generated implementation the mapper creates.
 */
public abstract class ReviewItemBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView name;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView verifiedPurchase;

  @NonNull
  public final AppCompatImageView verifiedPurchaseIcon;

  public ReviewItemBinding2(Object _bindingComponent, View _root, TextView comment, TextView date,
      TextView title, TextView name, RatingBar ratingBar, TextView verifiedPurchase,
      AppCompatImageView verifiedPurchaseIcon) {
    // The third argument counts the observable local fields the binding watches. Zero means none
    // are watched here.
    super(_bindingComponent, _root, 0);
    this.comment = comment;
    this.date = date;
    this.title = title;
    this.name = name;
    this.ratingBar = ratingBar;
    this.verifiedPurchase = verifiedPurchase;
    this.verifiedPurchaseIcon = verifiedPurchaseIcon;
  }

  @NonNull
  public static ReviewItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller adds the row itself, as a list adapter does, and root
    // only lends its layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.pdv_review_item, root, attachToRoot);
  }
}
