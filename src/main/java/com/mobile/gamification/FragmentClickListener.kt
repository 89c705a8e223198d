package com.mobile.gamification

import android.view.View
import androidx.fragment.app.Fragment
import com.mobile.webpages.error.ErrorAction
import com.mobile.webpages.error.WebViewErrorFragment

/**
 * Click handler a screen hands its views; kind 1 is the web error screen's live chat line, which
 * opens the live chat.
 */
class FragmentClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 1) {
            (fragment as WebViewErrorFragment).productItem.sendAction(ErrorAction.GoToLiveChatAction)
        }
    }
}
