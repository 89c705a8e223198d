/*
 * Serves as an error consumer, a string-to-action function and a refresh listener. accept ignores
 * target and logs and reports the Throwable it receives. apply and onRefresh cast target to
 * PermissionResultReceiver and MessageListFragment, so calling one whose type does not match
 * target fails at the cast.
 */
package app.ui

import android.os.Bundle
import androidx.arch.core.util.Function
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.CrashReporter
import app.analytics.Logger2
import app.rx.ValueConsumer
import com.urbanairship.actions.PermissionResultReceiver
import com.urbanairship.messagecenter.MessageListFragment

/** Callback adapter whose behaviour depends on the type of [target]. */
class FragmentDelegate(@JvmField val target: Any?) :
    ValueConsumer<Any?>, Function<Any?, Any?>, SwipeRefreshLayout.OnRefreshListener {

  override fun accept(value: Any?) {
    val error = value as Throwable
    error.message
    Logger2.log()
    CrashReporter.report(error)
  }

  override fun apply(input: Any?): Any? {
    val receiver = target as PermissionResultReceiver?
    val args = Bundle()
    args.putParcelable("com.urbanairship.actions.PromptPermissionActionReceiver", receiver)
    val action = com.urbanairship.actions.d_2.a(input as String?)
    action.d = args
    return action
  }

  override fun onRefresh() {
    val fragment = target as MessageListFragment
    // Any earlier handle in e is cancelled before e is replaced.
    fragment.e?.cancel()
    fragment.e = fragment.c.b(androidx.activity.result.a_2(fragment))
    fragment.a?.setRefreshing(true)
  }
}
