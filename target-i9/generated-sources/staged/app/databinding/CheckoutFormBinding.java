package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;

/**
 * View holder for a form layout. It holds email and password inputs, a submit button, a list, an
 * error text and a progress overlay, all under a FrameLayout root.
 */
public final class CheckoutFormBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView footerText;

    /**
     * Twelve positional views, several sharing a type: two FrameLayouts, two TextInputLayouts, two
     * TextInputEditTexts and two TextViews. Swapping any pair still compiles, so the order has to
     * match the caller's. The progress overlay sits in progressContainer, which is not rootView.
     */
    public CheckoutFormBinding(
            @NonNull FrameLayout rootView,
            @NonNull Button submitButton,
            @NonNull LinearLayout formLayout,
            @NonNull FrameLayout progressContainer,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull TextInputLayout emailLayout,
            @NonNull TextInputLayout passwordLayout,
            @NonNull TextInputEditText emailInput,
            @NonNull TextInputEditText passwordInput,
            @NonNull TextView errorText,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.errorText = errorText;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the outer FrameLayout, not progressContainer.
        return rootView;
    }
}
