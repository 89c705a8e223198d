/*
 * Wraps Firebase Crashlytics behind static calls for breadcrumb logging, custom key-value pairs
 * about app and device state, a hashed user id, and recording of non-fatal throwables and network
 * errors. Each public setter goes through one of the two private setCustomKeyPair overloads. Those
 * overloads, like logToCrashlytics and setUser, catch any exception from Crashlytics and at most
 * print a line. sendNetworkError and sendNonFatal have no such guard, so a failure there reaches
 * the caller. Network errors are wrapped in RequestException, whose message and single synthetic
 * stack frame carry the request details into the report.
 */
package com.mobile.newFramework.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.mobile.newFramework.utils.output.Print;
import com.mobile.newFramework.utils.security.MessageDigestAlgorithm;

public class FirebaseCrashlyticsSDK {
	/**
	 * Key names under which values appear in reports; a later set call with the same key replaces
	 * the earlier value.
	 */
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
	 * Joins tag and message as "tag: message", so "Cart" and "empty" give "Cart: empty"; any
	 * exception from Crashlytics is swallowed.
	 */
	public static void logToCrashlytics(final boolean error, final String tagString, final String message) {
		try {
			FirebaseCrashlytics.getInstance().log(tagString + ": " + message);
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
		 * For 404, "HTTP", "Not found", "/cart" and "{}" this yields "Error: HTTP (404), Message:
		 * Not found, Request: /cart, Response:{}", with no space after "Response:"; null arguments
		 * are appended as "null".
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

		/**
		 * Replaces the real trace with one frame: the class is the request, the method is empty,
		 * the file is the error type and the line is 100. The report therefore points at the
		 * request rather than the throwing code. The request must be non-null, as
		 * StackTraceElement rejects a null class name.
		 */
		@Override
		public StackTraceElement[] getStackTrace() {
			return new StackTraceElement[]{new StackTraceElement(this.mRequest,
					"",
					this.mErrorType,
					100)};
		}
	}

	private static void setCustomKeyPair(String key, String value) {
		try {
			FirebaseCrashlytics.getInstance().setCustomKey(key, value);
		} catch (Exception ignored) {
			Print.i("Ignored key pair: " + key + "," + value);
		}
	}

	/**
	 * The id is MD5-hashed before it is handed to Crashlytics; if hashing or the call fails, the
	 * raw id is only printed.
	 */
	public static void setUser(String userId) {
		try {
			String hashedUser = MessageDigestAlgorithm.md5(userId);
			FirebaseCrashlytics.getInstance().setUserId(hashedUser);
		} catch (Exception ignored) {
			Print.i("Ignored user: " + userId);
		}
	}

	/**
	 * Booleans are stored as the strings "true" or "false".
	 */
	private static void setCustomKeyPair(String key, boolean value) {
		try {
			FirebaseCrashlytics.getInstance().setCustomKey(key, Boolean.toString(value));
		} catch (Exception ignored) {
			Print.i("Ignored key pair: " + key + "," + value);
		}
	}

	/**
	 * There is no try here, so an exception from Crashlytics or from building the message
	 * propagates to the caller.
	 */
	public static void sendNetworkError(int errorCode, String errorType, String message, String request, String response) {
		FirebaseCrashlytics.getInstance().recordException(new RequestException(errorCode, errorType, message, request, response));
	}

	public static void sendNonFatal(Throwable throwable) {
		FirebaseCrashlytics.getInstance().recordException(throwable);
	}



	/**
	 * Records the fully qualified class name. activity must be non-null, since getClass() runs outside
	 * the try in setCustomKeyPair.
	 */
	public static void setActivity(Object activity) {
		setCustomKeyPair(ACTIVITY_KEY, activity.getClass().getName());
	}

	public static void setCurrentNetworkType(String type) {
		setCustomKeyPair(CURRENT_NETWORK_TYPE_KEY, type);
	}

	public static void setCurrentSignalStrength(String signalStrength) {
		setCustomKeyPair(CURRENT_SIGNAL_STRENGTH_KEY, signalStrength);
	}

	public static void setEnvironment(String environment) {
		setCustomKeyPair(ENVIRONMENT_KEY, environment);
	}

	public static void setFragment(Object fragment) {
		setCustomKeyPair(FRAGMENT_KEY, fragment.getClass().getName());
	}

	public static void setHasGooglePlayServices(boolean hasGooglePlayServices) {
		setCustomKeyPair(HAS_GOOGLE_PLAY_SERVICES_KEY, hasGooglePlayServices);
	}

	public static void setIsOnBackground(boolean isOnBackground) {
		setCustomKeyPair(IS_ON_BACKGROUND_KEY, isOnBackground);
	}

	public static void setNetworkCountryIso(String countryIso) {
		setCustomKeyPair(NETWORK_COUNTRY_ISO_KEY, countryIso);
	}

	public static void setSimCountryIso(String countryIso) {
		setCustomKeyPair(SIM_COUNTRY_ISO_KEY, countryIso);
	}

	public static void setSimOperator(String operator) {
		setCustomKeyPair(SIM_OPERATOR_KEY, operator);
	}

	public static void setStoreOrigin(String origin) {
		setCustomKeyPair(APPLICATION_ORIGIN_KEY, origin);
	}

	public static void setUserFacebook(boolean isFacebookUser) {
		setCustomKeyPair(USER_FACEBOOK_KEY, isFacebookUser);
	}
}
