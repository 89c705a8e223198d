/*
 * Inflates or binds the fragment_messages layout: a FrameLayout root holding an authenticator
 * view, an error view, an empty-state view, an infinite-loading view and the messages
 * RecyclerView. Both inflate overloads end in bind, which resolves the five children in
 * constructor order and throws NullPointerException naming the first id not found. A returned
 * instance therefore has all six references set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.authenticator.AuthenticatorView;
import com.mobile.view.error.ErrorView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zando.android.app.jalrotor.R;

@SuppressWarnings("all")
public final class FrameErrorListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AuthenticatorView authenticatorViewContent;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final View emptyState;

  @NonNull
  public final View infiniteLoading;

  @NonNull
  public final RecyclerView rvMessages;

  /**
   * emptyState and infiniteLoading are both plain Views and come before the root; swapping them
   * compiles but wires each field to the other view.
   */
  public FrameErrorListBinding(@NonNull View emptyState, @NonNull View infiniteLoading,
      @NonNull FrameLayout rootView, @NonNull RecyclerView rvMessages,
      @NonNull AuthenticatorView authenticatorViewContent, @NonNull ErrorView errorView) {
    this.rootView = rootView;
    this.authenticatorViewContent = authenticatorViewContent;
    this.errorView = errorView;
    this.emptyState = emptyState;
    this.infiniteLoading = infiniteLoading;
    this.rvMessages = rvMessages;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameErrorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; when attachToParent is true the root is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up in fragment_messages and fails with the name of the first one it lacks. */
  @NonNull
  public static FrameErrorListBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order matches the constructor's parameters; id is overwritten before each step,
    // so a miss leaves it naming the view that was absent.
    id = R.id.empty_state;
    View emptyState = ViewBindings.findChildViewById(rootView, id);
    if (emptyState != null) {
      id = R.id.infinite_loading;
      View infiniteLoading = ViewBindings.findChildViewById(rootView, id);
      if (infiniteLoading != null) {
        id = R.id.rv_messages;
        RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
        if (rvMessages != null) {
          id = R.id.authenticator_view_content;
          AuthenticatorView authenticatorViewContent = ViewBindings.findChildViewById(rootView, id);
          if (authenticatorViewContent != null) {
            id = R.id.error_view;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView != null) {
              // The cast requires fragment_messages to have a FrameLayout root; any other root
              // type throws ClassCastException.
              return new FrameErrorListBinding(emptyState, infiniteLoading, (FrameLayout) rootView, rvMessages, authenticatorViewContent, errorView);
            }
          }
        }
      }
    }
    // getResourceName gives the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
