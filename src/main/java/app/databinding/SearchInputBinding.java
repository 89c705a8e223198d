/*
 * Holds typed references to a LinearLayout search bar with two image buttons and a text input
 * field, all supplied through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class SearchInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backSearchButton;

  @NonNull
  public final TextInputEditText searchInputText;

  @NonNull
  public final AppCompatImageView closeSearchButton;

  /**
   * clearButton is stored as backSearchButton and searchButton as closeSearchButton, so callers
   * pass the back button first and the close button second.
   */
  public SearchInputBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView clearButton,
      @NonNull AppCompatImageView searchButton, @NonNull TextInputEditText inputField) {
    this.rootView = rootView;
    this.backSearchButton = clearButton;
    this.closeSearchButton = searchButton;
    this.searchInputText = inputField;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
