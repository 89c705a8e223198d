/*
 * Runnable that defers one of four calls picked by a kind code, carrying a target in c and an
 * argument in b. The second constructor fixes kind 1 for a list and a constraint tracker.
 */
package androidx.window.embedding;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

import com.bririmex.sdk.config.ConfigModel;
import com.bririmex.sdk.config.ConfigRepository;

import java.util.List;

import holders.ValueHolder;
import app.callbacks3.ListenerQueue;

public final class f implements Runnable {
    public final int a;
    public final Object c;
    public final Object b;

    public f(int kind, Object target, Object argument) {
        this.a = kind;
        this.c = target;
        this.b = argument;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) this.c, (List) this.b);
                return;
            case 1:
                ConstraintTracker.a((List) this.b, (ConstraintTracker) this.c);
                return;
            case 2:
                // Under the queue's lock, a holder is parked in pending while resolved is still
                // null. Once resolved exists, the holder's value is fetched with get() and added
                // directly, so a holder is unwrapped only after resolution.
                ListenerQueue listenerQueue = (ListenerQueue) this.c;
                ValueHolder valueHolder = (ValueHolder) this.b;
                synchronized (listenerQueue) {
                    if (listenerQueue.resolved == null) {
                        listenerQueue.pending.add(valueHolder);
                    } else {
                        listenerQueue.resolved.add(valueHolder.get());
                    }
                }
                return;
            default:
                // Kinds 3 and above land here, so c must be a ConfigRepository and b a
                // ConfigModel.
                ConfigRepository.changeCurrentCountryTask((ConfigRepository) this.c, (ConfigModel) this.b);
                return;
        }
    }

    /**
     * Shortcut for kind 1 that takes the list before the tracker. The argument order differs from
     * the general constructor, but b and c end up holding the same roles.
     */
    public f(List list, ConstraintTracker constraintTracker) {
        this.a = 1;
        this.b = list;
        this.c = constraintTracker;
    }
}
