package com.mobile.newFramework.objects.category

import com.google.gson.annotations.SerializedName

/**
 * Simple POJO class with a List of Categories and their md5.
 */
data class CategoriesResponse(

    @SerializedName("data")
    var categoriesList: ArrayList<Category>? = null,

    @SerializedName("md5")
    var md5: String? = null,
)
