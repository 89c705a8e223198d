/*
 * Inflates or binds one news feed post and exposes its views. inflate always inflates without
 * attaching and then calls bind. bind looks up eleven children in turn and jumps to a single throw
 * on the first one missing. Once all are found, it wraps the skeleton include in a
 * ShimmerOnlyBinding and the follow-button include through VelraZoButtonBinding.bind, then calls
 * the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zando.android.app.R;

/**
 * Binding of one news feed post (news_feed_item): label, title, time, text, up to three images,
 * the follow button and the share row, with a skeleton shown while the feed loads.
 */
public final class NewsFeedItemBinding implements ViewBinding {
  /**
   * The root is private and is reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout newsFeedContent;

  /**
   * Both nested bindings, the skeleton and the follow button, are built inside bind from their
   * include roots. They are not views of this layout's own type.
   */
  @NonNull
  public final ShimmerOnlyBinding newsFeedSkeleton;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView newsFeedDescription;

  /**
   * All three image views are required by bind, even when a post has fewer images. Hiding the
   * unused ones is left to whoever fills the post.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final VelraZoButtonBinding icVelraZo;

  @NonNull
  public final LinearLayout llFeedPostShare;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and every field it
   * sets has been checked non-null.
   */
  private NewsFeedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout newsFeedContent, @NonNull ShimmerOnlyBinding newsFeedSkeleton,
      @NonNull TextView typeText, @NonNull TextView titleText, @NonNull TextView timeText,
      @NonNull TextView newsFeedDescription, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull VelraZoButtonBinding icVelraZo,
      @NonNull LinearLayout llFeedPostShare) {
    this.rootView = rootView;
    this.newsFeedContent = newsFeedContent;
    this.newsFeedSkeleton = newsFeedSkeleton;
    this.typeText = typeText;
    this.titleText = titleText;
    this.timeText = timeText;
    this.newsFeedDescription = newsFeedDescription;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.icVelraZo = icVelraZo;
    this.llFeedPostShare = llFeedPostShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates the post into parent's layout params without attaching it. */
  @NonNull
  public static NewsFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // There is no attach flag: the post is always returned detached, and the list it belongs to
    // adds it.
    return bind(inflater.inflate(R.layout.news_feed_item, parent, false));
  }

  /**
   * Every child must exist, or a NullPointerException names the first missing one.
   */
  @NonNull
  public static NewsFeedItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block. id was set just before that lookup, so the
    // message names the view that was not found.
    missingId: {
      id = R.id.news_feed_content;
      ConstraintLayout newsFeedContent = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedContent == null) {
        break missingId;
      }
      id = R.id.news_feed_skeleton;
      // The skeleton is fetched as a View and cast to ShimmerFrameLayout only when the binding is
      // built.
      View newsFeedSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedSkeleton == null) {
        break missingId;
      }
      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }
      id = R.id.news_feed_description;
      TextView newsFeedDescription = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedDescription == null) {
        break missingId;
      }
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }
      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }
      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }
      id = R.id.ic_velra_zo;
      // The follow button's include root is kept as a View here and turned into its own binding at
      // the end.
      View icVelraZo = ViewBindings.findChildViewById(rootView, id);
      if (icVelraZo == null) {
        break missingId;
      }
      id = R.id.ll_feed_post_share;
      // llFeedPostShare is the last lookup. For example, if only image2 were missing, the block
      // would stop there and this lookup would not run.
      LinearLayout llFeedPostShare = ViewBindings.findChildViewById(rootView, id);
      if (llFeedPostShare == null) {
        break missingId;
      }
      // Both nested bindings are created only after all eleven lookups have succeeded. A wrong
      // skeleton root type fails here with a ClassCastException, and VelraZoButtonBinding.bind can
      // throw for its own children.
      return new NewsFeedItemBinding((ConstraintLayout) rootView, newsFeedContent,
          new ShimmerOnlyBinding((ShimmerFrameLayout) newsFeedSkeleton), typeText, titleText,
          timeText, newsFeedDescription, image1, image2, image3,
          VelraZoButtonBinding.bind(icVelraZo), llFeedPostShare);
    }
    // Reached only after a break. getResourceName throws Resources.NotFoundException for an id it
    // does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
