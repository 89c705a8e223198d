/*
 * Runnable that routes one deferred call by kind code. Kind 2 does no work inline; it enqueues a
 * new task built from the listener host onto that host's own handler.
 */
package androidx.room;

import com.facebook.GraphRequest;
import com.my.galtetia.activities.LoginActivity;

import app.callbacks.ListenerHost;

public final class g_2 implements Runnable {
    public final int a;
    public final Object b;

    public g_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                QueryInterceptorDatabase.O((QueryInterceptorDatabase) this.b);
                return;
            case 1:
                com.facebook.appevents.cloudbridge.a_2.a((GraphRequest) this.b);
                return;
            case 2:
                ListenerHost listenerHost = (ListenerHost) this.b;
                listenerHost.handler.enqueue(new com.google.android.material.search.m_2(listenerHost));
                return;
            // Kinds 3 and above land here, so the target must be a LoginActivity or the cast
            // throws.
            default:
                LoginActivity.handlePostedTask((LoginActivity) this.b);
                return;
        }
    }
}
