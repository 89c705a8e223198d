package app.view

import kotlinx.coroutines.flow.Flow

public interface UpdateSource {
	/**
	 * Each emission is Unit, so collectors learn only that something changed, not what.
	 */
	public fun observeUpdates(): Flow<Unit>
}
