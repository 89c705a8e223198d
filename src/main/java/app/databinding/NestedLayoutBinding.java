/*
 * Pairs an outer ConstraintLayout root with an inner ConstraintLayout and a message text view.
 * Nothing is looked up; the constructor only keeps the three given views, and getRoot returns the
 * outer root so callers attach the whole tree.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NestedLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView messageText;

  /**
   * The root and content are distinct parameters, so getRoot returns the outer view, not
   * container.
   */
  public NestedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.container = container;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
