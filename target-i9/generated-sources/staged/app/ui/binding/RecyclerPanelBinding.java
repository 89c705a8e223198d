package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Panel with a header, a message and a RecyclerView, plus an inner contentLayout. root and
 * contentLayout are both ConstraintLayouts, and getRoot() returns root.
 */
public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final TextView messageText;

    /**
     * root and contentLayout share a type, so passing them in the wrong order still compiles.
     */
    public RecyclerPanelBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final ConstraintLayout contentLayout,
            @NonNull final RecyclerView recyclerView,
            @NonNull final AppCompatTextView headerText,
            @NonNull final TextView messageText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
