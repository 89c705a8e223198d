/*
 * Merges newly loaded widget sections into the cart's current success state, or updates one
 * recommendation carousel in it. Both functions read data.value and post a new
 * CartState.SuccessState, and neither posts anything when there is no current success state.
 */
package com.mobile.cartmodule.shoppingcart

import androidx.lifecycle.MediatorLiveData
import com.mobile.newFramework.objects.common.WidgetSection
import com.mobile.newFramework.objects.common.WidgetValues
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.utils.cache.ShoppingCartCache

/**
 * Keeps the cross-sell expansion state of the current sections and carries over
 * old sections that the new ones do not replace.
 */
fun mergeWidgetSections(data: MediatorLiveData<CartState>, sections: List<WidgetSection>?, values: WidgetValues?) {
    val successState = data.value as? CartState.SuccessState
    var sectionWithProducts = -1
    // Index of the first old "products" section, or -1 when there is none; getOrNull(-1) then
    // yields null, so every cross-sell starts collapsed.
    val oldSection = successState?.widgetSections?.apply {
        sectionWithProducts =
            indexOfFirst {
                it.type == "products"
            }
    }
    if (oldSection != null) {
        sections?.let {
            it.forEach { widgetSection ->
                if (widgetSection.type == "products") {
                    widgetSection.products?.forEachIndexed { index, product ->
                        product.crossSell?.let { crossSellWidget ->
                            crossSellWidget.isExpanded = oldSection.getOrNull(sectionWithProducts)?.products?.getOrNull(index)?.crossSell?.isExpanded ?: false
                        }
                    }
                }
            }
            var newList = it.toMutableList()
            // An old section is appended after the new ones when no new section has its type, or
            // when the first new section of that type has a different strategy.
            oldSection.forEach { oldWidgetSection ->
                val exists = newList.find { item -> item.type == oldWidgetSection.type }
                // Para não ir o campo antigo junto!
                if (exists == null) {
                    newList.add(oldWidgetSection)
                } else if (exists.strategy != oldWidgetSection.strategy) {
                    newList.add(oldWidgetSection)
                }
            }

            data.postValue(
                CartState.SuccessState(
                    widgetSections = newList,
                    widgetValues = values,
                    isRecommendations = false
                )
            )
        }
    }

    // Runs even when nothing is posted, including when the current state or the sections are null.
    ShoppingCartCache.getInstance().save(values?.count)
}

/**
 * Replaces the products of the recommendation carousel with the given strategy,
 * or removes the carousel when there are no products.
 */
fun updateRecommendationProducts(data: MediatorLiveData<CartState>, products: List<ProductRegular>?, strategy: String?) {
    val state = data.value as? CartState.SuccessState ?: return
    
    val newSections = state.widgetSections?.map {
        it.copy()
    }?.toMutableList() ?: return
    
    // Only a carousel whose strategy equals the given one, null included, is changed; when none
    // matches, nothing is posted.
    val index = newSections.indexOfFirst { it.type == "reco_products_carousel" && it.strategy == strategy }
    if (index == -1) return
    
    if (products.isNullOrEmpty()) {
        newSections.removeAt(index)
    } else {
        newSections[index].widgetProducts = products
    }

    // Widget values are posted as null here, unlike the merge, which passes them on.
    data.postValue(
        CartState.SuccessState(
            widgetSections = newSections,
            widgetValues = null,
            isRecommendations = true
        )
    )
}
