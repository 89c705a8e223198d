/*
 * Builds the sign-up screen. onCreate gets a SessionViewModel from an application-wide factory and
 * stores it in a field. onCreateView then inflates a data-bound layout, passes the fragment, form
 * container and view model to it, and subscribes observers to the view model's live data. onCreate
 * must run first, because onCreateView reads that field. onResume sets the host's title and
 * reports the page to two trackers.
 */
package com.mobile.login.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FormBindingBase;

import app.observers.ResourceObserver;
import app.observers.ViewObserver;

import com.bririmex.sdk.BindingObserver;
import com.bririmex.sdk.NavigationObserver;
import com.mobile.login.LoginActivity;
import com.mobile.login.LoginNavController;
import com.mobile.tracking.TrackingPage;
import com.mobile.tracking.gtm.AppTracker;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;
import com.zando.android.app.R;

import app.login.AuthViewModelFactory;

import app.tracking.PageTracker;

import login.observer.SessionViewModel;

@Instrumented
public class SignUpFragment extends Fragment implements TraceFieldInterface {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until onCreate assigns it; onCreateView dereferences it without a check.
     */
    public SessionViewModel viewModel;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Opens a trace named after the fragment; each enterMethod below is paired with an
        // exitMethod before the method returns.
        TraceMachine.startTracing("SignUpFragment");
        // Retry until the trace is entered
        while (true) {
            try {
                TraceMachine.enterMethod(null, "SignUpFragment#onCreate", null);
            } catch (NoSuchFieldError e) {
                continue;
            }
            super.onCreate(savedInstanceState);
            AuthViewModelFactory existing = AuthViewModelFactory.INSTANCE;
            // Assumes the fragment is attached, since getActivity() is dereferenced. Passing this
            // as owner scopes the view model to this fragment, so it survives configuration
            // changes.
            final AuthViewModelFactory modelFactory = AuthViewModelFactory.Holder.getInstance(getActivity().getApplication());
            viewModel = new ViewModelProvider(this, modelFactory).get(SessionViewModel.class);
            TraceMachine.exitMethod();
            return;
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Retry until the trace is entered
        while (true) {
            try {
                TraceMachine.enterMethod(null, "SignUpFragment#onCreateView", null);
            } catch (NoSuchFieldError e) {
                continue;
            }
            int layoutFlag = FormBindingBase.CLASS_INIT;
            // attachToParent is false because the fragment manager adds the returned root view
            // itself.
            final FormBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.login_sign_up_fragment, container, false);
            final SessionViewModel viewModel = this.viewModel;
            binding.setFragment(this);
            binding.setDynamicForm(binding.formContainer);
            binding.setListener(viewModel);
            // Each observer is tied to the view lifecycle, so it is removed when the view is
            // destroyed and not duplicated when the view is recreated.
            viewModel.resources.observe(this.getViewLifecycleOwner(), new ResourceObserver(binding, 1));
            viewModel.loginResource.observe(this.getViewLifecycleOwner(), new ViewObserver(binding, 1));
            // A second observer on loginResource, so every value reaches both the binding updater
            // and the navigation handler.
            viewModel.loginResource.observe(this.getViewLifecycleOwner(), new NavigationObserver(this, 3));
            binding.setViewModel(viewModel);
            final FragmentActivity activity = this.getActivity();
            final SessionViewModel currentViewModel = this.viewModel;
            new LoginNavController(activity).observeFragmentEvents(this.getViewLifecycleOwner(), currentViewModel.loginFragmentEvent);
            currentViewModel.navigationEvents.observe(this.getViewLifecycleOwner(), new BindingObserver(activity, 2));
            View view = binding.getRoot();
            TraceMachine.exitMethod();
            return view;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The cast assumes the host is LoginActivity; any other host throws ClassCastException.
        if (getActivity() != null)
            ((LoginActivity) getActivity()).setActionBarTitle(getString(R.string.register_title));
        // Runs on every resume, so returning to this screen records the page again in both
        // trackers.
        AppTracker.Companion.getInstance().trackPage(TrackingPage.REGISTRATION);
        PageTracker.trackPage("Authentication", "Registration", "Registration");
    }

    /**
     * Required by TraceFieldInterface; the trace passed in is ignored.
     */
    @Override
    public final void _nr_setTrace(Trace trace) {
    }
}
