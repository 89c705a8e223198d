package app.push.actions;

import androidx.annotation.NonNull;

/**
 * A callback interface used to populate the result of the action.
 */
public interface ResultCallback {
    /**
     * The result is non-null; check its status to tell success from error.
     */
    void onResult(@NonNull ActionResult result);
}
