/*
 * Replaces the stored constraints with the given FrequencyConstraint list and reports true or
 * false to the callback. Stored entities are indexed by id. Each incoming constraint is inserted
 * when new, deleted and reinserted when its range differs, or updated in place. Any stored ids
 * left unmatched are deleted at the end.
 */
package app.automation.limits;

import com.urbanairship.UALog;

import storage.ConstraintEntity;

import tasks.ResultCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Update constraints task.
 */
public final class ConstraintUpdateTask implements Runnable {

	public final Collection constraints;
	public final ResultCallback callback;
	public final FrequencyLimitManager manager;

	@Override
		public final void run() {
			try {
				Collection constraintData = manager.dao.getAllConstraints();
				HashMap constraintMap = new HashMap<>();
				for (ConstraintEntity constraint : (Collection<ConstraintEntity>) constraintData) {
					constraintMap.put(constraint.constraintId, constraint);
				}

				for (FrequencyConstraint constraint : (Collection<FrequencyConstraint>) constraints) {
					ConstraintEntity constraintData2 = new ConstraintEntity();
					constraintData2.constraintId = constraint.id;
					constraintData2.count = constraint.count;
					constraintData2.range = constraint.range;

					// A changed range replaces the stored constraint instead of updating it
					boolean remove = true;
					// Removing the entry from the map marks the id as matched. For example, stored
					// a and b with incoming a and c leave only b for the final delete. A repeated
					// incoming id finds no entry the second time and takes the insert path.
					ConstraintEntity oldEntity = (ConstraintEntity) constraintMap.remove(constraintData2.constraintId);
					if (oldEntity != null && oldEntity.range == constraintData2.range) {
						remove = false;
					}
					if (oldEntity == null) {
						manager.dao.insertConstraint(constraintData2);
					} else if (remove) {
						manager.dao.deleteConstraint(oldEntity);
						manager.dao.insertConstraint(constraintData2);
					} else {
						manager.dao.updateConstraint(constraintData2);
					}
				}

				manager.dao.deleteConstraintsById(constraintMap.keySet());
				callback.onResult(Boolean.TRUE);
			} catch (Exception e) {
				// Any exception, including one partway through the loop, reports false; this
				// method does not undo writes already made.
				UALog.e(e, "Failed to update constraints");

				callback.onResult(Boolean.FALSE);
			}
		}

	public ConstraintUpdateTask(FrequencyLimitManager manager, ArrayList list, ResultCallback callback) {
		this.constraints = list;
		this.callback = callback;
		this.manager = manager;
	}
}
