package app.push.actions;

import androidx.annotation.NonNull;

import com.urbanairship.actions.DeepLinkAction;

/**
 * Base class for actions.
 */
public abstract class Action {
    /**
     * Check whether the action accepts the action arguments.
     *
     * @param arguments The action arguments.
     * @return {@code true} if the action will accept the arguments, otherwise
     * {@code false}.
     */
    public boolean acceptsArguments(@NonNull ActionArguments arguments) {
        // Accepts any arguments by default; subclasses override this to reject some.
        return true;
    }

    @NonNull
    public abstract ActionResult perform(@NonNull ActionArguments arguments);

    /**
     * No-op by default; subclasses may override it.
     */
    public void onFinish(@NonNull ActionArguments arguments) {
    }

    /**
     * Also true for subclasses of DeepLinkAction, since instanceof is used.
     */
    public boolean isDeepLink() {
        return this instanceof DeepLinkAction;
    }
}
