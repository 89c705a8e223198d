/*
 * Wraps class lookup, method lookup and method invocation so that failures come back as null
 * rather than as exceptions. Each function first returns null while CrashShieldHandler tracks
 * ReflectionUtils. Otherwise the expected reflection exception (missing class or method, access or
 * invocation failure) gives null silently. Any other Throwable is reported to CrashShieldHandler
 * under ReflectionUtils before null is returned. So a null result cannot tell a missing target
 * from a blocked or failed call.
 */
package app.reflect

import app.fensatix.CrashShieldHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionUtils {
  const val ZERO = 0
  @JvmStatic
  fun forName(className: String): Class<*>? {
    // Returns null without touching reflection whenever CrashShieldHandler is tracking this class.
    if (CrashShieldHandler.isTracked(ReflectionUtils::class.java)) return null

    return try {
      try {
        Class.forName(className)
      } catch (e: ClassNotFoundException) {
        null
      }
    } catch (e: Throwable) {
      CrashShieldHandler.report(ReflectionUtils::class.java, e)
      null
    }
  }

  @JvmStatic
  fun findDeclaredMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
    if (CrashShieldHandler.isTracked(ReflectionUtils::class.java)) return null

    return try {
      try {
        clazz.getDeclaredMethod(methodName, *args)
      } catch (e: NoSuchMethodException) {
        null
      }
    } catch (e: Throwable) {
      CrashShieldHandler.report(ReflectionUtils::class.java, e)
      null
    }
  }

  @JvmStatic
  fun findMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
    if (CrashShieldHandler.isTracked(ReflectionUtils::class.java)) return null

    return try {
      try {
        // getMethod finds public methods, including inherited ones, while findDeclaredMethod above
        // sees any visibility but only methods declared on clazz itself.
        clazz.getMethod(methodName, *args)
      } catch (e: NoSuchMethodException) {
        null
      }
    } catch (e: Throwable) {
      CrashShieldHandler.report(ReflectionUtils::class.java, e)
      null
    }
  }

  @JvmStatic
  fun invokeMethod(clazz: Class<*>, obj: Any?, method: Method, vararg args: Any?): Any? {
    if (CrashShieldHandler.isTracked(ReflectionUtils::class.java)) return null

    return try {
      // A non-null receiver is cast to clazz first, so an object of another type throws
      // ClassCastException, which the outer catch reports. A null receiver passes through
      // unchanged, as a static method needs.
      val castedObject = if (obj != null) clazz.cast(obj) else obj
      try {
        // An exception thrown by the invoked method itself arrives as InvocationTargetException
        // and gives null without being reported.
        method.invoke(castedObject, *args)
      } catch (ex: IllegalAccessException) {
        null
      } catch (ex: InvocationTargetException) {
        null
      }
    } catch (e: Throwable) {
      CrashShieldHandler.report(ReflectionUtils::class.java, e)
      null
    }
  }
}
