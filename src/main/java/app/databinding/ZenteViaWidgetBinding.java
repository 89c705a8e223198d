/*
 * Inflates the free links catalog widget and binds its content list, header and shimmer skeleton.
 * inflate looks up each required child in turn and wraps the header in SeltaRiaBinding and the
 * skeleton in ShimmerBinding4. It throws when any child is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zando.android.app.R;

public final class ZenteViaWidgetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final SeltaRiaBinding headerBinding;

  @NonNull
  public final ShimmerBinding4 skeletonBinding;

  public ZenteViaWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentList, @NonNull SeltaRiaBinding headerBinding,
      @NonNull ShimmerBinding4 skeletonBinding) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.headerBinding = headerBinding;
    this.skeletonBinding = skeletonBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenteViaWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters, and the caller must add
    // getRoot to a view hierarchy itself.
    View root = inflater.inflate(R.layout.catalog_free_links_widget, parent, false);
    int id;
    // The labeled block lets any failed lookup break to the shared error code while id still names
    // that lookup.
    missingId: {
      id = R.id.free_links_content;
      RecyclerView contentList = ViewBindings.findChildViewById(root, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.free_links_header;
      View headerBindingView = ViewBindings.findChildViewById(root, id);
      if (headerBindingView == null) {
        break missingId;
      }
      // Runs only after the header view was found, so bind is never given null here.
      SeltaRiaBinding headerBinding = SeltaRiaBinding.bind(headerBindingView);

      id = R.id.free_links_skeleton;
      View skeletonBindingView = ViewBindings.findChildViewById(root, id);
      if (skeletonBindingView == null) {
        break missingId;
      }
      // The skeleton child is cast directly; if it is not a ShimmerFrameLayout, the cast throws
      // ClassCastException.
      ShimmerBinding4 skeletonBinding = new ShimmerBinding4((ShimmerFrameLayout) skeletonBindingView);

      return new ZenteViaWidgetBinding((ConstraintLayout) root, contentList, headerBinding,
          skeletonBinding);
    }
    // Example: if free_links_content and free_links_header exist but free_links_skeleton does not,
    // id equals R.id.free_links_skeleton, and its full resource name ends the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
