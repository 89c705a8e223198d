package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Two dropdown fields, each with a TextInputLayout and a caption, plus a nested summary, a list
 * and an action button.
 */
public final class DialogFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button actionButton;

    /**
     * The dropdowns are AutoCompleteTextView and fill from an adapter. Errors for them are set on
     * firstLayout and secondLayout.
     */
    @NonNull
    public final AutoCompleteTextView firstDropdown;

    @NonNull
    public final AutoCompleteTextView secondDropdown;

    /**
     * summaryBinding is a nested TwoTextBinding. Its getRoot() is a view inside this layout, not
     * rootLayout, so hiding it hides only the summary.
     */
    @NonNull
    public final TwoTextBinding summaryBinding;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextInputLayout firstLayout;

    @NonNull
    public final TextInputLayout secondLayout;

    @NonNull
    public final AppCompatTextView firstCaption;

    @NonNull
    public final AppCompatTextView secondCaption;

    public DialogFormBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button actionButton,
                             @NonNull AutoCompleteTextView firstDropdown, @NonNull AutoCompleteTextView secondDropdown,
                             @NonNull TwoTextBinding summaryBinding, @NonNull RecyclerView itemList,
                             @NonNull TextInputLayout firstLayout, @NonNull TextInputLayout secondLayout,
                             @NonNull AppCompatTextView firstCaption, @NonNull AppCompatTextView secondCaption) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.firstDropdown = firstDropdown;
        this.secondDropdown = secondDropdown;
        this.summaryBinding = summaryBinding;
        this.itemList = itemList;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstCaption = firstCaption;
        this.secondCaption = secondCaption;
    }

    /**
     * Method return root layout that use this binding.
     *
     * @return root layout.
     */
    @Override
    public final @NonNull
    View getRoot() {
        return rootLayout;
    }
}
