package app.checkout.ui;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import app.analytics.Logger2;

public final class KeyboardUtils {

	/**
	 * Hide keyboard from androidView
	 */
	public static void hideKeyboard(@Nullable final View androidView) {
		Logger2.logStackTrace();
		// A null view, such as an activity with no focused view, is ignored.
		if (androidView == null)
			return;

		final InputMethodManager inputMethodManager = (InputMethodManager) androidView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null) {
			// HIDE_NOT_ALWAYS leaves the keyboard up if it was forced open.
			inputMethodManager.hideSoftInputFromWindow(androidView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Hide keyboard from the window of the given token, as the activity's input method sees it
	 */
	public static void hideKeyboard(@Nullable final Activity activity, @Nullable final IBinder windowToken) {
		// A detached screen or a view without a window has nothing to hide.
		if (activity == null || windowToken == null)
			return;

		final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null) {
			inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Hide keyboard from activity
	 */
	public static void hideKeyboardFromActivity(Activity activity) {
		Logger2.logWarning("Hide KEYBOARD");
		// getCurrentFocus may return null, and then nothing is hidden.
		KeyboardUtils.hideKeyboard(activity.getWindow().getCurrentFocus());
	}
}
