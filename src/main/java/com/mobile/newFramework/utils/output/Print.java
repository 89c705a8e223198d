package com.mobile.newFramework.utils.output;

import android.util.Log;

import com.mobile.newFramework.utils.FirebaseCrashlyticsSDK;

import java.util.ArrayList;
import java.util.List;

public class Print {

    /**
     * Frames to skip when finding the caller: the stack-trace call itself, the VM stack helper and
     * this class's own methods.
     */
    private static final List<String> CLASSNAME_TO_ESCAPE = new ArrayList<>();

    static {
        CLASSNAME_TO_ESCAPE.add(Thread.class.getName());
        CLASSNAME_TO_ESCAPE.add("dalvik.system.VMStack");
        CLASSNAME_TO_ESCAPE.add(Print.class.getName());
    }

    private static boolean activated;

    /**
     * Priority constant for the println method; use Log.d.
     */
    public static int d(Object object, String string) {
        return printLog(Log.DEBUG, object, string);
    }

    /**
     * Priority constant for the println method; use Log.d.
     */
    public static int d(Object object, String string, Throwable tr) {
        return printLog(Log.DEBUG, object, string, tr);
    }

    /**
     * Priority constant for the println method; use Log.d.
     */
    public static int d(String string) {
        return printLog(Log.DEBUG, string);
    }

    /**
     * Priority constant for the println method; use Log.d.
     */
    public static int d(String tag, String string) {
        // A String first argument picks this tag overload, not d(Object, String), so the text is
        // the tag and is not turned into a class name.
        return printLog(Log.DEBUG, tag, string);
    }

    /**
     * Priority constant for the println method; use Log.d.
     */
    public static int d(String tag, String string, Throwable tr) {
        return printLog(Log.DEBUG, tag, string, tr);
    }

    /*
     * Priority constant for the println method; use Log.e.
     */
    public static int e(Object object, String string) {
        return printLog(Log.ERROR, object, string);
    }

    /*
     * Priority constant for the println method; use Log.e.
     */
    public static int e(Object object, String string, Throwable tr) {
        return printLog(Log.ERROR, object, string, tr);
    }

    /**
     * Priority constant for the println method; use Log.e.
     */
    public static int e(String string) {
        return printLog(Log.ERROR, string);
    }

    /**
     * Priority constant for the println method; use Log.e.
     */
    public static int e(String tag, String string) {
        return printLog(Log.ERROR, tag, string);
    }

    /**
     * Priority constant for the println method; use Log.e.
     */
    public static int e(String tag, String string, Throwable tr) {
        return printLog(Log.ERROR, tag, string, tr);
    }

    /**
     * Gets the caller, for auto tags
     */
    private static String getCaller() {
        // Returns null when no frame outside the skipped classes has a class name.
        String caller = null;
        StackTraceElement[] stackTraceList = Thread.currentThread().getStackTrace();
        if (stackTraceList != null) {
            for (StackTraceElement stackTrace : stackTraceList) {
                String className = stackTrace.getClassName();
                if (className != null && !CLASSNAME_TO_ESCAPE.contains(className)) {
                    // Keeps only the simple name, e.g. "com.a.b.Foo" gives "Foo", and
                    // "Outer$Inner" stays as it is; a name with no dot is kept whole, since -1 + 1
                    // = 0.
                    caller = className.substring(className.lastIndexOf('.') + 1);
                    break;
                }
            }
        }

        return caller;
    }

    /**
     * Priority constant for the println method; use Log.i.
     */
    public static int i(Object object, String string) {
        return printLog(Log.INFO, object, string);
    }

    /**
     * Priority constant for the println method; use Log.i.
     */
    public static int i(Object object, String string, Throwable tr) {
        return printLog(Log.INFO, object, string, tr);
    }

    /**
     * Priority constant for the println method; use Log.i.
     */
    public static int i(String string) {
        return printLog(Log.INFO, string);
    }

    /**
     * Priority constant for the println method; use Log.i.
     */
    public static int i(String tag, String string) {
        return printLog(Log.INFO, tag, string);
    }

    /**
     * Priority constant for the println method; use Log.i.
     */
    public static int i(String tag, String string, Throwable tr) {
        return printLog(Log.INFO, tag, string, tr);
    }

    /**
     * Method used to initialize this class.
     * To enable the prints on Log.
     */
    public static void initialize() {
        // Nothing in this class sets this back to false, so logging stays on for the rest of the
        // process.
        activated = true;
    }

