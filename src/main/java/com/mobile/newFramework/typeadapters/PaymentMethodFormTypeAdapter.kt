package com.mobile.newFramework.typeadapters

import com.mobile.newFramework.forms.PaymentMethodForm

/** Reads a [PaymentMethodForm] and lets it fill itself from the JSON object. */
class PaymentMethodFormTypeAdapter : InitializingTypeAdapter<PaymentMethodForm>(PaymentMethodForm::class.java, readsItself = true)
