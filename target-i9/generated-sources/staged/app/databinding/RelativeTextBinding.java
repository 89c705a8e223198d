package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * View binding with a relative-layout root and one text view. Both references are fixed at
 * construction.
 */
public final class RelativeTextBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final TextView textView;

  public RelativeTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
