/*
 * Stand-in for Android Browser Helper's SplashScreenStrategy (com.google.androidbrowserhelper), which
 * the registry does not serve: the type of TwaLauncher.launch's splash-screen argument.
 */
package com.google.androidbrowserhelper.trusted.splashscreens;

public interface SplashScreenStrategy {
}
