/*
 * Runnable that either forwards its wrapped runnable to a static method of the transaction
 * executor, or runs it and settles a callback future with the outcome.
 */
package androidx.room;

import futures.ListenableFutureTask;

public final class o_2 implements Runnable {
    public final int a;
    public final Runnable b;
    public final Object c;

    public o_2(Runnable runnable, Object target, int kind) {
        this.a = kind;
        this.b = runnable;
        this.c = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                TransactionExecutor.a(this.b, (TransactionExecutor) this.c);
                return;
            default:
                Runnable runnable = this.b;
                ListenableFutureTask.CallbackFuture callbackFuture = (ListenableFutureTask.CallbackFuture) this.c;
                // Normal completion sets the future to null. An Exception from the runnable
                // becomes the future's failure instead of reaching the caller, while an Error is
                // not caught here.
                try {
                    runnable.run();
                    ((ListenableFutureTask.Completer) callbackFuture).this$0.set(null);
                    return;
                } catch (Exception e) {
                    ((ListenableFutureTask.Completer) callbackFuture).this$0.setException(e);
                    return;
                }
        }
    }
}
