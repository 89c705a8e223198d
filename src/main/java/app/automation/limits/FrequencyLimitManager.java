/*
 * Keeps per-constraint occurrence events in a Room database and decides whether a constraint has
 * reached its count within its time range. loadConstraints fills an in-memory cache with each
 * constraint's stored and unflushed events, and anyLimited and isLimited read that cache.
 * recordConstraints adds new events to both the cache and a pending list, which PendingFlushTask
 * later writes out. The lock guards the cache and the pending list across these callers and the
 * background tasks.
 */
package app.automation.limits;

import android.content.Context;

import androidx.annotation.RestrictTo;
import androidx.core.content.ContextCompat;
import androidx.room.Room;

import com.urbanairship.automation.limits.storage.FrequencyLimitDatabase;

import config.RuntimeConfig;

import storage.ConstraintEntity;
import storage.EventEntity;
import storage.FrequencyDao;

import tasks.ExecutorFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import util.BackgroundExecutor;
import util.Clock;

/**
 * Tracks constraint occurrences and decides whether a constraint is over its limit.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class FrequencyLimitManager {

	/**
	 * Maps each loaded ConstraintEntity to its event list; weak keys let an entry drop once
	 * nothing else holds the entity.
	 */
	public final WeakHashMap entryCache;
	/**
	 * Events recorded but not yet written to the database; PendingFlushTask copies and clears this
	 * list under lock.
	 */
	public final ArrayList pendingEvents;
	public final Object lock;
	public final FrequencyDao dao;
	public final Clock clock;
	public final Executor executor;

	public FrequencyLimitManager(@androidx.annotation.NonNull Context context,
			@androidx.annotation.NonNull RuntimeConfig configOptions) {
		int databaseField = FrequencyLimitDatabase.a;
		Class databaseClass = FrequencyLimitDatabase.class;
		String name = android.support.v4.media.a_2.e(new StringBuilder(), configOptions.options.appKey, "_frequency_limits");
		// The database file sits in the no-backup files directory, and a schema downgrade rebuilds
		// it empty instead of failing.
		FrequencyDao frequencyDao = ((FrequencyLimitDatabase) Room.databaseBuilder(context, databaseClass,
				new File(ContextCompat.getNoBackupFilesDir(context), name).getAbsolutePath())
				.fallbackToDestructiveMigrationOnDowngrade().build()).a();
		Clock clock = Clock.DEFAULT;
		BackgroundExecutor executor = ExecutorFactory.create();
		this.entryCache = new WeakHashMap<>();
		this.pendingEvents = new ArrayList<>();
		this.lock = new Object();
		this.dao = frequencyDao;
		this.clock = clock;
		this.executor = executor;
	}

	/**
	 * Loads the stored constraints and caches their stored and pending events.
	 */
	public static List loadConstraints(FrequencyLimitManager manager, Collection collection) {
		List constraints;
		if (collection != null && !collection.isEmpty()) {
			constraints = manager.dao.getConstraintsById(collection);
			for (ConstraintEntity constraintData : (List<ConstraintEntity>) constraints) {
				final List freqEventEntities = manager.dao.getEvents(constraintData.constraintId);
				// Stored events are read before the lock is taken. Unflushed pending events with
				// the same id are then appended, so the cache also counts occurrences not yet
				// written.
				synchronized (manager.lock) {
					for (EventEntity event : (ArrayList<EventEntity>) manager.pendingEvents) {
						if (event.constraintId.equals(constraintData.constraintId)) {
							freqEventEntities.add(event);
						}
					}
					manager.entryCache.put(constraintData, freqEventEntities);
				}
			}
		} else {
			constraints = Collections.emptyList();
		}
		return constraints;
	}

	public final boolean isLimited(@androidx.annotation.NonNull ConstraintEntity constraintData) {
		List eventEntityList = (List)entryCache.get(constraintData);
		// A missing cache entry, or fewer cached events than count, is never limited. With five
		// events and count 3, the event at index 2 is compared, and the constraint is limited
		// while now minus its timestamp is at most range.
		if (eventEntityList != null && eventEntityList.size() >= constraintData.count) {
			return System.currentTimeMillis()
							- ((EventEntity)eventEntityList.get(eventEntityList.size() - constraintData.count)).timeStamp <= constraintData.range;
		}

		return false;
	}

	public final boolean anyLimited(@androidx.annotation.NonNull Collection<ConstraintEntity> collectionCmp) {
		if (collectionCmp.isEmpty()) {
			return false;
		}
		synchronized (lock) {
			for (ConstraintEntity constraintData : collectionCmp) {
				if (isLimited(constraintData)) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Records an occurrence for each constraint id and persists them in the background.
	 */
	public final void recordConstraints(@androidx.annotation.NonNull HashSet hashSet) {
		// Takes no lock itself; isReady calls it while holding lock, which keeps it in step with
		// the flush task's copy-and-clear. All events recorded in one call share one timestamp.
		if (hashSet.isEmpty()) {
		} else {
			long currentTimeMillis = System.currentTimeMillis();
			for (String constraintId : (HashSet<String>)hashSet) {
				EventEntity event = new EventEntity();
				event.constraintId = constraintId;
				event.timeStamp = currentTimeMillis;
				pendingEvents.add(event);
				for (Map.Entry cacheEntry : (Set<Map.Entry>)entryCache.entrySet()) {
					ConstraintEntity constraintData = (ConstraintEntity)cacheEntry.getKey();
					if (constraintData != null && constraintId.equals(constraintData.constraintId)) {
						((List)cacheEntry.getValue()).add(event);
					}
				}
			}
			executor.execute(new PendingFlushTask(this));
		}
	}
}
