package com.mobile.tracking

data class AdjustProduct @JvmOverloads constructor(val id: String, val item_price: String, val quantity: Int = 1) {

    override fun toString(): String {
        // item_price is inserted unquoted, so it must already be numeric text.
        return "{\"id\": \"${id}\", \"quantity\": $quantity, \"item_price\": $item_price}"
    }
}
