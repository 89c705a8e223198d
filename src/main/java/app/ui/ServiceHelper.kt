/*
 * Bundles unrelated stateless callbacks: a cursor row check, a trusted web activity launcher, a
 * parser for the "messages" field, and a supplier returning n_2.p(). It also holds static helpers
 * for formatting and int ranges.
 */
package app.ui

import android.content.Context
import android.database.Cursor
import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import androidx.core.util.Supplier
import app.http.ResponseParser
import app.status.HttpStatus
import com.urbanairship.json.JsonValue
import java.util.LinkedHashMap
import kotlin.collections.IntIterator
import kotlin.jvm.internal.Intrinsics
import kotlin.ranges.IntRange

class ServiceHelper :
    Database.RowMapper<Any?, Any?>,
    com.google.androidbrowserhelper.trusted.a_2.a_3,
    Supplier<Any?>,
    ResponseParser<Any?> {

  override fun apply(input: Any?): Any? {
    // True when the cursor has at least one row, so an empty result gives false.
    return (input as Cursor).count > 0
  }

  override fun c(context: Context, builder: TrustedWebActivityIntentBuilder, packageName: String?, onLaunched: Runnable?) {
    val intent = builder.buildCustomTabsIntent()
    if (packageName != null) {
      intent.intent.setPackage(packageName)
    }
    // The trusted-launch extra is added only when the package manager reports this system feature,
    // and the package is set only for a non-null packageName.
    if (context.packageManager.hasSystemFeature("org.chromium.arc")) {
      intent.intent.putExtra("android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY", true)
    }
    intent.launchUrl(context, builder.uri)
    if (onLaunched != null) {
      onLaunched.run()
    }
  }

  override fun parse(body: String?, headers: LinkedHashMap<String, String>, status: Int): Any? {
    return if (!HttpStatus.isSuccess(status)) null else JsonValue.E(body).C().f("messages").F()
  }

  override fun get(): Any? {
    return com.urbanairship.automation.n_2.p()
  }

  companion object {
    /** Formats [pattern] with the first [count] entries of [args]. */
    @JvmStatic
    fun format(args: Array<Any?>, count: Int, pattern: String, message: String): String {
      // copyOf(count) truncates args, or pads them with nulls when count exceeds args.size; for
      // example, count 2 with three args formats only the first two.
      val result = String.format(pattern, *args.copyOf(count))
      Intrinsics.checkNotNullExpressionValue(result, message)
      return result
    }

    @JvmStatic
    fun rangeIterator(start: Int, endInclusive: Int): IntIterator {
      return IntRange(start, endInclusive).iterator()
    }
  }
}
