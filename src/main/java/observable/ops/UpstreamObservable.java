/*
 * Base for observable operators, holding the ObservableSource they read from; the source is fixed
 * at construction and exposed to subclasses.
 */
package observable.ops;

import cs.Observable;
import cs.ObservableSource;

public abstract class UpstreamObservable<T, U> extends Observable<U> {
    public final ObservableSource<T> source;
    public UpstreamObservable(ObservableSource<T> source) {
        this.source = source;
    }
}
