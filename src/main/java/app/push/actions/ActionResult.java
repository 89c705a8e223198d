package app.push.actions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.urbanairship.actions.ActionValue;

/**
 * ActionResult represents the results of running an action.
 */
public final class ActionResult {
    /**
     * success() and withValue() use 1, while error() uses 4; code testing status must use the same
     * values.
     */
    public final int status;

    @Nullable
    public final Exception exception;

    @NonNull
    public final ActionValue value;

    public ActionResult(@Nullable ActionValue value, @Nullable Exception exception, int status) {
        // A null value becomes an empty ActionValue, keeping the field non-null.
        if (value == null) {
            value = new ActionValue();
        }
        this.value = value;
        this.exception = exception;
        this.status = status;
    }

    /**
     * Produces a successful ActionResult with no result payload.
     *
     * @return ActionResult
     **/
    @NonNull
    public static ActionResult success() {
        return new ActionResult(null, null, 1);
    }

    /**
     * Produces an error ActionResult.
     *
     * @param exception Error exception
     * @return ActionResult
     **/
    @NonNull
    public static ActionResult error(@Nullable Exception exception) {
        // exception may be null, so an error result can lack a cause; test status, not exception.
        return new ActionResult(null, exception, 4);
    }

    /**
     * Produce a successful ActionResult with the given result payload.
     *
     * @param value ActionValue result payload
     * @return ActionResult
     **/
    @NonNull
    public static ActionResult withValue(@Nullable ActionValue value) {
        return new ActionResult(value, null, 1);
    }
}
