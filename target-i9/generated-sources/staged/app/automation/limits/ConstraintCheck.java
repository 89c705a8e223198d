package app.automation.limits;

import androidx.annotation.RestrictTo;

/**
 * Checks a set of frequency constraints.
 * @hide
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ConstraintCheck {

	/**
	 * In the fetch task's check, true means some loaded constraint is currently over its limit.
	 */
	boolean isSatisfied();

	boolean isReady();
}
