package app.checkout.form

data class PhonePrefix(val prefix: String? = "", val label: String? = "", val isDefault: Boolean? = false) {
    /**
     * Renders only the prefix, leaving out label and isDefault. A null prefix renders as "".
     */
    override fun toString(): String {
        return prefix ?: ""
    }
}
