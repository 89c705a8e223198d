/*
 * Looks up stored constraints by id and hands the callback a ConstraintCheck over the loaded
 * entities, or null if loading throws. The check reads and updates the manager's event cache:
 * isSatisfied reports whether any loaded constraint is over its limit, and isReady both tests and
 * records an occurrence under the manager's lock.
 */
package app.automation.limits;

import com.urbanairship.UALog;

import storage.ConstraintEntity;

import tasks.ResultCallback;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * Loads constraints and hands a check for them to the callback.
 */
public final class ConstraintFetchTask implements Runnable {

	public final Collection constraints;
	public final ResultCallback callback;
	public final FrequencyLimitManager manager;

	@Override
		public final void run() {
			try {
				// The check closes over this loaded list, so it does not see constraints that
				// change after run.
				final List constraints = FrequencyLimitManager.loadConstraints(this.manager, this.constraints);
				callback.onResult(new ConstraintCheck() {
							@Override
								public final boolean isSatisfied() {
									return ConstraintFetchTask.this.manager.anyLimited((Collection) constraints);
								}

							@Override
								public final boolean isReady() {
									FrequencyLimitManager limitManager = ConstraintFetchTask.this.manager;
									Collection constraints2 = (Collection) constraints;
									if (!constraints2.isEmpty()) {
										// Testing and recording under one lock means two
										// concurrent isReady calls cannot both pass a constraint
										// that has one slot left. anyLimited takes the same lock
										// again, which Java monitors allow.
										synchronized (limitManager.lock) {
											if (limitManager.anyLimited(constraints2)) {
												return false;
											}
											HashSet set = new HashSet<>();
											for (ConstraintEntity constraint : (Collection<ConstraintEntity>) constraints2) {
												set.add(constraint.constraintId);
											}
											limitManager.recordConstraints(set);
										}
									}
									return true;
								}
				});
			} catch (Exception e) {
				UALog.e("Failed to fetch constraints.");
				callback.onResult(null);
			}
		}

	public ConstraintFetchTask(FrequencyLimitManager manager, List list, ResultCallback callback) {
		this.constraints = list;
		this.callback = callback;
		this.manager = manager;
	}
}
