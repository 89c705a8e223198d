package com.mobile.newFramework.objects.addressbook

/**
 * Equality, as a data class, compares all three fields, including default.
 */
data class DropdownFormObject(val text: String,
                              val value: Int,
                              val default: String? = null
)
