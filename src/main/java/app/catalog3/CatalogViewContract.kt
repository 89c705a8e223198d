/*
 * Contract a catalog presenter fulfils for its view. It exposes the loaded catalog, paging state
 * and page structure. It publishes fetch results, page state and product actions through LiveData
 * and a shared flow. It takes user input through onAction and teaser visibility queries.
 */
package app.catalog3

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.SingleEventLiveData
import app.widget.viewholder.WidgetViewHolder
import com.mobile.domain.model.productsmodule.ProductsCatalog
import com.mobile.jdomain.usecases.catalog.FetchCatalogUseCase
import com.mobile.newFramework.objects.home.type.TeaserGroupType
import com.mobile.products.catalog.CatalogAction
import com.mobile.products.catalog.CatalogPageState
import com.mobile.products.catalog.ProductAction2
import com.mobile.products.velrazo.VelraZoContract
import kotlinx.coroutines.flow.MutableSharedFlow

interface CatalogViewContract : VelraZoContract.VelraZoPresenter {

    fun getProductsCatalog(): ProductsCatalog?
    fun getLoadTimestamp(): Long
    fun getCatalogFetchState(): SingleEventLiveData<FetchCatalogUseCase.FetchCatalogState.Content>
    fun getCatalogResult(): MediatorLiveData<CatalogPageState>
    fun getCatalogFlow(): SingleEventLiveData<ProductAction2>
    fun getUiState(): MutableLiveData<Boolean>
    fun getPageStructure(): CatalogPageStructure
    fun hasMorePages(): Boolean
    /**
     * Product actions are exposed both here and through getActions. This getter hands out the
     * MutableSharedFlow itself, so callers can emit into it as well as collect.
     */
    fun getEvents(): MutableSharedFlow<ProductAction2>
    fun getActions(): SingleEventLiveData<ProductAction2>
    fun getFloorWidgets(): List<WidgetViewHolder?>

    /**
     * Returns nothing, so any effect of an action reaches the view only through the state this
     * contract exposes.
     */
    fun onAction(action: CatalogAction)
    fun isTeaserGroupVisible(type: TeaserGroupType): Boolean

}
