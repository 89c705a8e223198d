package valsadex

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Every column is a constructor property, so equality compares all stored fields.
 */
@Entity
data class FreeShippingDTO(
    @ColumnInfo(name = "shop_first_label")
    @JvmField var shopFirstLabel: String = "",
    @ColumnInfo(name = "shop_first_overlay")
    @JvmField var shopFirstOverlay: String = "",
    @ColumnInfo(name = "is_shop_first")
    @JvmField var isShopFirst: Boolean = false,
    @ColumnInfo(name = "is_shop_global")
    @JvmField var isShopGlobal: Boolean = false
)
