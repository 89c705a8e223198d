/*
 * Runnable that performs one of three deferred actions chosen by a kind code. The middle action
 * calls e on the messaging instance only when its auto-init flag resolves to true.
 */
package androidx.room;

import com.google.firebase.messaging.FirebaseMessaging;
import com.my.galtetia.activities.LoginActivity;

public final class b_2 implements Runnable {
    public final int a;
    public final Object b;

    public b_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                MultiInstanceInvalidationClient.b((MultiInstanceInvalidationClient) this.b);
                return;
            case 1:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.b;
                com.google.firebase.messaging.a_2 sharedInstance = FirebaseMessaging.n;
                FirebaseMessaging.a_2 autoInitState = firebaseMessaging.g;
                boolean booleanValue;
                // The flag is read while holding the state object's own lock. A non-null cached
                // Boolean c wins, and only when c is null is the answer taken from i() on the
                // enclosing instance's a.
                synchronized (autoInitState) {
                    autoInitState.a();
                    Boolean bool = autoInitState.c;
                    booleanValue = bool != null ? bool.booleanValue() : autoInitState.this$0.a.i();
                }
                // When the flag resolves to false the task returns without calling e, so a() is
                // the only call made on that path.
                if (booleanValue) {
                    firebaseMessaging.e();
                    return;
                }
                return;
            default:
                LoginActivity.handleDeferredTask((LoginActivity) this.b);
                return;
        }
    }
}
