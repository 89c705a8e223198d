package com.mobile.view

import androidx.appcompat.app.AppCompatActivity

/**
 * Root of the app's activities. Lifecycle tracking (Adjust resume/pause, screen traces) is done for
 * every activity by app.di.ActivityLifecycleTracker, which the Application registers, so screens
 * only need this common AppCompat base.
 */
abstract class BaseActivityTracking : AppCompatActivity()
