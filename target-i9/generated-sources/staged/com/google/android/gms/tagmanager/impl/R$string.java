package com.google.android.gms.tagmanager.impl;

/**
 * Android string resource IDs; each must match the app's resource table.
 */
public final class R$string {
    public static final int tagmanager_preview_dialog_button = 2131887342;
    public static final int tagmanager_preview_dialog_message = 2131887343;
    public static final int tagmanager_preview_dialog_title = 2131887344;
}
