package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Holds only the row's root layout, which getRoot returns.
 */
public final class ConstraintRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ConstraintRowBinding(@NonNull AppCompatImageView aboutIv,
      @NonNull ConstraintLayout rootView, @NonNull TextView aboutTv) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
