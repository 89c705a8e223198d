/*
 * Observer that maps a sponsored-products resource to page events. A successful non-empty list
 * shows the products, and loading resources post nothing. Errors are reported as non-fatal
 * together with the queried SKU.
 */
package com.mobile.products.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.catalog.SponsoredList
import kotlinx.coroutines.launch

class SponsorProductsStateObserver(
    private val liveData: MediatorLiveData<ProductDetailsEvent>,
    private val model: PdvViewModel
) :Function1<Resource<SponsoredList>,Unit>{
    override fun invoke(p1: Resource<SponsoredList>) {
         // A success with a null or empty list fails this test and reaches the next branch,
         // because it is neither loading nor an error. The !! holds because the non-empty check
         // already required non-null data.
         if(p1.isSuccess && !p1.data?.sponsoredProducts.isNullOrEmpty()){
             liveData.postValue(ProductDetailsEvent.ShowSponsorProducts(p1.data!!))
         }else if(!p1.isLoading && !p1.isError)
         {
             // Any other result that is neither loading nor an error posts ClearCart.
             liveData.postValue(ProductDetailsEvent.ClearCart)
         }else if(p1.isError){
             // The SKU is read from the query LiveData when the error arrives, so it holds the
             // latest query value, and a null value is sent as an empty string.
             val sku = model.sponsorProductsQuery.value
             val error = p1.code
             val messages  = p1.errorMessages
             val path = "/mobapi/v2.22/catalog/sponsoredproducts/{path}"
             // Reporting is launched in the view model's scope because it suspends and invoke
             // cannot.
             model.viewModelScope.launch {
                 sendNonFatalErrorSponsoredProducts(
                     this@SponsorProductsStateObserver.model,
                     productSku = sku.orEmpty(),
                     code = error,
                     messageForLogging = messages.orEmpty(),
                     requestForLogging =path
                 )
             }
         }
    }
}
