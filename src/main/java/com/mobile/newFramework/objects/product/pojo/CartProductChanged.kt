/*
 * Holds one cart product parsed from JSON by Gson, where the image field also accepts three
 * alternate keys, and passes it between Android components as a Parcelable. writeToParcel emits
 * the fields in declaration order, and the CREATOR rebuilds them by reading in exactly that order,
 * so adding, removing or moving a field means changing both together. Nested CartSimple and
 * ProductCategory values are written inline by their own writeToParcel and read back through their
 * CREATORs, so this stream layout depends on theirs.
 */
package com.mobile.newFramework.objects.product.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.product.Brand

/**
 * Every property has a default, so Gson or a caller can build an instance with any subset of
 * fields set.
 */
data class CartProductChanged(
    @Expose
    @SerializedName("quantity")
    var quantity : Int = 0,
    @Expose
    @SerializedName("sku")
    var sku : String? = null,
    @Expose
    @SerializedName("name")
    var name : String? = null,
    @Expose
    @SerializedName("brand")
    var brand : String? = null,
    @Expose
    @SerializedName(value = "image",
        alternate = ["image_url", "img", "image_portrait"]) //image, image_url, img, image_portrait
    var image : String? = null,
    @Expose
    @SerializedName("brand_entity")
    var brandEntity : Brand? = null,
    @Expose
    @SerializedName("categories")
    var categories : String? = null,
    @Expose
    @SerializedName("price")
    var price : Double? = null,
    @Expose
    @SerializedName("price_converted")
    var priceConverted : Double? = null,
    @Expose
    @SerializedName("special_price")
    var specialPrice : Double? = null,
    @Expose
    @SerializedName("special_price_converted")
    var specialPriceConverted : Double? = null,
    @Expose
    @SerializedName("has_max_quantity")
    var hasMaxQuantity : Boolean? = null,
    @Expose
    @SerializedName("simple")
    var simple : CartSimple? = null,
    @Expose
    @SerializedName("category_entity")
    var category : ProductCategory? = null,

) : Parcelable {

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quantity)
        // Strings and brandEntity get no presence flag because writeString and writeParcelable
        // record null themselves.
        parcel.writeString(sku)
        parcel.writeString(name)
        parcel.writeString(brand)
        parcel.writeString(image)
        parcel.writeParcelable(brandEntity, flags)
        parcel.writeString(categories)
        // For example, a price of 12.5 writes int 1 and then double 12.5, while a null price
        // writes only int 0, so the reader must check the flag before reading a double.
        price?.let { parcel.writeInt(1); parcel.writeDouble(price!!); } ?: parcel.writeInt(0)
        priceConverted?.let { parcel.writeInt(1); parcel.writeDouble(priceConverted!!); } ?: parcel.writeInt(0)
        specialPrice?.let { parcel.writeInt(1); parcel.writeDouble(specialPrice!!); } ?: parcel.writeInt(0)
        specialPriceConverted?.let { parcel.writeInt(1); parcel.writeDouble(specialPriceConverted!!); } ?: parcel.writeInt(0)
        // This gives three layouts: true writes 1,1, false writes 1,0, and null writes a single 0.
        hasMaxQuantity?.let { parcel.writeInt(1); parcel.writeInt (if (hasMaxQuantity!!){ 1 }else { 0 });} ?: parcel.writeInt(0)
        // Writing inline rather than through writeParcelable stores no class name, which is why
        // the reader calls CartSimple.CREATOR directly.
        simple?.let { parcel.writeInt(1); simple!!.writeToParcel(parcel, flags)} ?: parcel.writeInt(0)
        category?.let { parcel.writeInt(1); category!!.writeToParcel(parcel, flags)} ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartProductChanged> {
        override fun createFromParcel(parcel: Parcel): CartProductChanged {
            // The argument order must match the write order exactly; the last argument tests its
            // flag with != 0 instead of == 0, which picks the same branches.
            return CartProductChanged(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(CartProductChanged::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else CartSimple.CREATOR.createFromParcel(parcel), if (parcel.readInt() != 0) ProductCategory.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<CartProductChanged?> {
            return arrayOfNulls(size)
        }
    }

}
