/*
 * Maps a catalog response parsed by Gson to the domain ProductsCatalog and makes it Parcelable;
 * cms is also accepted under the JSON key "data". writeToParcel and the private constructor must
 * agree field by field. Each nullable nested value is preceded by a 0/1 presence int, and lists
 * also carry their size. redirectEntity is the one exception: it goes through writeParcelable and
 * readParcelable. The companion object is itself the CREATOR that rebuilds instances.
 */
package com.mobile.newFramework.objects.productsmodule

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.ProductsCatalog
import com.mobile.newFramework.objects.cms.widgets.Widget
import com.mobile.newFramework.objects.seltaria.SeltaRiaTabs
import com.mobile.newFramework.objects.productsmodule.components.PageFormatDTO
import com.mobile.newFramework.objects.productsmodule.components.ProductsCatalogPageDTO
import com.mobile.newFramework.objects.valtavio.ValtaVio
import com.mobile.newFramework.pojo.RedirectEntity

import java.util.ArrayList

data class ProductsCatalogDTO (
        @SerializedName("background")
        @Expose
        var backgroundColor: String? = null,

        @SerializedName(value = "cms", alternate = ["data"])
        @Expose
        var cms: List<Widget>? = ArrayList(),

        @SerializedName("page")
        @Expose
        var pageFormat: PageFormatDTO? = null,

        @SerializedName("seller_entity")
        @Expose
        var seller: ProductsCatalogSellerDTO? = null,

        @SerializedName("catalog")
        @Expose
        var catalogPage: ProductsCatalogPageDTO? = null,

        @SerializedName("redirect_entity")
        @Expose
        var redirectEntity: RedirectEntity? = null,

        @SerializedName("tabs")
        @Expose
        val seltaRiaTabs: List<SeltaRiaTabs>? = null,

        @SerializedName("sponsored_ad")
        @Expose
        val valtaVio: ValtaVio? = null

): Parcelable {

    /**
     * Only the nested DTOs are converted. cms, redirectEntity, seltaRiaTabs and valtaVio are
     * passed on as they are, and null parts stay null.
     */
    fun toDomainProductsCatalog(): ProductsCatalog {
        return ProductsCatalog(
                this.backgroundColor,
                this.cms,
                this.pageFormat?.toDomainPageFormat(),
                this.seller?.toDomainSeller(),
                this.catalogPage?.toDomainCatalogPage(),
                this.redirectEntity,
                this.seltaRiaTabs,
                this.valtaVio
        )
    }

    /**
     * Parcelling part: nullable values are preceded by a 0/1 presence flag,
     * lists additionally by their size.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { Widget.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else PageFormatDTO.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ProductsCatalogSellerDTO.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ProductsCatalogPageDTO.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<RedirectEntity>(ProductsCatalogDTO::class.java.classLoader),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { SeltaRiaTabs.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else ValtaVio.CREATOR.createFromParcel(parcel)
    )

    /**
     * The write order must match the constructor's read order: backgroundColor, cms, pageFormat,
     * seller, catalogPage, redirectEntity, seltaRiaTabs, valtaVio. A new field must go at the same
     * position on both sides, or every later read is misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(backgroundColor)
        // The property is copied into a local because a mutable property cannot be smart-cast to
        // non-null after the check.
        val cms = this@ProductsCatalogDTO.cms
        if (cms == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // For example, two widgets write 1, 2 and then both widgets, so the reader's List(2)
            // calls Widget.CREATOR exactly twice. An empty list writes 1, 0 and comes back as an
            // empty list, not null.
            writeInt(cms.size)
            for (widget in cms) {
                // Inside with(parcel), this is the Parcel, so each widget appends to the same
                // stream.
                widget.writeToParcel(this, flags)
            }
        }
        val pageFormat = this@ProductsCatalogDTO.pageFormat
        if (pageFormat == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Nested DTOs write their own fields inline, and their CREATOR reads them back from
            // the same position.
            pageFormat.writeToParcel(this, flags)
        }
        val seller = this@ProductsCatalogDTO.seller
        if (seller == null) {
            writeInt(0)
        } else {
            writeInt(1)
            seller.writeToParcel(this, flags)
        }
        val catalogPage = this@ProductsCatalogDTO.catalogPage
        if (catalogPage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            catalogPage.writeToParcel(this, flags)
        }
        // This field has no manual flag. writeParcelable records the class (or null) itself, and
        // readParcelable uses this class's loader to rebuild it.
        writeParcelable(redirectEntity, flags)
        val seltaRiaTabs = this@ProductsCatalogDTO.seltaRiaTabs
        if (seltaRiaTabs == null) {
            writeInt(0)
        } else {
            // The layout is the same as for cms: flag, size, then each tab. The reader relies on
            // that size to know how many tabs to read.
            writeInt(1)
            writeInt(seltaRiaTabs.size)
            for (tab in seltaRiaTabs) {
                tab.writeToParcel(this, flags)
            }
        }
        val valtaVio = this@ProductsCatalogDTO.valtaVio
        if (valtaVio == null) {
            writeInt(0)
        } else {
            // valtaVio is written last, so it is also read last in the private constructor.
            writeInt(1)
            valtaVio.writeToParcel(this, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ProductsCatalogDTO> {
        override fun createFromParcel(parcel: Parcel): ProductsCatalogDTO {
            return ProductsCatalogDTO(parcel)
        }

        override fun newArray(size: Int): Array<ProductsCatalogDTO?> {
            // Slots start out null; Android fills them when it reads a typed array of this class.
            return arrayOfNulls(size)
        }
    }
}
