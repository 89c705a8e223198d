/*
 * A Single subclass that declares no members of its own, so all its behavior comes from Single.
 */
package observable.ops;

import cs.Single;

public final class SingleAdapter<T> extends Single<T> {
}
