/*
 * Inflates the stock reminder form and binds its ten children. inflate creates the view tree
 * without attaching it, adds it to the parent only if asked, and hands it to bind. bind finds
 * every id under the NestedScrollView root and stops with a NullPointerException at the first one
 * missing. The binding keeps no state beyond the views it is given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zando.android.app.R;

/**
 * View binding of fragment_stock_reminder: the back-in-stock form (size choice, name, e-mail and
 * the send button).
 */
public final class FragmentStockReminderBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clSimplesBlockHolder;

  @NonNull
  public final TextView tvVariationsName;

  @NonNull
  public final RecyclerView rvVariations;

  @NonNull
  public final TextView tvUnselectedSkuError;

  /**
   * Each input comes as a pair: a TextInputLayout and the TextInputEditText inside it. The text is
   * read from the edit field, while the Material TextInputLayout is the wrapper that shows hint
   * and error.
   */
  @NonNull
  public final TextInputLayout tilStockReminderName;

  @NonNull
  public final TextInputEditText tvStockReminderName;

  @NonNull
  public final TextInputLayout tilStockReminderEmail;

  @NonNull
  public final TextInputEditText tvStockReminderEmail;

  @NonNull
  public final Button btStockReminder;

  @NonNull
  public final ProgressBar pbStockReminder;

  private FragmentStockReminderBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clSimplesBlockHolder, @NonNull TextView tvVariationsName,
      @NonNull RecyclerView rvVariations, @NonNull TextView tvUnselectedSkuError,
      @NonNull TextInputLayout tilStockReminderName, @NonNull TextInputEditText tvStockReminderName,
      @NonNull TextInputLayout tilStockReminderEmail, @NonNull TextInputEditText tvStockReminderEmail,
      @NonNull Button btStockReminder, @NonNull ProgressBar pbStockReminder) {
    this.rootView = rootView;
    this.clSimplesBlockHolder = clSimplesBlockHolder;
    this.tvVariationsName = tvVariationsName;
    this.rvVariations = rvVariations;
    this.tvUnselectedSkuError = tvUnselectedSkuError;
    this.tilStockReminderName = tilStockReminderName;
    this.tvStockReminderName = tvStockReminderName;
    this.tilStockReminderEmail = tilStockReminderEmail;
    this.tvStockReminderEmail = tvStockReminderEmail;
    this.btStockReminder = btStockReminder;
    this.pbStockReminder = pbStockReminder;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root; passing true to inflate
    // would return the parent instead, which bind could not cast to NestedScrollView. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_stock_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockReminderBinding bind(@NonNull View rootView) {
    // The index of each id here is the index cast in the constructor call below, views[0] to
    // views[9]; for example views[5] is the name edit field and views[9] the progress bar, so ids
    // must be added or moved together with the casts.
    int[] ids = {R.id.cl_simples_block_holder, R.id.tv_variations_name, R.id.rv_variations,
        R.id.tv_unselected_sku_error, R.id.til_stock_reminder_name, R.id.tv_stock_reminder_name,
        R.id.til_stock_reminder_email, R.id.tv_stock_reminder_email, R.id.bt_stock_reminder,
        R.id.pb_stock_reminder};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root cast assumes the layout's top view is a NestedScrollView; bind on any other view
    // fails with ClassCastException after all ten children were found.
    return new FragmentStockReminderBinding((NestedScrollView) rootView, (ConstraintLayout) views[0],
        (TextView) views[1], (RecyclerView) views[2], (TextView) views[3], (TextInputLayout) views[4],
        (TextInputEditText) views[5], (TextInputLayout) views[6], (TextInputEditText) views[7],
        (Button) views[8], (ProgressBar) views[9]);
  }
}
