package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.authenticator.AuthenticatorView;
import com.mobile.components.customfontviews.Button;
import com.mobile.view.error.ErrorView;

/**
 * Holds every view of the login form, including three nested bindings. titleText is a plain
 * Android TextView; the other texts use the custom-font TextView, hence the qualified names.
 */
@SuppressWarnings("all")
public final class LoginFormBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView emailInput;

  @NonNull
  public final AutoCompleteTextView passwordInput;

  @NonNull
  public final AuthenticatorView authenticatorView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout loadingFrame;

  /**
   * A nested binding: its views are reached through it, for example buttonsPanel.confirmButton,
   * and its root through getRoot().
   */
  @NonNull
  public final ConstraintButtonBinding buttonsPanel;

  @NonNull
  public final LoadingStateBinding includedPolicy;

  @NonNull
  public final ButtonLayoutBinding includedFooter;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final com.mobile.components.customfontviews.TextView forgotText;

  @NonNull
  public final com.mobile.components.customfontviews.TextView signUpText;

  @NonNull
  public final com.mobile.components.customfontviews.TextView helpText;

  @NonNull
  public final com.mobile.components.customfontviews.TextView termsText;

  @NonNull
  public final com.mobile.components.customfontviews.TextView legalText;

  @NonNull
  public final com.mobile.components.customfontviews.TextView noticeText;

  /**
   * Arguments are positional and many neighbours share a type: emailInput and passwordInput,
   * contentFrame and loadingFrame, emailLayout and passwordLayout, and the six custom-font texts.
   * Swapping them still compiles but wires the wrong view.
   */
  public LoginFormBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView emailInput, @NonNull AutoCompleteTextView passwordInput,
      @NonNull AuthenticatorView authenticatorView, @NonNull Button submitButton,
      @NonNull ConstraintLayout constraintRoot, @NonNull ErrorView errorView,
      @NonNull FrameLayout contentFrame, @NonNull FrameLayout loadingFrame,
      @NonNull ConstraintButtonBinding buttonsPanel, @NonNull LoadingStateBinding includedPolicy,
      @NonNull ButtonLayoutBinding includedFooter, @NonNull View separatorView,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView titleText,
      @NonNull com.mobile.components.customfontviews.TextView forgotText,
      @NonNull com.mobile.components.customfontviews.TextView signUpText,
      @NonNull com.mobile.components.customfontviews.TextView helpText,
      @NonNull com.mobile.components.customfontviews.TextView termsText,
      @NonNull com.mobile.components.customfontviews.TextView legalText,
      @NonNull com.mobile.components.customfontviews.TextView noticeText) {
    // @NonNull is not checked at runtime; a null argument is stored as is and fails only when the
    // field is used.
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.authenticatorView = authenticatorView;
    this.submitButton = submitButton;
    this.constraintRoot = constraintRoot;
    this.errorView = errorView;
    this.contentFrame = contentFrame;
    this.loadingFrame = loadingFrame;
    this.buttonsPanel = buttonsPanel;
    this.includedPolicy = includedPolicy;
    this.includedFooter = includedFooter;
    this.separatorView = separatorView;
    this.progressBar = progressBar;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.titleText = titleText;
    this.forgotText = forgotText;
    this.signUpText = signUpText;
    this.helpText = helpText;
    this.termsText = termsText;
    this.legalText = legalText;
    this.noticeText = noticeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
