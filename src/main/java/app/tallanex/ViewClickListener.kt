package app.tallanex

import android.view.View
import com.mobile.jalrotor.tallanex.ui.TallaNexAction
import com.mobile.jalrotor.tallanex.ui.TallaNexFragment
import com.mobile.jalrotor.tallanex.ui.TallaNexState
import com.mobile.newFramework.objects.ratings.QuickRating
import pendingreview.PendingReviewViewHolder

/**
 * Shared click listener: action 0 renews Galtetia Prime, any other action forwards a quick rating
 */
class ViewClickListener(
    val action: Int,
    val mRef: Any,
    val mObj: Any
) :
    View.OnClickListener {
    /**
     * Action 0 requires mRef to be a TallaNexFragment and mObj a SubscribedTallaNexState; any
     * other action requires a PendingReviewViewHolder and a QuickRating, or the casts throw
     * ClassCastException.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                (mRef as TallaNexFragment).viewModel.setEventListener(
                    TallaNexAction.NavigateToRenew(
                        (mObj as TallaNexState.SubscribedTallaNexState)
                            .tallaNexView.target
                    )
                )
            }
            else -> {
                (mRef as PendingReviewViewHolder).listener.onRateClicked(mObj as QuickRating)
            }
        }
    }
}
