package session.config

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Reads session settings from manifest meta-data. Each getter returns null when its key is absent,
 * so an unset value is never mistaken for a default.
 */
internal class ManifestSessionConfig(context: Context): SessionConfigSource {

    /**
     * API 33 added the ApplicationInfoFlags overload and deprecated the int-flags form, so both
     * paths are needed.
     */
    private val metaData = if (Build.VERSION.SDK_INT >= 33) {
        context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
        ).metaData
    } else {
        context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        ).metaData
    } ?: Bundle.EMPTY

    override fun isSessionEnabled(): Boolean? {
        // The containsKey check is needed because getBoolean returns false for a missing key,
        // which would look like an explicit false.
        return if (metaData.containsKey(SessionConfigs.Keys.SESSION_ENABLED))
            metaData.getBoolean(SessionConfigs.Keys.SESSION_ENABLED)
        else
            null
    }

    override fun getSessionRestartTimeout(): Duration? {
        return if (metaData.containsKey(SessionConfigs.Keys.SESSION_RESTART_TIMEOUT))
            // The manifest holds whole seconds, so 1800 becomes 30 minutes.
            metaData.getInt(SessionConfigs.Keys.SESSION_RESTART_TIMEOUT).toDuration(DurationUnit.SECONDS)
        else
            null
    }

    override fun getSessionSamplingRate(): Double? {
        return if (metaData.containsKey(SessionConfigs.Keys.SESSION_SAMPLING_RATE))
            metaData.getDouble(SessionConfigs.Keys.SESSION_SAMPLING_RATE)
        else
            null
    }

    override suspend fun refresh() {
        // No-Op; Manifest is not refreshable.
    }
}
