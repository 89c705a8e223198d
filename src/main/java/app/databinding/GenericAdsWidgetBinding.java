/*
 * Inflates or binds the ad slot layout and keeps its views as public final fields. Both inflate
 * forms inflate without attaching, add the root to the parent if asked, and then hand the root to
 * bind. bind finds each child by id, throws on the first one that is missing, and otherwise wraps
 * the root cast to ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zando.android.app.R;

/**
 * Binding of an ad slot (generic_ads_widget): the ad section holding the frame the ad is loaded into, and the
 * skeleton shown while it loads. The product page, order success and home widgets use it.
 */
public final class GenericAdsWidgetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adSection;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ShimmerFrameLayout adSkeletonView;

  public GenericAdsWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adSection, @NonNull FrameLayout adView,
      @NonNull ShimmerFrameLayout adSkeletonView) {
    this.rootView = rootView;
    this.adSection = adSection;
    this.adView = adView;
    this.adSkeletonView = adSkeletonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericAdsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The two-argument form never attaches the view; the caller adds it to the parent when it is
    // ready.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static GenericAdsWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching still gives the root the parent's layout params,
    // and adding it afterwards keeps those params.
    View root = inflater.inflate(R.layout.generic_ads_widget, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericAdsWidgetBinding bind(@NonNull View rootView) {
    // Each view is looked up in layout order; id names the first one that is missing.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. Control then falls
    // through to the single throw below, with id still naming the view that failed.
    missingId: {
      id = R.id.ad_section;
      FrameLayout adSection = ViewBindings.findChildViewById(rootView, id);
      if (adSection == null) {
        break missingId;
      }

      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ad_skeleton_view;
      ShimmerFrameLayout adSkeletonView = ViewBindings.findChildViewById(rootView, id);
      if (adSkeletonView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new GenericAdsWidgetBinding((ConstraintLayout) rootView, adSection, adView, adSkeletonView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id is not known.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
