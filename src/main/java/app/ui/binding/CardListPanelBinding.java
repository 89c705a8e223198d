/*
 * Binds the payment group layout: a CardView holding a title, a RecyclerView of options and a
 * divider. The static inflate method creates the view tree and optionally adds it to a parent. It
 * then looks up the three children by ID and either returns a binding or throws, naming the first
 * absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zando.android.app.jcheckout.R;

public final class CardListPanelBinding implements ViewBinding {
    @NonNull
    public final CardView card;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View divider;

    public CardListPanelBinding(
            @NonNull final CardView card,
            @NonNull final RecyclerView recyclerView,
            @NonNull final AppCompatTextView titleText,
            @NonNull final View divider) {
        this.card = card;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The card is itself the layout root, so there is no separate root field.
        return card;
    }


    /**
     * Inflates checkout_payment_group_item, one titled group of payment options.
     */
    @NonNull
    public static CardListPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with attach set to false still uses parent to build layout parameters.
        // Attaching by hand below keeps the returned view the inflated root rather than the
        // parent.
        View root = inflater.inflate(R.layout.checkout_payment_group_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the ID being looked up, so when a lookup fails the message below names
        // that view. For example, a missing title reports the full resource name of
        // tv_payment_group_title.
        int id = R.id.rv_payment_group_options;
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
        if (recyclerView != null) {
            id = R.id.tv_payment_group_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText != null) {
                id = R.id.payment_group_divider;
                View divider = ViewBindings.findChildViewById(root, id);
                if (divider != null) {
                    // The cast requires the layout's root element to be a CardView; any other type
                    // raises ClassCastException here.
                    return new CardListPanelBinding((CardView) root, recyclerView, titleText, divider);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
