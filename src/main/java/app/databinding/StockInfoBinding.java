/*
 * Holds the six child views of an available variation row, found by id under a ConstraintLayout
 * root. inflate builds the row and then calls bind. bind looks up each child in turn and throws if
 * any is missing, so a returned binding always has every field set. The caller can then fill in
 * the texts, button and stock info view directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.TextView;
import com.mobile.components.stock.StockInfoView;
import com.zando.android.app.R;

public final class StockInfoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final StockInfoView stockInfoView;

    public StockInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button button, @NonNull Space spacer, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull StockInfoView stockInfoView) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.stockInfoView = stockInfoView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates the available variation row (bottom_sheet_available_variation_item) of the variation
     * picker.
     */
    @NonNull
    public static StockInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets suitable layout params; attaching is done
        // below by hand. If attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.bottom_sheet_available_variation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockInfoBinding bind(@NonNull View rootView) {
        // Each view is looked up in layout order; id names the first one that is missing.
        int id;
        // Any failed lookup breaks out of this block with id set to the view that failed, which
        // skips the constructor and falls through to the exception.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.spacer;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.stock_info_view;
            StockInfoView stockInfoView = ViewBindings.findChildViewById(rootView, id);
            if (stockInfoView == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new StockInfoBinding((ConstraintLayout) rootView, button, spacer, titleText, subtitleText,
                    priceText, stockInfoView);
        }
        // getResourceName turns the missing id into its full resource name for the message. For
        // example, if only the price view is missing, the message names price_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
