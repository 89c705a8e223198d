package app.products.model

import androidx.room.ColumnInfo

/**
 * Room projection rather than an entity; each ColumnInfo name must match a column in the query
 * result. Because restricted has a default but query does not, omitting restricted requires
 * passing query by name.
 */
data class RecentlySearchProduct(
    @ColumnInfo(name = "sku") var sku: String,
    @ColumnInfo(name = "name") var name: String?,
    @ColumnInfo(name = "brand") var brand: String?,
    @ColumnInfo(name = "price") var price: Double?,
    @ColumnInfo(name = "special_price") var specialPrice: Double?,
    @ColumnInfo(name = "price_range") var priceRange: String?,
    @ColumnInfo(name = "discount") var discount: Int?,
    @ColumnInfo(name = "imageUrl") var imageUrl: String?,
    @ColumnInfo(name = "combined_name") var combinedName: String?,
    @ColumnInfo(name = "restricted_content") var restricted: Boolean? = null,
    @ColumnInfo(name = "query") var query: String?
) {
    override fun toString(): String {
        // Prints imageUrl under the label "image".
        return "RecentlySearchProduct(sku=$sku, name=$name, brand=$brand," +
                " price=$price, specialPrice=$specialPrice, priceRange=$priceRange," +
                " discount=$discount, image=$imageUrl, combinedName=$combinedName, restricted=$restricted," +
                " query=$query)"
    }
}
