/*
 * Scrolling view behavior that shows or hides a FloatingActionButton according to the nested
 * vertical scrolls of a RecyclerView. layoutDependsOn makes any FloatingActionButton a dependency,
 * which is what lets onNestedScroll find it through getDependencies. onStartNestedScroll accepts
 * vertical scrolls, and onNestedScroll caches the RecyclerView and button on first use, then shows
 * the button when content scrolls toward the top and hides it otherwise. An empty scroll listener
 * is registered while the button is shown and removed when it is hidden or the behavior is
 * detached.
 */
package com.mobile.utils.catalog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Logger2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Iterator;

public class CatalogFabBehavior extends AppBarLayout.ScrollingViewBehavior {

    public RecyclerView recyclerView;
    public FloatingActionButton fab;

    /**
     * Overrides no callbacks; its registration only follows whether the button is shown.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    };

    @Override
    public final void onDetachedFromLayoutParams() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View view, View dependency) {
        return super.layoutDependsOn(parent, view, dependency) || (dependency instanceof FloatingActionButton);
    }

    @Override
    public final boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Only the exact vertical value is accepted here; axes that include the horizontal bit go
        // to super.
        if (axes == ViewCompat.SCROLL_AXIS_VERTICAL) {
            return true;
        }

        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public final void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // A target that is not a RecyclerView has its call stack logged and is ignored.
        if (!(target instanceof RecyclerView)) {
            Logger2.logCallerStack();
            return;
        }

        // Only a target whose id equals 0 is handled.
        if (target.getId() == 0) {
            // The first such target is kept, and later scrolls read the layout manager of the kept
            // view.
            if (recyclerView == null) {
                recyclerView = (RecyclerView) target;
            }
            // The cast assumes a LinearLayoutManager; any other manager throws ClassCastException.
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisibleItem = lm.findLastVisibleItemPosition();

            // If no button is found, fab stays null and the search repeats on the next scroll.
            if (fab == null) {
                Iterator<View> views = coordinatorLayout.getDependencies(child).iterator();
                while (views.hasNext()) {
                    View view = views.next();
                    if (view instanceof FloatingActionButton) {
                        fab = (FloatingActionButton) view;
                        break;
                    }
                }

                if(fab == null)
                    Logger2.logError("Fab not found on the dependencies!");
            }

            // A negative dyConsumed means the content moved toward the top: dy -12 with last
            // visible item 5 shows the button, while last visible item 0 hides it.
            if (dyConsumed < 0 && lastVisibleItem > 0) {

                if (fab != null) {
                    fab.show();
                }
                // Removing before adding keeps a single registration across repeated upward
                // scrolls.
                recyclerView.removeOnScrollListener(scrollListener);
                recyclerView.addOnScrollListener(scrollListener);
            } else {

                if (fab != null) {
                    fab.hide();
                }
                recyclerView.removeOnScrollListener(scrollListener);

            }
        }
    }
}
