/*
 * When the activity's context becomes available, injects the activity through its generated
 * component. The activity's injected flag makes later calls skip this.
 */
package app.livechat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.mobile.livechat.Hilt_LiveChatActivity;
import com.mobile.livechat.LiveChatActivity;

public final class LiveChatContextListener implements OnContextAvailableListener {
  public final Hilt_LiveChatActivity activity;

  public LiveChatContextListener(Hilt_LiveChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Injects the activity only once.
    if (!activity.injected) {
      // The flag is set before inject runs, so a repeat callback during injection does not inject
      // a second time.
      activity.injected = true;
      LiveChatComponent component = (LiveChatComponent) activity.generatedComponent();
      LiveChatActivity liveChatActivity = (LiveChatActivity) activity;
      component.inject();
    }
  }
}
