package com.google.android.material.search

import android.view.View
import app.refresh.RefreshListener

/**
 * The product reviews page's "more reviews" button (kind 2): asks the screen for the next page.
 */
class l_2(private val listener: RefreshListener, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 2) listener.onRefresh()
    }
}
