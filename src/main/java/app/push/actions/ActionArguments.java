package app.push.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.urbanairship.actions.ActionValue;

/**
 * ActionArguments represents all of the objects that go into performing an action.
 */
public final class ActionArguments {

    public ActionArguments(int situation, @Nullable ActionValue value, @Nullable Bundle metadata) {
        this.situation = situation;
        // A null value becomes an empty ActionValue, so value is never null.
        if (value == null) {
            value = new ActionValue();
        }
        this.value = value;
        // The metadata is copied, so adding or removing keys in the caller's Bundle later does not
        // change it here.
        this.metadata = metadata == null ? new Bundle() : new Bundle(metadata);
    }

    @NonNull
    @Override
    public String toString() {
        return "ActionArguments { " +
                "situation: " + situation +
                ", value: " + value +
                ", metadata: " + metadata +
                " }";
    }

    /**
     * The action value.
     */
    @NonNull
    public final ActionValue value;

    /**
     * The action metadata.
     */
    @NonNull
    public final Bundle metadata;

    /**
     * The action situation.
     */
    public final int situation;
}
