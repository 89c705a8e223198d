package com.mobile.newFramework.typeadapters

import com.mobile.newFramework.objects.product.pojo.ProductRegular

/** Reads a [ProductRegular] and lets it fill itself from the JSON object. */
class ProductRegularTypeAdapter : InitializingTypeAdapter<ProductRegular>(ProductRegular::class.java)
