package com.mobile.newFramework.typeadapters

import com.mobile.newFramework.forms.Form

/** Reads a [Form] and lets it fill itself from the JSON object. */
class FormTypeAdapter : InitializingTypeAdapter<Form>(Form::class.java, readsItself = true)