    /**
     * Logs with the class name of the given object as tag.
     */
    private static int printLog(int priority, Object object, String string) {
        // Uses the fully qualified class name as tag, unlike the simple name used for automatic
        // tags. A null object returns 0 and sends nothing, not even to Crashlytics.
        return object != null ? printLog(priority, object.getClass().getName(), string) : 0;
    }

    /**
     * Logs with the class name of the given object as tag.
     */
    private static int printLog(int priority, Object object, String string, Throwable tr) {
        return object != null ? printLog(priority, object.getClass().getName(), string, tr) : 0;
    }

    /**
     * Logs with the caller's simple class name as tag.
     */
    private static int printLog(int priority, String string) {
        // The caller is looked up before the activation check, so Crashlytics gets a tag even
        // while Log output is off.
        String tag = getCaller();

        if (!activated) {
            FirebaseCrashlyticsSDK.logToCrashlytics(false, tag, string);

            return 0;
        }
        // When no caller tag is found, nothing is logged and nothing is sent to Crashlytics.
        return tag != null ? printLog(priority, tag, string) : 0;
    }

    /**
     * Logs the message without a throwable.
     */
    private static int printLog(int priority, String tag, String string) {
        return printLog(priority, tag, string, null);
    }

    /**
     * Forwards the message to Crashlytics and, if activated, to Log.
     */
    private static int printLog(int priority, String tag, String string, Throwable tr) {
        // Every message reaches Crashlytics, with the flag passed along; only the Log output
        // depends on activation. Returns the value from Log, or 0 when nothing went to Log.
        FirebaseCrashlyticsSDK.logToCrashlytics(activated, tag, string);

        if (activated) {
            // Log.println is used only for a non-null message with no throwable. Otherwise the
            // level-specific methods that take a throwable are used.
            return tr != null || string == null ? printlns(priority, tag, string, tr) : Log.println(priority, tag, string);
        }
        return 0;
    }

    /**
     * Logs the throwable with an empty message.
     */
    private static int printLog(int priority, String tag, Throwable tr) {
        // The empty message keeps the string non-null, and the throwable still sends the call
        // through printlns.
        return printLog(priority, tag, "", tr);
    }

    /**
     * Logs with the Log method matching the priority.
     */
    private static int printlns(int priority, String tag, String string, Throwable tr) {
        int logValue;
        switch (priority) {
            case Log.DEBUG:
                logValue = Log.d(tag, string, tr);
                break;
            case Log.INFO:
                logValue = Log.i(tag, string, tr);
                break;
            case Log.WARN:
                logValue = Log.w(tag, string, tr);
                break;
            case Log.ERROR:
                logValue = Log.e(tag, string, tr);
                break;
            default:
                // VERBOSE and any other priority, such as ASSERT, end up here.
                logValue = Log.v(tag, string, tr);
                break;
        }
        return logValue;
    }

    /**
     * Priority constant for the println method; use Log.v.
     */
    public static int v(Object object, String string) {
        return printLog(Log.VERBOSE, object, string);
    }

    /**
     * Priority constant for the println method; use Log.v.
     */
    public static int v(Object object, String string, Throwable tr) {
        return printLog(Log.VERBOSE, object, string, tr);
    }

    /**
     * Priority constant for the println method; use Log.v.
     */
    public static int v(String string) {
        return printLog(Log.VERBOSE, string);
    }

    /**
     * Priority constant for the println method; use Log.v.
     */
    public static int v(String tag, String string) {
        return printLog(Log.VERBOSE, tag, string);
    }

    /**
     * Priority constant for the println method; use Log.v.
     */
    public static int v(String tag, String string, Throwable tr) {
        return printLog(Log.VERBOSE, tag, string, tr);
    }

    /**
     * Priority constant for the println method; use Log.w.
     */
    public static int w(Object object, String string) {
        return printLog(Log.WARN, object, string);

    }

    /**
     * Priority constant for the println method; use Log.w.
     */
    public static int w(Object object, String string, Throwable tr) {
        return printLog(Log.WARN, object, string, tr);

    }

    /**
     * Priority constant for the println method; use Log.w.
     */
    public static int w(String string) {
        return printLog(Log.WARN, string);
    }

    /**
     * Priority constant for the println method; use Log.w.
     */
    public static int w(String tag, String string) {
        return printLog(Log.WARN, tag, string);
    }

    /**
     * Priority constant for the println method; use Log.w.
     */
    public static int w(String tag, String string, Throwable tr) {
        return printLog(Log.WARN, tag, string, tr);
    }

    /**
     * Priority constant for the println method; use Log.w.
     */
    public static int w(String tag, Throwable tr) {
        // The only throwable-without-message overload; it exists only for warnings.
        return printLog(Log.WARN, tag, tr);
    }

}
