package com.mobile.newFramework.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.mobile.newFramework.utils.output.Print;
import com.mobile.newFramework.utils.security.MessageDigestAlgorithm;

public class FirebaseCrashlyticsSDK {
	private static final String ACTIVITY_KEY = "ACTIVITY";
	private static final String APPLICATION_ORIGIN_KEY = "APPLICATION_ORIGIN";
	private static final String CURRENT_NETWORK_TYPE_KEY = "CURRENT_NETWORK_TYPE";
	private static final String CURRENT_SIGNAL_STRENGTH_KEY = "CURRENT_SIGNAL_STRENGTH";
	private static final String ENVIRONMENT_KEY = "ENVIRONMENT";
	private static final String FRAGMENT_KEY = "FRAGMENT";
	private static final String HAS_GOOGLE_PLAY_SERVICES_KEY = "HAS_GOOGLE_PLAY_SERVICES";
	private static final String IS_ON_BACKGROUND_KEY = "IS_ON_BACKGROUND";
	private static final String NETWORK_COUNTRY_ISO_KEY = "NETWORK_COUNTRY_ISO";
	private static final String SIM_COUNTRY_ISO_KEY = "SIM_COUNTRY_ISO";
	private static final String SIM_OPERATOR_KEY = "SIM_OPERATOR";
	private static final String USER_FACEBOOK_KEY = "USER_FACEBOOK";

	/**
	 * Joins tag and message as "tag: message", so ("Net", "timeout") is logged as "Net: timeout".
	 * The error flag does not change what is written. Any exception is swallowed, so logging never
	 * reaches the caller.
	 */
	public static void logToCrashlytics(final boolean error, final String tagString, final String message) {
		try {
			final String txt = tagString + ": " + message;
			FirebaseCrashlytics.getInstance().log(txt);
		} catch (Exception ignored) {
		}
	}

	public static class RequestException extends Exception {
		public final String mErrorType;
		public final String mRequest;

		public RequestException(int errorCode, String errorType, String message, String request, String response) {
			super(buildMessage(errorCode, errorType, message, request, response));
			this.mErrorType = errorType;
			this.mRequest = request;
		}

		/**
		 * Example: ("HTTP", 500, "fail", "/cart", "{}") gives "Error: HTTP (500), Message: fail,
		 * Request: /cart, Response:{}".
		 */
		private static String buildMessage(int errorCode, String errorType, String message, String request, String response) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("Error: ");
			stringBuilder.append(errorType);
			stringBuilder.append(" (");
			stringBuilder.append(errorCode);
			stringBuilder.append("), Message: ");
			stringBuilder.append(message);
			stringBuilder.append(", Request: ");
			stringBuilder.append(request);
			stringBuilder.append(", Response:");
			stringBuilder.append(response);
			return stringBuilder.toString();
		}

		@Override
		public StackTraceElement[] getStackTrace() {
			return new StackTraceElement[]{new StackTraceElement(this.mRequest,
					"",
					this.mErrorType,
					100)};
		}
	}

	/**
	 * Failures are printed instead of thrown, so a missing reporter never breaks the caller.
	 */
	private static void setCustomKeyPair(String str, String str2) {
		try {
			FirebaseCrashlytics.getInstance().setCustomKey(str, str2);
		} catch (Exception unused) {
			Print.i("Ignored key pair: " + str + "," + str2);
		}
	}

	/**
	 * Only the MD5 hash of the given id is stored. Any failure is printed and swallowed.
	 */
	public static void setUser(String str) {
		try {
			String hashedUser = MessageDigestAlgorithm.md5(str);
			FirebaseCrashlytics.getInstance().setUserId(hashedUser);
		} catch (Exception unused) {
			Print.i("Ignored user: " + str);
		}
	}

	/**
	 * The boolean is stored as the text "true" or "false".
	 */
	private static void setCustomKeyPair(String str, boolean z) {
		try {
			FirebaseCrashlytics.getInstance().setCustomKey(str, Boolean.toString(z));
		} catch (Exception unused) {
			Print.i("Ignored key pair: " + str + "," + z);
		}
	}

	/**
	 * Unlike the setters and logToCrashlytics, this is not wrapped in try, so exceptions here
	 * reach the caller.
	 */
	public static void sendNetworkError(int errorCode, String errorType, String message, String request, String response) {
		FirebaseCrashlytics.getInstance().recordException(new RequestException(errorCode, errorType, message, request, response));
	}

	public static void sendNonFatal(Throwable th) {
		FirebaseCrashlytics.getInstance().recordException(th);
	}



	/**
	 * Records the fully qualified class name. obj must be non-null, since getClass() runs outside
	 * the try in setCustomKeyPair.
	 */
	public static void setActivity(Object obj) {
		setCustomKeyPair(ACTIVITY_KEY, obj.getClass().getName());
	}

	public static void setCurrentNetworkType(String type) {
		setCustomKeyPair(CURRENT_NETWORK_TYPE_KEY, type);
	}

	public static void setCurrentSignalStrength(String str) {
		setCustomKeyPair(CURRENT_SIGNAL_STRENGTH_KEY, str);
	}

	public static void setEnvironment(String environment) {
		setCustomKeyPair(ENVIRONMENT_KEY, environment);
	}

	public static void setFragment(Object obj) {
		setCustomKeyPair(FRAGMENT_KEY, obj.getClass().getName());
	}

	public static void setHasGooglePlayServices(boolean z) {
		setCustomKeyPair(HAS_GOOGLE_PLAY_SERVICES_KEY, z);
	}

	public static void setIsOnBackground(boolean z) {
		setCustomKeyPair(IS_ON_BACKGROUND_KEY, z);
	}

	public static void setNetworkCountryIso(String str) {
		setCustomKeyPair(NETWORK_COUNTRY_ISO_KEY, str);
	}

	public static void setSimCountryIso(String str) {
		setCustomKeyPair(SIM_COUNTRY_ISO_KEY, str);
	}

	public static void setSimOperator(String str) {
		setCustomKeyPair(SIM_OPERATOR_KEY, str);
	}

	/**
	 * Stored under the APPLICATION_ORIGIN key.
	 */
	public static void setStoreOrigin(String str) {
		setCustomKeyPair(APPLICATION_ORIGIN_KEY, str);
	}

	public static void setUserFacebook(boolean z) {
		setCustomKeyPair(USER_FACEBOOK_KEY, z);
	}
}
