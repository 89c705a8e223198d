/*
 * Open Fragment base carrying an instrumentation annotation, for subclasses to extend.
 */
package com.mobile.app

import androidx.fragment.app.Fragment

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
open class DebugFragment : Fragment()
