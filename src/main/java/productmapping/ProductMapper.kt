/*
 * Keeps styleable attribute id arrays as static fields and converts a ProductMultiple into a
 * ProductDTO. The arrays are plain constants, while the mapper reads the product's fields and
 * copies them into the DTO.
 */
package productmapping

import app.config.entity.ProductDTO

import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.zando.android.app.R

/**
 * Holds attribute id arrays and maps products to their stored model.
 */
object ProductMapper {
    @JvmField
    val loadingColorAttrs = intArrayOf(R.attr.loadingColor)

    /**
     * Eight attribute ids in alphabetical order by name, the same ordering used by the other
     * arrays here.
     */
    @JvmField
    val dividerAttrs = intArrayOf(
        R.attr.addEndDivider, R.attr.addMiddleDivider, R.attr.addTopDivider,
        R.attr.isAutoValidate, R.attr.marginBottom, R.attr.marginTop, R.attr.setViewMandatory, R.attr.showIcons
    )

    @JvmField
    val buttonAttrs = intArrayOf(R.attr.buttonBackground, R.attr.buttonText)

    @JvmField
    val layoutAttrs = intArrayOf(
        R.attr.backgroundSelector, R.attr.imageEnd, R.attr.imageStart, R.attr.layoutType,
        R.attr.showDividerWidget, R.attr.useSelector
    )

    /**
     * JvmStatic lets Java call this as a static method on ProductMapper. The fields priceInterval
     * and imageUrl are renamed to priceRange and image, and all other fields are copied by the
     * same name.
     */
    @JvmStatic
    fun toProductModel(product: ProductMultiple): ProductDTO {
        // A product with no brand maps to a null brand. The discount comes from
        // maxSavingPercentage.
        return ProductDTO(
            sku = product.sku,
            name = product.name,
            brand = product.brand?.name,
            price = product.price,
            specialPrice = product.specialPrice,
            priceRange = product.priceInterval,
            discount = product.maxSavingPercentage,
            image = product.imageUrl,
            combinedName = product.combinedName
        )
    }
}
