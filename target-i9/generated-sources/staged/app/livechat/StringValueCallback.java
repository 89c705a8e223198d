package app.livechat;

import android.webkit.ValueCallback;

/**
 * Discards every value; calling onReceiveValue has no effect.
 */
public final class StringValueCallback implements ValueCallback<String> {
  @Override
  public final void onReceiveValue(final String value) {
    // The value is ignored.
  }

}
