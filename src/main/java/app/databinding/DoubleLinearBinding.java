/*
 * Wraps an inflated LinearLayout root and a required inner LinearLayout named content.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zando.android.app.R;

public final class DoubleLinearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  public DoubleLinearBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds the product page's "no reviews" block (layout pdv_no_reviews): its content row. */
  @NonNull
  public static DoubleLinearBinding bind(@NonNull View rootView) {
    // The lookup searches the children beneath rootView for R.id.content, so content is a
    // descendant and never rootView itself. A miss throws a NullPointerException carrying the
    // resource name, and a root that is not a LinearLayout fails the cast.
    int id = R.id.content;
    LinearLayout content = ViewBindings.findChildViewById(rootView, id);
    if (content == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DoubleLinearBinding((LinearLayout) rootView, content);
  }
}
