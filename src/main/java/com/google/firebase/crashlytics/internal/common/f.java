/*
 * Uncaught-exception handler that marks a crash as in progress. Unless reporting is suppressed, it
 * passes the settings source, thread and throwable to a crash handler. It then always delegates to
 * the handler given at construction.
 */
package com.google.firebase.crashlytics.internal.common;

import reporting.ReportingGuard;
import settings.SettingsSource;
import java.util.concurrent.atomic.AtomicBoolean;

public final class f implements Thread.UncaughtExceptionHandler {

  // Implemented by the crash handler passed to the constructor.
  public interface a_2 {
  }

  public final a_2 a;
  public final SettingsSource b;
  public final Thread.UncaughtExceptionHandler c;
  /**
   * Set to true on entry to uncaughtException and back to false after the previous handler
   * returns.
   */
  public final AtomicBoolean e;
  public final ReportingGuard d;

  public f(c_2 crashHandler, com.google.firebase.crashlytics.internal.settings.a_2 settingsProvider, Thread.UncaughtExceptionHandler handler, ReportingGuard reportingGuard) {
    this.a = crashHandler;
    this.b = settingsProvider;
    this.c = handler;
    this.e = new AtomicBoolean(false);
    this.d = reportingGuard;
  }

  @Override
  public void uncaughtException(Thread t, Throwable e) {
    this.e.set(true);

    // Exceptions from the guard or crash handler are swallowed, so delegation in finally still
    // runs.
    try {
      // A null thread, a null throwable or a suppressing guard skips the crash handler, but the
      // previous handler is still called.
      boolean skipReporting = t == null || e == null || this.d.isSuppressed();
      if (!skipReporting) {
        ((c_2) this.a).a(this.b, t, e);
      }
    } catch (Exception ignored) {
    } finally {
      // Always hand the crash on to the previous handler.
      this.c.uncaughtException(t, e);
      this.e.set(false);
    }

  }
}
