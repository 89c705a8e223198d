/*
 * Bundles the views of a long form under a root ConstraintLayout: a submit button, an agreement
 * check box, an ErrorView, a ScrollView, a RecyclerView for attachments, and eleven input fields,
 * each with a TextInputLayout. Seven inputs are TextInputEditText and four are
 * AutoCompleteTextView dropdowns. The constructor assigns all twenty-eight references to final
 * fields and getRoot returns the root, so callers read and drive the form through these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.view.error.ErrorView;

public final class FormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final ErrorView errorView;

    /**
     * Each input field below has a TextInputLayout further down with the same prefix, for example
     * nameInput and nameLayout. The pairing exists only by name; nothing in this class ties the
     * two together.
     */
    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText emailInput;

    /**
     * countryInput, stateInput, typeInput and categoryInput are AutoCompleteTextView rather than
     * TextInputEditText. That lets them show suggestions from an adapter, which the edit-text
     * fields cannot do.
     */
    @NonNull
    public final AutoCompleteTextView countryInput;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputEditText addressInput;

    @NonNull
    public final TextInputEditText cityInput;

    @NonNull
    public final TextInputEditText zipInput;

    @NonNull
    public final AutoCompleteTextView stateInput;

    @NonNull
    public final AutoCompleteTextView typeInput;

    @NonNull
    public final AutoCompleteTextView categoryInput;

    @NonNull
    public final TextInputEditText notesInput;

    @NonNull
    public final RecyclerView attachmentList;

    /**
     * The ScrollView is held apart from rootLayout, which is what getRoot returns, so code that
     * scrolls the form must use this field.
     */
    @NonNull
    public final ScrollView formScroll;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout countryLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextInputLayout addressLayout;

    @NonNull
    public final TextInputLayout cityLayout;

    @NonNull
    public final TextInputLayout zipLayout;

    @NonNull
    public final TextInputLayout stateLayout;

    @NonNull
    public final TextInputLayout typeLayout;

    @NonNull
    public final TextInputLayout categoryLayout;

    @NonNull
    public final TextInputLayout notesLayout;

    /**
     * There are twenty-eight parameters, and many share a type: seven TextInputEditText, four
     * AutoCompleteTextView and eleven TextInputLayout. The compiler cannot catch a misplaced
     * argument, so keep the order matching the field declarations.
     */
    public FormBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button submitButton,
                       @NonNull CheckBox agreeCheckBox, @NonNull ErrorView errorView,
                       @NonNull TextInputEditText nameInput, @NonNull TextInputEditText emailInput,
                       @NonNull AutoCompleteTextView countryInput, @NonNull TextInputEditText phoneInput,
                       @NonNull TextInputEditText addressInput, @NonNull TextInputEditText cityInput,
                       @NonNull TextInputEditText zipInput, @NonNull AutoCompleteTextView stateInput,
                       @NonNull AutoCompleteTextView typeInput, @NonNull AutoCompleteTextView categoryInput,
                       @NonNull TextInputEditText notesInput, @NonNull RecyclerView attachmentList,
                       @NonNull ScrollView formScroll, @NonNull TextInputLayout nameLayout,
                       @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout countryLayout,
                       @NonNull TextInputLayout phoneLayout, @NonNull TextInputLayout addressLayout,
                       @NonNull TextInputLayout cityLayout, @NonNull TextInputLayout zipLayout,
                       @NonNull TextInputLayout stateLayout, @NonNull TextInputLayout typeLayout,
                       @NonNull TextInputLayout categoryLayout, @NonNull TextInputLayout notesLayout) {
        // Assignments follow the parameter order one to one. Adding a view means a new field, a
        // new parameter and a new line here.
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.agreeCheckBox = agreeCheckBox;
        this.errorView = errorView;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.countryInput = countryInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.stateInput = stateInput;
        this.typeInput = typeInput;
        this.categoryInput = categoryInput;
        this.notesInput = notesInput;
        this.attachmentList = attachmentList;
        this.formScroll = formScroll;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.countryLayout = countryLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.zipLayout = zipLayout;
        this.stateLayout = stateLayout;
        this.typeLayout = typeLayout;
        this.categoryLayout = categoryLayout;
        this.notesLayout = notesLayout;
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
