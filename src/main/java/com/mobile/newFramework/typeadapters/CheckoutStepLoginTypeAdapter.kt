package com.mobile.newFramework.typeadapters

import com.mobile.newFramework.objects.login.LoginResponse

/** Reads a [LoginResponse] and lets it fill itself from the JSON object. */
class CheckoutStepLoginTypeAdapter : InitializingTypeAdapter<LoginResponse>(LoginResponse::class.java)
