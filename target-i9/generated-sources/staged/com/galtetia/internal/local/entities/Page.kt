package com.galtetia.internal.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The page number is the primary key, so each page is stored once.
 */
@Entity
data class Page(
    @PrimaryKey
    @ColumnInfo(name = "number") var number: Int=0
)
