/*
 * Gson model of an address-list response: the address entries, page format, translated labels,
 * widget sections and paging counters. Gson fills only the @Expose fields when it is set to
 * require that annotation.
 */
package address.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.PageFormat
import com.mobile.newFramework.objects.addressbook.Address
import com.mobile.newFramework.objects.addressbook.FetchAddressesTranslations
import com.mobile.newFramework.objects.common.WidgetSection

/**
 * Every field except pagination defaults to null, so code that builds this by hand must still pass
 * a Pagination.
 */
data class FetchAddressResponse(

	@Expose
	@SerializedName("addresses")
	var addresses: List<Address?>? = null,

	@Expose
	@SerializedName("page")
	var page: PageFormat? = null,

	@Expose
	@SerializedName("translations")
	var translations: FetchAddressesTranslations? = null,

	@Expose
	@SerializedName("sections")
	var sections: List<WidgetSection?>? = null,

	@Expose
	@SerializedName("pagination")
	var pagination: Pagination
)
