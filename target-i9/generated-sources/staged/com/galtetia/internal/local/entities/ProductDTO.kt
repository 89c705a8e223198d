package com.galtetia.internal.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting a Page also deletes the products whose pagenumber points to it.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = Page::class,
            parentColumns = ["number"],
            childColumns = ["pagenumber"],
            onDelete = ForeignKey.CASCADE
        )]
)
/**
 * SKU is the primary key; a null pagenumber links the product to no page.
 */
data class ProductDTO(
    @ColumnInfo(name = "product_sku")
    @PrimaryKey
    var sku: String,
    @ColumnInfo(name = "pagenumber")
    var pagenumber: Int?
)
