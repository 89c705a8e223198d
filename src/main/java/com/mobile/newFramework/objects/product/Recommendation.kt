package com.mobile.newFramework.objects.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The recommendation block that comes with a placed order of the older checkout ("recommendation"
 * of the finish answer). The summary hands it to the external payment screen, which returns it with
 * the order ("recommended_products"); it travels in intents, hence Parcelable.
 */
@Parcelize
class Recommendation : Parcelable
