/*
 * Binds a ConstraintLayout root to two custom-font Buttons and a WebView found by id. bind looks
 * up each child in order and returns a binding only when all three are found. Otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.Button;
import com.zando.android.app.R;

public final class ButtonsWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnChooseCountry;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final WebView wvMaintenance;

  public ButtonsWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnChooseCountry,
      @NonNull Button btnTryAgain, @NonNull WebView wvMaintenance) {
    this.rootView = rootView;
    this.btnChooseCountry = btnChooseCountry;
    this.btnTryAgain = btnTryAgain;
    this.wvMaintenance = wvMaintenance;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Binds the maintenance page: its web view, try-again and choose-country buttons. */
  @NonNull
  public static ButtonsWebViewBinding bind(@NonNull View rootView) {
    // Each successful lookup reassigns id before the next one, so when an inner check fails, id
    // names that view. For example, a missing btn_try_again leaves id at btn_try_again, and
    // wv_maintenance is never looked up.
    int id = R.id.btn_choose_country;
    Button btnChooseCountry = ViewBindings.findChildViewById(rootView, id);
    if (btnChooseCountry != null) {
      id = R.id.btn_try_again;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain != null) {
        id = R.id.wv_maintenance;
        WebView wvMaintenance = ViewBindings.findChildViewById(rootView, id);
        if (wvMaintenance != null) {
          // Fails with ClassCastException if the root is not a ConstraintLayout.
          return new ButtonsWebViewBinding((ConstraintLayout) rootView, btnChooseCountry, btnTryAgain,
              wvMaintenance);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
