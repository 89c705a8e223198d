package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Binding for the product detail block: three cards, a colour label and name, a colour picker list
 * and an included header.
 */
public final class ProductDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card1;

  @NonNull
  public final ConstraintLayout card2;

  @NonNull
  public final ConstraintLayout card3;

  @NonNull
  public final TextView color;

  @NonNull
  public final TextView colorName;

  @NonNull
  public final RecyclerView colorPicker;

  @NonNull
  public final View divider;

  /**
   * The header is an included layout exposed as its own binding. Reach its views through it, not
   * through rootView.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final TextView label;

  /**
   * The root comes first here, while some sibling bindings take it last.
   */
  public ProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card1, @NonNull ConstraintLayout card2,
      @NonNull ConstraintLayout card3, @NonNull TextView color, @NonNull TextView colorName,
      @NonNull RecyclerView colorPicker, @NonNull View divider, @NonNull HeaderBinding header,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.color = color;
    this.colorName = colorName;
    this.colorPicker = colorPicker;
    this.divider = divider;
    this.header = header;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
