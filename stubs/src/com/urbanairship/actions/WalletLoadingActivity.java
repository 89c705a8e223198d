/*
 * Stand-in for Urban Airship's wallet loading screen (com.urbanairship.actions, Urban Airship SDK),
 * which the registry does not serve. Only what the app's merged observer app.observers.FragmentObserver
 * uses: the activity and its loading result. Nothing in the app starts it.
 */
package com.urbanairship.actions;

import android.app.Activity;
import android.net.Uri;

/** The screen that resolves a wallet link before opening it. */
public class WalletLoadingActivity extends Activity {

    /** The outcome of resolving a wallet link: a is the link to open, b the failure, if any. */
    public static final class a_2 {
        public final Uri a;
        public final Exception b;

        public a_2(Uri a, Exception b) {
            this.a = a;
            this.b = b;
        }
    }
}
