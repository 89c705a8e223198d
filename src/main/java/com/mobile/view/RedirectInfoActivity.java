/*
 * Shows a redirect page's HTML in a JavaScript-enabled web view with a button below it, with
 * onCreate wrapped in New Relic tracing. onCreate reads the page from the intent extra "arg_data"
 * and falls back to a default-constructed RedirectPage. It then loads that page's HTML and
 * attaches a MultiActionClickListener to the button. onStart and onStop report the activity to New
 * Relic's application state monitor.
 */
package com.mobile.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.checkout.listeners.MultiActionClickListener;

import com.mobile.components.webview.SuperWebView;
import com.mobile.newFramework.objects.configs.RedirectPage;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;
import com.zando.android.app.R;

/**
 * Activity that shows the info of a redirect page in a {@link com.mobile.components.webview.SuperWebView}.
 *
 */
@Instrumented
public class RedirectInfoActivity extends AppCompatActivity implements TraceFieldInterface {

    /**
     * Default-constructed so onCreate still has a page to read HTML from when the intent carries
     * none.
     */
    public RedirectPage redirectPage = new RedirectPage();

    /** The trace New Relic's agent hands this screen. */
    public Trace trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        this.trace = trace;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        TraceMachine.startTracing("RedirectInfoActivity");
        // The loop repeats only when enterMethod throws NoSuchFieldError. Otherwise the body runs
        // once and returns after exitMethod, so the whole setup is timed as one traced method.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "RedirectInfoActivity#onCreate", null);
            } catch (NoSuchFieldError e) {
                continue;
            }
            super.onCreate(savedInstanceState);

            setContentView(R.layout.redirect_info_page);

            // Checking if got the arguments
            if(getIntent().getExtras() != null && getIntent().hasExtra("arg_data")){
                redirectPage = (RedirectPage) getIntent().getExtras().getParcelable("arg_data");
            }

            SuperWebView webView = (SuperWebView) findViewById(R.id.redirect_info_web);
            webView.enableJavaScript();
            // JavaScript is enabled first so scripts in the HTML run on this load; the HTML is
            // passed as UTF-8 data with no base or history URL.
            webView.loadDataWithBaseURL(null, redirectPage.getHtml(), "text/html", "utf-8", null);

            View button = findViewById(R.id.redirect_info_button);
            button.setOnClickListener(new MultiActionClickListener(this, 2));
            TraceMachine.exitMethod();
            return;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
