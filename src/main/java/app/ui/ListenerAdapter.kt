/*
 * Adapts one target object to several callback interfaces, and each method casts target to its own
 * type: PagerView for a, a map of sets for apply, Consumer for onResult and IWalletDao for run.
 * Only the method that matches target's actual type can be called without the cast failing.
 */
package app.ui

import android.database.Cursor
import androidx.core.util.Consumer
import app.async.AsyncCallback
import app.rx.RunAction
import com.bririmex.sdk.wallet.IWalletDao
import com.urbanairship.android.layout.view.PagerView
import com.urbanairship.permission.PermissionStatus
import java.util.HashSet

/** Callback adapter whose behaviour depends on the type of [target]. */
class ListenerAdapter(@JvmField val target: Any?) :
    Database.RowMapper<Any?, Any?>,
    RunAction,
    net.openid.appauth.e_2.b_2,
    PagerView.b_2,
    AsyncCallback {

  override fun a(position: Int, isInternal: Boolean) {
    val pagerView = target as PagerView
    pagerView.b?.a(position, isInternal)
  }

  /** Groups the cursor's (id, name, value) rows by id into the target map. */
  @Suppress("UNCHECKED_CAST")
  override fun apply(input: Any?): Any? {
    val map = target as MutableMap<Long, MutableSet<Database.Entry>>
    val cursor = input as Cursor
    while (cursor.moveToNext()) {
      val id = cursor.getLong(0)
      // A row whose id is not yet in the map starts a new HashSet, so all rows sharing an id end
      // up in one set.
      var set = map[id]
      if (set == null) {
        set = HashSet()
        map[id] = set
      }
      set.add(Database.Entry(cursor.getString(1), cursor.getString(2)))
    }
    return null
  }

  @Suppress("UNCHECKED_CAST")
  override fun onResult(result: Any?) {
    (target as Consumer<PermissionStatus?>).accept(result as PermissionStatus?)
  }

  override fun run() {
    (target as IWalletDao).deleteWallet()
  }
}
