/*
 * A Subject whose value field is fixed to null at construction and cannot be reassigned.
 */
package observable.ops;

import cs.Subject;

public final class NullableHolder<T> extends Subject<T> {

    public final T value = null;
}
