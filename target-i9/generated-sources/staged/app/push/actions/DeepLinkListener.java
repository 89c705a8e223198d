package app.push.actions;

import androidx.annotation.NonNull;

/**
 * Interface that processes deep links.
 */
public interface DeepLinkListener {

    /**
     * Called with a deep link.
     *
     * @param uriString The URL.
     */
    boolean onDeepLink(@NonNull String uriString);

}
