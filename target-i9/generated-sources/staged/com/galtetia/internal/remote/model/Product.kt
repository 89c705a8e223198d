package com.galtetia.internal.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One recommended item; only the "sku" key is mapped from the JSON.
 */
data class Product(
  @field:Expose
  @field:SerializedName("sku")
  val sku: String
)
