package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

public final class SearchBarBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final View divider;

  @NonNull public final AppCompatEditText filterInput;

  @NonNull public final FrameLayout clearContainer;

  @NonNull public final TextView searchHint;

  @NonNull public final AppCompatEditText searchInput;

  /**
   * searchHint comes before clearContainer here, unlike the field order. The two edit texts share
   * a type, so swapping them still compiles.
   */
  public SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatEditText filterInput, @NonNull TextView searchHint,
      @NonNull FrameLayout clearContainer, @NonNull AppCompatEditText searchInput) {
    this.rootView = rootView;
    this.divider = divider;
    this.filterInput = filterInput;
    this.clearContainer = clearContainer;
    this.searchHint = searchHint;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
