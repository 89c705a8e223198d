package productmapping

import app.config.entity.ProductDTO

import com.google.android.gms.internal.measurement.zznq
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.zando.android.app.R

import hexcodec.ValueRegistry
import hexcodec.ValueSource

/**
 * Holds attribute id arrays and also serves as a ValueSource.
 */
object ProductMapper : ValueSource {
    @JvmField
    val loadingColorAttrs = intArrayOf(R.attr.loadingColor)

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

    @JvmStatic
    fun toProductModel(product: ProductMultiple): ProductDTO {
        // A product with no brand maps to a null brandName. The discount comes from
        // maxSavingPercentage.
        return ProductDTO(
            sku = product.sku,
            name = product.name,
            brandName = product.brand?.name,
            price = product.price,
            specialPrice = product.specialPrice,
            priceRange = product.priceRange,
            discount = product.maxSavingPercentage,
            img = product.imageUrl,
            combinedName = product.combinedName
        )
    }

    /**
     * Returns an Int, boxed as Any to match ValueSource.
     */
    override fun get(): Any {
        // Touches the registry so it is initialised before the value is read.
        val values = ValueRegistry.values
        // toInt() drops any fractional part of the value.
        return zznq.zzf().toInt()
    }
}
