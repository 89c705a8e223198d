package com.mobile.newFramework.typeadapters

import com.mobile.newFramework.forms.ReturnReasonForm

/** Reads a [ReturnReasonForm] and lets it fill itself from the JSON object. */
class ReturnReasonFormTypeAdapter : InitializingTypeAdapter<ReturnReasonForm>(ReturnReasonForm::class.java, readsItself = true)
