/*
 * Shows a Lottie animation and, once it ends, swaps the congratulation layout for a deals layout
 * with a button that opens deals for the target string passed in through the fragment arguments.
 * The close arrow and the deals button both route through the host GamificationActivity's
 * gameNavController, and each does nothing if the host is another activity or the controller is
 * null.
 */
package com.mobile.gamification.gameone

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.mobile.components.customfontviews.Button
import com.mobile.gamification.GamificationActivity
import com.zando.android.app.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

@ObsoleteCoroutinesApi
@ExperimentalCoroutinesApi
class GameOneFragment : Fragment() {

    companion object {

        /**
         * The target is stored under "gamification_target", the same key the go_to_deals click
         * reads back, so both must stay identical.
         */
        fun newInstance(target: String): GameOneFragment {
            val fragment = GameOneFragment()
            val args = bundleOf("gamification_target" to target)
            fragment.arguments = args
            return fragment
        }

        const val GAME_ONE_FRAGMENT: String = "game_one_fragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.game_one_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has returned the view, because animationHandler looks up
        // animation_view through requireView.
        animationHandler()
        requireView().findViewById<AppCompatImageView>(R.id.close_arrow)?.setOnClickListener {
            (activity as? GamificationActivity)?.gameNavController?.navigateBack()
        }
    }

    private fun animationHandler() {
        // requireViewById throws if the layout lacks animation_view, unlike the nullable
        // findViewById lookups used elsewhere.
        val lottieAnimationView = requireView().requireViewById<LottieAnimationView>(R.id.animation_view)
        lottieAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // The layout swap happens only here, and the cancel callback is empty, so a cancelled
            // animation leaves congratz_layout showing and the deals button hidden.
            override fun onAnimationEnd(animation: Animator) {
                requireView().findViewById<ConstraintLayout>(R.id.congratz_layout)?.isVisible = false
                requireView().findViewById<ConstraintLayout>(R.id.congratz_deals_layout)?.isVisible = true
                requireView().findViewById<Button>(R.id.go_to_deals)?.isVisible = true
                // setOnClickListener replaces any earlier listener, so a second end callback does
                // not stack handlers.
                requireView().findViewById<Button>(R.id.go_to_deals)?.setOnClickListener {
                    // If the argument is missing, the click does nothing.
                    arguments?.getString("gamification_target")?.let {
                        (activity as? GamificationActivity)?.gameNavController?.navigateToDeals(it)
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
}
