package com.galtetia.internal.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * cacheId is always 1 here, so this table holds at most one row.
 */
@Entity
data class ConfigCacheTime(
    @ColumnInfo(name = "cacheTime")
    var cacheTime: Long?
) {
    companion object {
        /**
         * Despite the name, 86400 is the number of seconds in a day.
         */
        private const val ONE_DAY_MILLIS = 86400L
        /**
         * Returns an expiry in epoch seconds one day from now, e.g. 1000000 s becomes 1086400 s.
         */
        fun initCacheTime(): ConfigCacheTime {
            return ConfigCacheTime(System.currentTimeMillis() / 1000L + ONE_DAY_MILLIS)
        }
    }

    @PrimaryKey
    var cacheId: Long=1
}
