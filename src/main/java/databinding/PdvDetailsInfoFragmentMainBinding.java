/*
 * Binds the product details screen in two levels. bind first finds three block views under the
 * NestedScrollView root, then finds one inner view inside each block and wraps it in a small
 * holder class. Every lookup goes through find, which throws with the resource name of the first
 * id it cannot find. Each inner lookup is scoped to its block rather than to the whole root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zando.android.app.R;

/**
 * View binding of pdv_details_info_fragment_main: the product's specifications, description and
 * short description (features).
 */
public final class PdvDetailsInfoFragmentMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /** The specifications block; its content layout receives one container per group. */
  @NonNull
  public final SpecificationBlock pdvSpecificationContainer;

  /** The description block (title and text). */
  @NonNull
  public final View productDescription;

  /**
   * Wraps only the description text; the description block's own root is kept separately in
   * productDescription.
   */
  @NonNull
  public final DescriptionBlock pdvDescriptionContainer;

  /** The short description (features) block. */
  @NonNull
  public final View productShortDescription;

  /**
   * Likewise wraps only the features text, with the block's root kept in productShortDescription.
   */
  @NonNull
  public final FeaturesBlock pdvFeaturesContainer;

  private PdvDetailsInfoFragmentMainBinding(@NonNull NestedScrollView rootView,
      @NonNull SpecificationBlock pdvSpecificationContainer, @NonNull View productDescription,
      @NonNull DescriptionBlock pdvDescriptionContainer, @NonNull View productShortDescription,
      @NonNull FeaturesBlock pdvFeaturesContainer) {
    this.rootView = rootView;
    this.pdvSpecificationContainer = pdvSpecificationContainer;
    this.productDescription = productDescription;
    this.pdvDescriptionContainer = pdvDescriptionContainer;
    this.productShortDescription = productShortDescription;
    this.pdvFeaturesContainer = pdvFeaturesContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdvDetailsInfoFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned tree is not attached to anything.
    return bind(inflater.inflate(R.layout.pdv_details_info_fragment_main, null, false));
  }

  @NonNull
  public static PdvDetailsInfoFragmentMainBinding bind(@NonNull View rootView) {
    View specs = find(rootView, R.id.pdv_specification_container);
    // The content layout is searched under specs, not under rootView, so only a view inside the
    // specification block can match this id.
    LinearLayout specsContent = (LinearLayout) find(specs, R.id.pdv_specification_content);
    View description = find(rootView, R.id.product_description);
    TextView descriptionText = (TextView) find(description, R.id.product_description_text);
    View features = find(rootView, R.id.product_short_description);
    TextView featuresText = (TextView) find(features, R.id.product_features_text);
    // The specification block is wrapped twice, as SpecificationBlock holding its root and Content
    // holding its LinearLayout, so callers reach the layout through
    // pdvSpecificationContainer.content.rootLayout.
    return new PdvDetailsInfoFragmentMainBinding((NestedScrollView) rootView,
        new SpecificationBlock(specs, new Content(specsContent)), description,
        new DescriptionBlock(descriptionText), features, new FeaturesBlock(featuresText));
  }

  /**
   * find is used for both levels of lookup, and a miss at either level ends bind with that id's
   * resource name; a features block found without its product_features_text fails naming that id.
   */
  private static View find(View parent, int id) {
    View view = ViewBindings.findChildViewById(parent, id);
    if (view == null) {
      String missingId = parent.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  /** The specifications block: its root and the layout the groups are added to. */
  public static final class SpecificationBlock {
    @NonNull
    public final View root;
    @NonNull
    public final Content content;

    SpecificationBlock(@NonNull View root, @NonNull Content content) {
      this.root = root;
      this.content = content;
    }
  }

  /** The layout the specification groups are added to. */
  public static final class Content {
    @NonNull
    public final LinearLayout rootLayout;

    Content(@NonNull LinearLayout rootLayout) {
      this.rootLayout = rootLayout;
    }
  }

  /** The description text. */
  public static final class DescriptionBlock {
    @NonNull
    public final TextView productDescriptionText;

    DescriptionBlock(@NonNull TextView productDescriptionText) {
      this.productDescriptionText = productDescriptionText;
    }
  }

  /** The features (short description) text. */
  public static final class FeaturesBlock {
    @NonNull
    public final TextView productFeaturesText;

    FeaturesBlock(@NonNull TextView productFeaturesText) {
      this.productFeaturesText = productFeaturesText;
    }
  }
}
