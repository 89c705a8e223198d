/*
 * Holds one product entry whose fields Gson fills from JSON keys named by the SerializedName
 * annotations, and lets that entry travel through an Android Parcel. writeToParcel writes the
 * fields one after another in declaration order, and Creator.createFromParcel reads them back in
 * exactly that order before passing them to the constructor by position. A Parcel carries no field
 * names, so adding, removing or reordering a field means changing the writer, the reader and the
 * constructor call together. The Android runtime finds the reader through the static CREATOR
 * field.
 */
package com.mobile.newFramework.objects.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.product.Brand
import com.mobile.newFramework.objects.product.pojo.CartQuantity
import com.mobile.newFramework.objects.product.pojo.ProductCategory
import com.mobile.newFramework.objects.product.pojo.ProductSimple

/**
 * Every property is nullable with a null default, so a JSON object that lacks any key still builds
 * an instance. Only the annotated names are mapped when Gson is set to honour Expose.
 */
data class WidgetProduct(
    @Expose
    @SerializedName("brand")
    var brand: String? = null,
    @Expose
    @SerializedName("brand_entity")
    var brandEntity: Brand? = null,
    @Expose
    @SerializedName("cart")
    var cart: CartQuantity? = null,
    @Expose
    @SerializedName("combined_name")
    var combinedName: String? = null,
    @Expose
    @SerializedName("cross_sell")
    var crossSell: ProductCrossSell? = null,
    @Expose
    @SerializedName("eligible_for_free_shipping_text")
    var eligibleForFreeShippingText: String? = null,
    @Expose
    @SerializedName("image")
    var image: String? = null,
    @Expose
    @SerializedName("images_count")
    var imagesCount: Int? = null,
    @Expose
    @SerializedName("is_eligible_for_free_shipping")
    var isEligibleForFreeShipping: Boolean? = null,
    @Expose
    @SerializedName("is_shop_first")
    var isShopFirst: Boolean? = null,
    @Expose
    @SerializedName("is_shop_global")
    var isShopGlobal: Boolean? = null,
    @Expose
    @SerializedName("max_saving_percentage")
    var maxSavingPercentage: Int? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("price")
    var price: Double? = null,
    @Expose
    @SerializedName("price_converted")
    var priceConverted: Double? = null,
    @Expose
    @SerializedName("remove_item")
    var removeItem: ProductRemoveItem? = null,

    @Expose
    @SerializedName("category_entity")
    var category: ProductCategory? = null,

    @Expose
    @SerializedName("seller_entity")
    var sellerEntity: WidgetSeller? = null,

    @Expose
    @SerializedName("simples")
    var simples: List<ProductSimple>? = null,

    @Expose
    @SerializedName("sku")
    var sku: String? = null,
    @Expose
    @SerializedName("special_price")
    var specialPrice: Double? = null,
    @Expose
    @SerializedName("special_price_converted")
    var specialPriceConverted: Double? = null,
    @Expose
    @SerializedName("variation_name")
    var variationName: String? = null,
    @Expose
    @SerializedName("is_sold_out")
    var isSoldOut: Boolean? = null,
    @Expose
    @SerializedName("sold_out_text")
    var soldOutText: String? = null,
    @Expose
    @SerializedName("target")
    val target: String? = null
) : Parcelable
{
    // Nullable numbers, booleans and nested objects that are written inline each get a leading int
    // presence flag: 0 means null and nothing follows, 1 means the value follows. For example,
    // isShopFirst = false writes 1 then 0, while null writes a single 0. Strings carry no flag
    // because writeString encodes null itself.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(brand)
        // writeParcelable records the class name before the object, or a null marker, so
        // brandEntity needs no separate presence flag.
        out.writeParcelable(brandEntity, flags)
        // Copying the var into a local val lets the null check smart-cast it, since the property
        // could otherwise change between the check and the use.
        val cart = this.cart
        if (cart ==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            // The nested object writes its fields inline with no class name, so the reader must
            // call the matching CartQuantity.CREATOR directly.
            cart.writeToParcel(out, flags)
        }
        out.writeString(combinedName)
        val crossSell = this.crossSell
        if (crossSell ==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            crossSell.writeToParcel(out, flags)
        }
        out.writeString(eligibleForFreeShippingText)
        out.writeString(image)
        val imagesCount = this.imagesCount
        if (imagesCount ==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(imagesCount)
        }
        val isEligibleForFreeShipping = this.isEligibleForFreeShipping
        if (isEligibleForFreeShipping ==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            // Parcel has no nullable boolean, so the value travels as int 1 or 0 after the
            // presence flag.
            out.writeInt(if (isEligibleForFreeShipping) 1 else 0)
        }
        val isShopFirst = this.isShopFirst
        if (isShopFirst ==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(if (isShopFirst) 1 else 0)
        }
        val isShopGlobal = this.isShopGlobal
        if (isShopGlobal ==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(if (isShopGlobal) 1 else 0)
        }
        val maxSavingPercentage = this.maxSavingPercentage
        if (maxSavingPercentage ==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(maxSavingPercentage)
        }
        out.writeString(name)
        val price = this.price
        if (price ==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeDouble(price)
        }
        val priceConverted = this.priceConverted
        if (priceConverted ==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeDouble(priceConverted)
        }
        val removeItem = this.removeItem
        if (removeItem ==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            removeItem.writeToParcel(out, flags)
        }

        val category = this.category
        if (category ==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            category.writeToParcel(out, flags)
        }
        val sellerEntity = this.sellerEntity
        if (sellerEntity ==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            sellerEntity.writeToParcel(out, flags)
        }
        // After the presence flag, the list is written as its size followed by each element. A
        // two-element list writes 1, 2, then two parcelables. An empty list writes 1, 0 and comes
        // back empty, not null.
        val simples = this.simples
        if (simples ==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(simples.size)
            val iterator = simples.iterator()
            while (iterator.hasNext()) {
                val element = iterator.next()
                // writeParcelable per element stores each element's class name, which is why the
                // reader uses readParcelable with a class loader and not a specific CREATOR.
                out.writeParcelable(element, flags)
            }
        }
        out.writeString(sku)
        val specialPrice = this.specialPrice
        if (specialPrice ==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeDouble(specialPrice)
        }
        val specialPriceConverted = this.specialPriceConverted
        if (specialPriceConverted ==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeDouble(specialPriceConverted)
        }
        out.writeString(variationName)
        val isSoldOut = this.isSoldOut
        if (isSoldOut ==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(if (isSoldOut) 1 else 0)
        }
        out.writeString(soldOutText)
        // target is the last value, so createFromParcel must stop reading right after it. Any
        // extra data in the parcel belongs to whatever wrote it next.
        out.writeString(target)
    }

    // Returns 0 because none of the written values include file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Mirrors writeToParcel step by step. Each readInt() == 0 check consumes the presence flag
    // before deciding whether to read the value, so a missing or extra read shifts every later
    // field.
    class Creator : Parcelable.Creator<WidgetProduct> {
        override fun createFromParcel(parcel: Parcel): WidgetProduct {
            val brand = parcel.readString()
            // The class loader is needed so readParcelable can resolve the class name that
            // writeParcelable stored.
            val brandEntity = parcel.readParcelable<Brand>(WidgetProduct::class.java.classLoader)
            val cart = if (parcel.readInt() == 0) null else CartQuantity.CREATOR.createFromParcel(parcel)
            val combinedName = parcel.readString()
            val crossSell = if (parcel.readInt() == 0) null else ProductCrossSell.CREATOR.createFromParcel(parcel)
            val eligibleForFreeShippingText = parcel.readString()
            val image = parcel.readString()
            // Evaluation order matters here: the first readInt is the flag and the second, read
            // only when the flag is non-zero, is the value itself.
            val imagesCount = if (parcel.readInt() == 0) null else parcel.readInt()
            // Any non-zero int after the flag decodes as true, matching the 1 or 0 written for
            // booleans.
            val isEligibleForFreeShipping = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isShopFirst = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isShopGlobal = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val maxSavingPercentage = if (parcel.readInt() == 0) null else parcel.readInt()
            val name = parcel.readString()
            val price = if (parcel.readInt() == 0) null else parcel.readDouble()
            val priceConverted = if (parcel.readInt() == 0) null else parcel.readDouble()
            val removeItem = if (parcel.readInt() == 0) null else ProductRemoveItem.CREATOR.createFromParcel(parcel)
            val category = if (parcel.readInt() == 0) null else ProductCategory.CREATOR.createFromParcel(parcel)
            val sellerEntity = if (parcel.readInt() == 0) null else WidgetSeller.CREATOR.createFromParcel(parcel)
            val simples: List<ProductSimple>?
            if (parcel.readInt() == 0) {
                simples = null
            } else {
                // The size written before the elements sets the loop count, and the list is
                // pre-sized to it. For example, size 3 reads three parcelables in order.
                val size = parcel.readInt()
                val list = ArrayList<ProductSimple?>(size)
                var index = 0
                while (index != size) {
                    list.add(parcel.readParcelable(WidgetProduct::class.java.classLoader))
                    index++
                }
                // Elements are kept as read, null entries included
                @Suppress("UNCHECKED_CAST")
                simples = list as List<ProductSimple>
            }
            val sku = parcel.readString()
            val specialPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
            val specialPriceConverted = if (parcel.readInt() == 0) null else parcel.readDouble()
            val variationName = parcel.readString()
            val isSoldOut = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val soldOutText = parcel.readString()
            val target = parcel.readString()
            // Arguments are positional and follow the constructor's declaration order, so 26
            // values must line up with the 26 parameters. Swapping two fields of the same type
            // would compile but put values in the wrong properties.
            return WidgetProduct(
                brand, brandEntity, cart, combinedName, crossSell, eligibleForFreeShippingText, image,
                imagesCount, isEligibleForFreeShipping, isShopFirst, isShopGlobal, maxSavingPercentage, name,
                price, priceConverted, removeItem, category, sellerEntity, simples, sku, specialPrice,
                specialPriceConverted, variationName, isSoldOut, soldOutText, target
            )
        }

        /**
         * The array starts with all entries null, as the Parcelable.Creator contract expects for
         * newArray.
         */
        override fun newArray(size: Int): Array<WidgetProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field on WidgetProduct, which is how the
         * Android Parcel machinery looks up a Parcelable's creator by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetProduct> = Creator()
    }
}
