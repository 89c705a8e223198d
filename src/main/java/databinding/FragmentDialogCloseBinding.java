/*
 * Holds the close icon and the two text views of a closable dialog under a ConstraintLayout root.
 * The caller finds each child and passes it in, as there is no inflate or bind here.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_dialog_close. CloseFragmentDialog looks each child up itself and builds this
 * binding.
 */
public final class FragmentDialogCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * textView and tvDialogMessage are both TextViews, so passing them in the wrong order compiles
   * but swaps the texts.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvDialogMessage;

  public FragmentDialogCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull TextView textView,
      @NonNull TextView tvDialogMessage) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.textView = textView;
    this.tvDialogMessage = tvDialogMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
