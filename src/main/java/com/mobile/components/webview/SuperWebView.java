package com.mobile.components.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import app.analytics.Logger2;

/**
 * A {@link WebView} which can enable JavaScript while keeping file access disabled
 */
public class SuperWebView extends WebView {

    // --------------------------------------------------------------------------
    //                                    CONSTRUCTORS
    // --------------------------------------------------------------------------

    /**
     * Constructs a new instance of SuperWebView
     * @param context the current {@link Context}
     * @param attrs the xml attributes of the view
     */
    public SuperWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Constructs a new instance of SuperWebView
     * @param context the current {@link Context}
     * @param attrs the xml attributes of the view
     * @param defStyle THe default style
     */
    public SuperWebView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    // --------------------------------------------------------------------------
    //                                   PUBLIC METHODS
    // --------------------------------------------------------------------------


    @SuppressLint("SetJavaScriptEnabled")
    public final void enableJavaScript() {
        // JavaScript is turned on and file access is explicitly turned off in the same call.
        try {
            getSettings().setJavaScriptEnabled(true);
            // If a NullPointerException is thrown earlier, this line is skipped; the error is only
            // logged, so callers get no signal.
            getSettings().setAllowFileAccess(false);
        } catch (NullPointerException e){
            Logger2.logError("WARNING: NPE ON ENABLE JAVA SCRIPT");
        }
    }

}
