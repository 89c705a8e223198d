/*
 * Holds a FooterButtonsView root and its two icon views. It only stores references handed to it,
 * with no lookup, and getRoot returns that root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.mobile.products.footerviewcomponent.FooterButtonsView;

public final class FooterButtonsBinding implements ViewBinding {
  /**
   * Typed as View, although the constructor accepts only a FooterButtonsView.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  public FooterButtonsBinding(@NonNull FooterButtonsView rootView,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
