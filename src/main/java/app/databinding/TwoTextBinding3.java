/*
 * View binding of a cart info row. The bind method finds the title and text views under the root
 * and fails at once if either is missing, and inflate builds the row before calling bind. The
 * constructor is private, so bind is the only way to get an instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * Views of cart_info_item: the title and text of a cart info row.
 */
public final class TwoTextBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView textView;

  private TwoTextBinding3(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextBinding3 bind(@NonNull View rootView) {
    // The id variable always holds the last id looked up, so the error below names the view that
    // was missing. If both views are absent the title is reported, because it is checked first.
    int id = R.id.tv_cart_info_title;
    TextView titleView = ViewBindings.findChildViewById(rootView, id);
    if (titleView != null) {
      id = R.id.tv_cart_info_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView != null) {
        return new TwoTextBinding3((LinearLayout) rootView, titleView, textView);
      }
    }
    // The id is turned into its resource name so the message shows a readable name instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
