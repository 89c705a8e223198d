/*
 * Wraps an already inflated cache row: bind looks up its two text children by id and keeps them
 * with the root, which getRoot hands back. There is no inflate here, so the row arrives through
 * SupportFragmentBinding.bind, which passes it the included view it found. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package com.mobile.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * The help tab's HTTP cache row (support_cache_row): the clickable row, its title (the clear
 * button) and the size of the cache.
 */
public final class SupportCacheRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cacheButton;

  @NonNull
  public final TextView cacheValue;

  private SupportCacheRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cacheButton,
      @NonNull TextView cacheValue) {
    this.rootView = rootView;
    this.cacheButton = cacheButton;
    this.cacheValue = cacheValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportCacheRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the missing
    // view. cache_value is checked only after cache_button was found.
    missingId: {
      id = R.id.cache_button;
      TextView cacheButton = ViewBindings.findChildViewById(rootView, id);
      if (cacheButton == null) {
        break missingId;
      }
      id = R.id.cache_value;
      TextView cacheValue = ViewBindings.findChildViewById(rootView, id);
      if (cacheValue == null) {
        break missingId;
      }
      return new SupportCacheRowBinding((ConstraintLayout) rootView, cacheButton, cacheValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
