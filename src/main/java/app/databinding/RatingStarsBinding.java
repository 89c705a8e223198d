package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the five star images of the rating stars include of the rate-and-review popup. The stars
 * are named by the rating they stand for, first (one star) to fifth (five stars).
 */
public final class RatingStarsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstStar;

  @NonNull
  public final ImageView secondStar;

  @NonNull
  public final ImageView thirdStar;

  @NonNull
  public final ImageView fourthStar;

  @NonNull
  public final ImageView fifthStar;

  /**
   * The stars come in the order five, four, one, three, two, as NavigationBinding looks them up.
   */
  public RatingStarsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fifthStar,
      @NonNull ImageView fourthStar, @NonNull ImageView firstStar, @NonNull ImageView thirdStar,
      @NonNull ImageView secondStar) {
    this.rootView = rootView;
    this.firstStar = firstStar;
    this.secondStar = secondStar;
    this.thirdStar = thirdStar;
    this.fourthStar = fourthStar;
    this.fifthStar = fifthStar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
