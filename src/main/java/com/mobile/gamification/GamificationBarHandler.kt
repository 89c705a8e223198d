/*
 * Shows a countdown bar in a button binding. It hides the button, shows the text, and updates it
 * every second as hours : minutes : seconds. When time runs out, it hides the text and calls the
 * optional finish callback. The running timer is kept so it can be cancelled.
 */
package com.mobile.gamification

import android.os.CountDownTimer

import androidx.core.view.isVisible

import app.databinding.ButtonTextBaseBinding

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * An optional callback run when the countdown ends. It receives Unit.
 */
class GamificationBarHandler(
    private val onFinishCountdown: ((Unit) -> Unit)? = null
) {
    /**
     * Holds only the timer from the latest configure call.
     */
    private var gameTimer: CountDownTimer? = null


    fun cancelGamificationCountdown() {
        gameTimer?.cancel()
    }

    fun configureGamificationBar(
        binding: ButtonTextBaseBinding,
        milliseconds: Long
    ) {
        binding.root.isVisible = true
        with(binding) {
            countdownButton.isVisible = false
            countdownText.isVisible = true
            // The timer starts as soon as it is built. Each call replaces the stored timer.
            gameTimer = object : CountDownTimer(milliseconds, PERIOD_TIME) {
                override fun onFinish() {
                    countdownText.isVisible = false
                    onFinishCountdown?.invoke(Unit)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Each field shows only what is left over after the larger unit. For example,
                    // 3725000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds,
                    // shown as "01 : 02 : 05".
                    countdownText.text = String.format(
                        Locale.US,
                        TIME_FORMAT,
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                        ),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        )
                    )
                }
            }.start()
        }
    }

    companion object {
        /**
         * The tick interval is 1000 ms, so the text refreshes once per second.
         */
        private const val PERIOD_TIME: Long = 1000
        private const val TIME_PERIOD: Long = 60000
        private const val TIME_FORMAT = "%1\$02d : %2\$02d : %3\$02d"
    }
}
