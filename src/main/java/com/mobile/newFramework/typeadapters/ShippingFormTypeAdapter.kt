package com.mobile.newFramework.typeadapters

import com.mobile.newFramework.forms.ShippingForm

/** Reads a [ShippingForm] and lets it fill itself from the JSON object. */
class ShippingFormTypeAdapter : InitializingTypeAdapter<ShippingForm>(ShippingForm::class.java, readsItself = true)
