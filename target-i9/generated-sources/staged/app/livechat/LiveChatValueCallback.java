package app.livechat;

import android.webkit.ValueCallback;

/**
 * Every value passed to onReceiveValue is discarded, including null.
 */
public final class LiveChatValueCallback implements ValueCallback<String> {

  @Override
  public final void onReceiveValue(final String value) {
    // The value is ignored.
  }
}
