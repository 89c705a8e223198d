/*
 * Moves the manager's pending events to the database. The list is copied and cleared under the
 * lock, so recording can go on while the writes run. An insert that throws SQLiteException is
 * logged and that event is dropped; any other exception ends the run.
 */
package app.automation.limits;

import android.database.sqlite.SQLiteException;

import com.urbanairship.UALog;

import storage.EventEntity;

import java.util.ArrayList;

/**
 * Writes the pending events of the manager to storage.
 */
public final class PendingFlushTask implements Runnable {

	@Override
		public final void run() {
			ArrayList pendingEvents;
			synchronized (manager.lock) {
				pendingEvents = new ArrayList<>(manager.pendingEvents);
				manager.pendingEvents.clear();
			}

			for (EventEntity eventEntity : (ArrayList<EventEntity>) pendingEvents) {
				try {
					manager.dao.insertEvent(eventEntity);
				} catch (SQLiteException e) {
					UALog.v(e);
				}
			}
		}

	public final FrequencyLimitManager manager;

	public PendingFlushTask(FrequencyLimitManager manager) {
		this.manager = manager;
	}
}
