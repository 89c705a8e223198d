package valsadex

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Every column is a constructor property, so equality compares all stored fields.
 */
@Entity
data class FreeShippingDTO(
    @ColumnInfo(name = "shop_first_label")
    var shopFirstLabel: String = "",
    @ColumnInfo(name = "shop_first_overlay")
    var shopFirstOverlay: String = "",
    @ColumnInfo(name = "is_shop_first")
    var isShopFirst: Boolean = false,
    @ColumnInfo(name = "is_shop_global")
    var isShopGlobal: Boolean = false
)
