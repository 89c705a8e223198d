/*
 * Runnable whose kind 0 forwards to a static method of the interceptor database and whose other
 * kinds run a one-time notification-delegation setup for the messaging instance. The setup first
 * checks a shared-preferences flag and does nothing once that flag is set. Otherwise it reads an
 * opt-out value from the app's manifest meta-data, defaulting to enabled. On API level 29 or
 * higher it runs a NotificationDelegateTask with that value, while lower levels only call
 * completeWith(null).
 */
package androidx.room;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessaging;

import delegation.NotificationDelegateTask;
import tasks.ResultHolder;
import tasks.TaskCompletionHelper;

public final class d_2 implements Runnable {
    public final int a;
    public final Object b;

    public d_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        boolean delegationEnabled;
        switch (this.a) {
            case 0:
                QueryInterceptorDatabase.U((QueryInterceptorDatabase) this.b);
                return;
            default:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.b;
                Context context = firebaseMessaging.d;
                // Falls back to the stored context when there is no application context, so the
                // preferences lookup below is never made on null.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                // Preferences are opened in private mode (0), and a missing key reads as false, so
                // a first run goes on to the setup.
                if (!applicationContext.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
                    boolean belowQ = true;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Every fallback path here leaves delegation enabled: no package manager, no
                    // application info, no meta-data bundle, the key absent, or the package not
                    // found. Only an explicit manifest value can turn it off.
                    try {
                        Context appContext = context.getApplicationContext();
                        PackageManager packageManager = appContext.getPackageManager();
                        if (packageManager != null) {
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), 128);
                            if (applicationInfo == null) {
                                delegationEnabled = true;
                            } else {
                                BaseBundle bundle = applicationInfo.metaData;
                                if (bundle == null || !bundle.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    delegationEnabled = true;
                                } else {
                                    delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                                }
                            }
                        } else {
                            delegationEnabled = true;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        delegationEnabled = true;
                    }
                    // The SDK level was read before the try block. For example, level 28 keeps
                    // belowQ true and takes the early return, while level 29 or 33 clears it.
                    if (sdkInt >= 29) {
                        belowQ = false;
                    }
                    if (belowQ) {
                        TaskCompletionHelper.completeWith(null);
                        return;
                    }
                    // The result holder is handed to the task and not read again here, so this
                    // method does not observe the task's outcome.
                    ResultHolder resultHolder = new ResultHolder<>();
                    new NotificationDelegateTask(context, delegationEnabled, resultHolder).run();
                    return;
                }
                return;
        }
    }
}
