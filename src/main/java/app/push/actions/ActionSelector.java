package app.push.actions;

import androidx.arch.core.util.Function;

import app.ui.CursorMapper;

/**
 * Holds a function that maps a string to an action entry.
 */
public final class ActionSelector {

    /**
     * Fixed at construction; the field is final and cannot be swapped.
     */
    public final Function<String, com.urbanairship.actions.d_2> factory;

    public ActionSelector() {
        factory = new CursorMapper(1);
    }
}
