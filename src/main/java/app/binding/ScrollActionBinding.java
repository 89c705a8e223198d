/*
 * Binds the my_account_address_list_empty layout: a ScrollView root holding a button and two
 * texts. inflate builds it on its own, while ListScreenBinding calls bind on a view already inside
 * its own tree. So bind works on any view that is a ScrollView and holds the three ids. A missing
 * child throws with its resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zando.android.app.jalrotor.R;

public final class ScrollActionBinding implements ViewBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  public ScrollActionBinding(@NonNull final ScrollView scrollView,
      @NonNull final Button actionButton, @NonNull final TextView titleText,
      @NonNull final TextView descriptionText) {
    this.scrollView = scrollView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return scrollView;
  }

  @NonNull
  public static ScrollActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A non-null parent is needed when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.my_account_address_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up in my_account_address_list_empty and fails with the name of the first one it lacks. */
  @NonNull
  public static ScrollActionBinding bind(@NonNull View rootView) {
    // The lookups run bt_empty_address, tv_empty_address_title, then tv_empty_address_description.
    // id tracks the one in progress.
    int id;
    id = R.id.bt_empty_address;
    Button actionButton = ViewBindings.findChildViewById(rootView, id);
    if (actionButton != null) {
      id = R.id.tv_empty_address_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
        id = R.id.tv_empty_address_description;
        TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
        if (descriptionText != null) {
          // rootView itself must be the ScrollView. When called from ListScreenBinding, that is
          // the address_list_empty_state view.
          return new ScrollActionBinding((ScrollView) rootView, actionButton, titleText, descriptionText);
        }
      }
    }
    // For example, if tv_empty_address_title is absent, the message names it, and this exception
    // passes straight through ListScreenBinding.bind as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
