/*
 * Stand-in for Urban Airship's message center (com.urbanairship.messagecenter), which the registry
 * does not serve. A row of the message list; clicks on the row go to its listener.
 */
package com.urbanairship.messagecenter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MessageItemView extends FrameLayout {
    /** The listener that opens the row's message; null until the list sets it. */
    public View.OnClickListener h;

    public MessageItemView(Context context) {
        super(context);
    }
}
