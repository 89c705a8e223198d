package com.mobile.utils.errorstate;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Immutable description of one error state for a view to bind. Only type is required; every text
 * and drawable may be null, so binders must handle each absent field.
 */
public final class ErrorStateBindItem {
    public final Drawable icon;
    public final String title;
    public final String message;
    public final String actionText;
    public final Drawable actionIcon;
    public final int verticalOffset;
    public final Type type;

    /**
     * Arguments run type, title, message, icon, actionText, actionIcon, offset, which differs from
     * the field order above.
     */
    public ErrorStateBindItem(@NonNull Type type,
                              @Nullable String title,
                              @Nullable String message,
                              @Nullable Drawable icon,
                              @Nullable String actionText,
                              @Nullable Drawable actionIcon,
                              int verticalOffset) {
        this.type = type;
        this.title = title;
        this.message = message;
        this.actionIcon = actionIcon;
        this.verticalOffset = verticalOffset;
        this.icon = icon;
        this.actionText = actionText;
    }

    public static ErrorStateBindItem createDefaultError(@Nullable String title,
                                                        @Nullable String message,
                                                        @Nullable Drawable icon,
                                                        @Nullable String actionText,
                                                        @Nullable Drawable actionIcon,
                                                        int offset) {
        return new ErrorStateBindItem(Type.DEFAULT_ERROR, title, message, icon, actionText, actionIcon, offset);
    }

    /**
     * All content fields are null and the offset is 0, so a binder can show nothing for this
     * state.
     */
    public static ErrorStateBindItem createNoError() {
        return new ErrorStateBindItem(Type.NO_ERROR, null, null, null, null, null, 0);
    }

    /**
     * Only NO_ERROR and DEFAULT_ERROR have factory methods here; the other two need the
     * constructor.
     */
    public enum Type {
        NO_ERROR,
        DEFAULT_ERROR,
        MAINTENANCE_ERROR,
        OVERLOAD_ERROR
    }
}
