package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * List section with a label, a value and an action text around a RecyclerView. labelText and
 * valueText are platform TextViews; actionText is an AppCompatTextView.
 */
public final class VoucherListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final AppCompatTextView actionText;

    public VoucherListBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final TextView labelText,
            @NonNull final RecyclerView itemList,
            @NonNull final TextView valueText,
            @NonNull final AppCompatTextView actionText) {
        this.root = root;
        this.labelText = labelText;
        this.itemList = itemList;
        this.valueText = valueText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
