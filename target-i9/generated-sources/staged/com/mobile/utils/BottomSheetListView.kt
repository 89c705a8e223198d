package com.mobile.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ListView

open class BottomSheetListView(context: Context?, attrs: AttributeSet?) :
    ListView(context, attrs) {

    /**
     * Always intercepting sends every touch to this list's onTouchEvent, including touches aimed
     * at child rows.
     */
    final override fun onInterceptTouchEvent(event: MotionEvent?) =
        true

    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (childCount > 0) {
            val loc = IntArray(2)
            (parent as View).getLocationOnScreen(loc)
            // This stays 0 when the platform dimen is missing, so the check below then matches
            // only a parent at the very top of the screen.
            var statusBarHeight = 0
            context.let {
                val resourceId =
                    it.resources.getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    statusBarHeight = it.resources.getDimensionPixelSize(resourceId)
                }
            }
            // The parent's top edge matches the status bar height only when the sheet is fully
            // expanded to the top.
            if (statusBarHeight == loc[1]) {
                // Lock this bottom sheet only when it's expanded
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.onTouchEvent(event)
    }
}
