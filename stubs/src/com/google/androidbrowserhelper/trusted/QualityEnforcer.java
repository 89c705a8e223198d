/*
 * Stand-in for Android Browser Helper's QualityEnforcer (com.google.androidbrowserhelper), which the
 * registry does not serve: the Custom Tabs callback handed to TwaLauncher. With no Trusted Web
 * Activity provider there is no quality report to act on.
 */
package com.google.androidbrowserhelper.trusted;

import androidx.browser.customtabs.CustomTabsCallback;

public class QualityEnforcer extends CustomTabsCallback {
}
