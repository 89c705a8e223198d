package address.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each count may be null when the response omits it.
 */
data class Pagination(

	@Expose
	@SerializedName("current_page")
	val currentPage: Int? = null,

	@Expose
	@SerializedName("total_pages")
	val totalPages: Int? = null,

	@Expose
	@SerializedName("total_items")
	val totalItems: Int? = null
)
