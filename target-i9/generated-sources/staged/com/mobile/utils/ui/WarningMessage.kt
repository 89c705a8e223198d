package com.mobile.utils.ui

/**
 * An immutable message paired with one of three categories.
 */
class WarningMessage(val message: String, val type: Type) {
    public enum class Type {SUCCESS, ERROR, INFO}
}
