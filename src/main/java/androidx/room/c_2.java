/*
 * Runnable that carries a target plus an array of names. Kind 0 hands both to a static callback,
 * and every other kind notifies a bundle notifier once per name.
 */
package androidx.room;

import android.os.Bundle;

import notifier.BundleNotifier;

public final class c_2 implements Runnable {
    public final int a;
    public final Object c;
    public final String[] b;

    public c_2(Object target, String[] names, int kind) {
        this.a = kind;
        this.c = target;
        this.b = names;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                MultiInstanceInvalidationClient$callback$1.F((MultiInstanceInvalidationClient) this.c, this.b);
                return;
            default:
                BundleNotifier bundleNotifier = (BundleNotifier) this.c;
                String[] names = this.b;
                Bundle bundle = BundleNotifier.DEFAULT_BUNDLE;
                bundleNotifier.getClass();
                // Names are notified in array order, and a duplicate is notified each time it
                // appears. An empty array notifies nothing, and a null array throws
                // NullPointerException.
                for (String name : names) {
                    bundleNotifier.notifyKey(name);
                }
                return;
        }
    }
}
