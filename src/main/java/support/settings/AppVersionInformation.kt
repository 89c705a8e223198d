package support.settings

data class AppVersionInformation(
    var version: String?,
    var isCurrent: Boolean
) {
    // do proper formatting of the data object
    override fun toString(): String {
        // Labels current as isCurrent; a null version prints as null.
        return "AppVersionInformation(version=$version, isCurrent=$isCurrent)"
    }
}
