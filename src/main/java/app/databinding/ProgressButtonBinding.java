package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Progress button binding. The click listener is applied through the abstract setter, which the
 * subclass implements.
 */
public abstract class ProgressButtonBinding extends ViewDataBinding {
  /**
   * The progress bar.
   */
  @NonNull
  public final ProgressBar walletProgress;
  /**
   * The Layout root layout.
   */
  @NonNull
  public final ConstraintLayout walletComponent;
  /**
   * The label text.
   */
  @NonNull
  public final TextView walletBalanceText;
  /**
   * The Click listener.
   */
  @Bindable
  public View.OnClickListener clickListener;

  /**
   * Instantiates a new Progress button binding.
   *
   * @param bindingComponent the binding component
   * @param root             the root
   * @param rootLayout       the root layout
   * @param labelText        the label text
   * @param progressBar      the progress bar
   */
  public ProgressButtonBinding(Object bindingComponent, View root,
      ConstraintLayout rootLayout,
      TextView labelText,
      ProgressBar progressBar) {
    // 0 observable local fields, so changes reach this binding only through setClickListener.
    super(bindingComponent, root, 0);
    // Constructor order is rootLayout, labelText, progressBar, which differs from the field
    // declaration order. Callers must pass them positionally in this order.
    this.walletComponent = rootLayout;
    this.walletBalanceText = labelText;
    this.walletProgress = progressBar;
  }

  /**
   * Sets click listener.
   *
   * @param clickListener the click listener
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
