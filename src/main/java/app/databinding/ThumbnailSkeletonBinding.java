/*
 * Binds a shimmer skeleton layout that is already inflated; the root must be a ShimmerFrameLayout.
 * Eleven numbered placeholder views and one header placeholder are looked up by ID and stored as
 * plain Views. bind checks the IDs in a fixed order and either returns the holder or throws an
 * exception naming the first ID it cannot find.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zando.android.app.R;

public final class ThumbnailSkeletonBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * The placeholder fields are plain Views, so any view type in the layout satisfies them; only
   * the presence of each ID is checked.
   */
  @NonNull
  public final View thumbnailSkeleton1;

  @NonNull
  public final View thumbnailSkeleton10;

  @NonNull
  public final View thumbnailSkeleton11;

  @NonNull
  public final View thumbnailSkeleton2;

  @NonNull
  public final View thumbnailSkeleton3;

  @NonNull
  public final View thumbnailSkeleton4;

  @NonNull
  public final View thumbnailSkeleton5;

  @NonNull
  public final View thumbnailSkeleton6;

  @NonNull
  public final View thumbnailSkeleton7;

  @NonNull
  public final View thumbnailSkeleton8;

  @NonNull
  public final View thumbnailSkeleton9;

  @NonNull
  public final View thumbnailSkeletonHeader;

  /**
   * Parameters follow the string order of the IDs (1, 10, 11, 2 ... 9), not numeric order, and
   * bind passes them in the same order. Swapping two arguments would store the wrong views in
   * these fields without any error.
   */
  public ThumbnailSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View thumbnailSkeleton1, @NonNull View thumbnailSkeleton10,
      @NonNull View thumbnailSkeleton11, @NonNull View thumbnailSkeleton2,
      @NonNull View thumbnailSkeleton3, @NonNull View thumbnailSkeleton4,
      @NonNull View thumbnailSkeleton5, @NonNull View thumbnailSkeleton6,
      @NonNull View thumbnailSkeleton7, @NonNull View thumbnailSkeleton8,
      @NonNull View thumbnailSkeleton9, @NonNull View thumbnailSkeletonHeader) {
    this.rootView = rootView;
    this.thumbnailSkeleton1 = thumbnailSkeleton1;
    this.thumbnailSkeleton10 = thumbnailSkeleton10;
    this.thumbnailSkeleton11 = thumbnailSkeleton11;
    this.thumbnailSkeleton2 = thumbnailSkeleton2;
    this.thumbnailSkeleton3 = thumbnailSkeleton3;
    this.thumbnailSkeleton4 = thumbnailSkeleton4;
    this.thumbnailSkeleton5 = thumbnailSkeleton5;
    this.thumbnailSkeleton6 = thumbnailSkeleton6;
    this.thumbnailSkeleton7 = thumbnailSkeleton7;
    this.thumbnailSkeleton8 = thumbnailSkeleton8;
    this.thumbnailSkeleton9 = thumbnailSkeleton9;
    this.thumbnailSkeletonHeader = thumbnailSkeletonHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailSkeletonBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ShimmerFrameLayout throws
    // ClassCastException instead of the missing-ID exception.
    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;
    int id;
    // Each step records its ID in id before it searches. The first null breaks out of the labeled
    // block with that ID still set, and no later lookups run. For example, if thumbnail_skeleton2
    // is absent, the lookups for 1, 10 and 11 succeed and the message names thumbnail_skeleton2.
    missingId: {
      id = R.id.thumbnail_skeleton1;
      View thumbnailSkeleton1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailSkeleton1 == null) {
        break missingId;
      }

      // thumbnail_skeleton10 and thumbnail_skeleton11 are checked right after 1, following the
      // same string order as the constructor.
      id = R.id.thumbnail_skeleton10;
      View thumbnailSkeleton10 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailSkeleton10 == null) {
        break missingId;
      }

      id = R.id.thumbnail_skeleton11;
      View thumbnailSkeleton11 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailSkeleton11 == null) {
        break missingId;
      }

      id = R.id.thumbnail_skeleton2;
      View thumbnailSkeleton2 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailSkeleton2 == null) {
        break missingId;
      }

      id = R.id.thumbnail_skeleton3;
      View thumbnailSkeleton3 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailSkeleton3 == null) {
        break missingId;
      }

      id = R.id.thumbnail_skeleton4;
      View thumbnailSkeleton4 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailSkeleton4 == null) {
        break missingId;
      }

      id = R.id.thumbnail_skeleton5;
      View thumbnailSkeleton5 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailSkeleton5 == null) {
        break missingId;
      }

      id = R.id.thumbnail_skeleton6;
      View thumbnailSkeleton6 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailSkeleton6 == null) {
        break missingId;
      }

      id = R.id.thumbnail_skeleton7;
      View thumbnailSkeleton7 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailSkeleton7 == null) {
        break missingId;
      }

      id = R.id.thumbnail_skeleton8;
      View thumbnailSkeleton8 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailSkeleton8 == null) {
        break missingId;
      }

      id = R.id.thumbnail_skeleton9;
      View thumbnailSkeleton9 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailSkeleton9 == null) {
        break missingId;
      }

      // The header placeholder is checked last, so its absence is reported only when every
      // numbered placeholder exists.
      id = R.id.thumbnail_skeleton_header;
      View thumbnailSkeletonHeader = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailSkeletonHeader == null) {
        break missingId;
      }

      return new ThumbnailSkeletonBinding(shimmerLayout, thumbnailSkeleton1,
          thumbnailSkeleton10, thumbnailSkeleton11, thumbnailSkeleton2, thumbnailSkeleton3,
          thumbnailSkeleton4, thumbnailSkeleton5, thumbnailSkeleton6, thumbnailSkeleton7,
          thumbnailSkeleton8, thumbnailSkeleton9, thumbnailSkeletonHeader);
    }
    // getResourceName gives the full package:type/entry name for the message, and the message is
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
