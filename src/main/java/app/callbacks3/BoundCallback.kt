/*
 * Holds a source object and an argument and casts them to the types each of its callback
 * interfaces expects, so an instance only works through the interface that matches what it was
 * built with. As a file callback it stores a model and file on the source and then runs the
 * source's h. As a function it starts a permission request through a PermissionManager. As a
 * result listener it tells the manager's granted listeners about the permission, and as a value
 * listener it forwards an event to both held objects.
 */
package app.callbacks3

import androidx.arch.core.util.Function
import app.filetask.FileTask
import app.ml.MlModel
import app.permissions.PermissionDelegate
import app.permissions.PermissionManager
import app.permissions.PermissionResult
import app.permissions.PermissionRunnable
import app.results.ResultCallback
import app.results.ResultListener
import app.values.ValueHolder
import app.values.ValueSupplierHolder
import com.facebook.appevents.ml.ModelManager
import com.urbanairship.UALog
import com.urbanairship.permission.Permission
import com.urbanairship.permission.PermissionStatus
import java.io.File

/** Holds two bound values and acts on them as whichever of its callback interfaces it is handed to. */
internal class BoundCallback(val source: Any, val argument: Any) : ValueSupplierHolder.Listener, ResultListener<Any?>, FileTask.Callback, Function<Any, Any> {
  override fun onFileReady(file: File) {
    val slave = source as ModelManager.a_2
    val model = argument as MlModel
    // Both fields are set before h runs, and h is skipped when it is null.
    slave.g = model
    slave.f = file
    slave.h?.run()
  }

  override fun apply(input: Any?): Any? {
    val manager = source as PermissionManager
    val permission = argument as Permission
    val delegate = input as PermissionDelegate?
    val resultCallback = ResultCallback<PermissionStatus>()
    // With no delegate the callback gets NOT_DETERMINED straight away, and nothing is posted.
    if (delegate == null) {
      UALog.d("No delegate for permission %s", permission)
      resultCallback.setResult(PermissionStatus.NOT_DETERMINED)
    } else {
      // The callback is registered under the map's lock before the runnable is posted, so the
      // entry already exists when the PermissionRunnable runs.
      synchronized(manager.delegates) {
        manager.delegates[delegate] = resultCallback
      }
      manager.handler.post(PermissionRunnable(resultCallback, permission, delegate, manager))
    }
    // The callback is returned at once; in the delegate case no result has been set on it yet at
    // this point.
    return resultCallback
  }

  /**
   * The event goes to the source first and then to the argument.
   */
  override fun forwardEvent(holder: ValueHolder?) {
    (source as ValueSupplierHolder.Listener).forwardEvent(holder)
    (argument as ValueSupplierHolder.Listener).forwardEvent(holder)
  }

  override fun onResult(input: Any?) {
    val manager = source as PermissionManager
    val permission = argument as Permission
    val result = input as PermissionResult?
    for (listener in manager.grantedListeners) {
      // A null or non-GRANTED result skips every listener. For example, DENIED notifies none,
      // while GRANTED calls each listener in list order.
      if (result == null || result.status != PermissionStatus.GRANTED) continue
      listener.accept(permission)
    }
  }
}
