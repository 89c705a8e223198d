package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

public final class CardTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageLoadingBinding elqtvImage;

  @NonNull
  public final CardView elqtvStoreItem;

  @NonNull
  public final TextView elqtvSubtitle;

  @NonNull
  public final TextView elqtvTitle;

  /**
   * The parameter order differs from the field order: subtitle comes before image, and title
   * before store item. Callers must pass the arguments in this order.
   */
  public CardTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView elqtvSubtitle,
      @NonNull ImageLoadingBinding elqtvImage, @NonNull TextView elqtvTitle, @NonNull CardView elqtvStoreItem) {
    this.rootView = rootView;
    this.elqtvImage = elqtvImage;
    this.elqtvStoreItem = elqtvStoreItem;
    this.elqtvSubtitle = elqtvSubtitle;
    this.elqtvTitle = elqtvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
