/*
 * Forgot-password screen. onCreate reads an optional prefilled email from the arguments, gets
 * LoginViewModel from the shared auth factory and hooks up login navigation. onCreateView inflates
 * the form binding, seeds the email field, and attaches observers for form resources, save results
 * and view clicks. onResume sets the login activity's title and records the page with two
 * trackers. Both creation methods are bracketed by trace enter and exit calls.
 */
package com.mobile.login.forgotpassword;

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

import com.mobile.login.LoginActivity;
import com.mobile.login.LoginNavController;
import com.mobile.tracking.TrackingPage;
import com.mobile.tracking.gtm.AppTracker;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;
import com.zando.android.app.R;

import app.databinding.DynamicFormBinding;

import forgotpassword.ForgotPasswordObserver;
import forgotpassword.LoginViewModel;

import app.checkout.listeners.DeliveryObserver;
import app.checkout.listeners.ResourceObserver;

import app.login.AuthViewModelFactory;

import app.observers3.ActionObserver;

import app.tracking.PageTracker;

@Instrumented
public class ForgotPasswordFragment extends Fragment implements TraceFieldInterface {
    public static final int initialState = 0;
    public LoginViewModel viewModel;
    /**
     * Null when there are no arguments, when state is being restored, or when the argument key is
     * absent.
     */
    public String email;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        TraceMachine.startTracing(ForgotPasswordFragment.class.getSimpleName());
        // retried until the trace entry goes through
        while (true) {
            try {
                TraceMachine.enterMethod(null, "ForgotPasswordFragment#onCreate", null);
                break;
            } catch (NoSuchFieldError e) {
            }
        }
        super.onCreate(savedInstanceState);
        // Only a fresh creation reads the argument. After recreation email stays null, so
        // onCreateView does not seed the field again.
        if (getArguments() != null && savedInstanceState == null) {
            email = getArguments().getString("com.mobile.view.arg1", null);
        } else
            email = null;

        // The ViewModel is scoped to this fragment, so recreating the fragment for a configuration
        // change returns the same instance.
        viewModel = new ViewModelProvider(this, AuthViewModelFactory.Holder.getInstance(getActivity().getApplication())).get(LoginViewModel.class);
        LoginNavController navController = new LoginNavController(getActivity());
        // The fragment itself is the owner here, not the view lifecycle, so navigation events are
        // delivered from onCreate on, even while no view exists.
        navController.observeFragmentEvents(this, viewModel.loginNavigation);
        TraceMachine.exitMethod();
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // As in onCreate, enterMethod is retried only on NoSuchFieldError; any other exception
        // propagates.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "ForgotPasswordFragment#onCreateView", null);
                break;
            } catch (NoSuchFieldError e) {
            }
        }
        DynamicFormBinding view = DataBindingUtil
                .inflate(inflater, R.layout.login_forgot_password, container, false);
        final LoginViewModel viewModel = this.viewModel;

        view.setFragment(this);
        view.setFormGroup(view.formContainer);

        if (email != null) {
            // The default is stored under the key email before setSelectedForm binds the form and
            // the observers are attached.
            view.formContainer.defaultStrings.put("email", email);
        }

        view.setSelectedForm(viewModel);
        // The view lifecycle owner removes these observers when the view is destroyed. Without it,
        // each recreated view would add another set.
        viewModel.formResource.observe(getViewLifecycleOwner(),
                new ResourceObserver(view, 2));

        viewModel.saveResult.observe(getViewLifecycleOwner(),
                new DeliveryObserver(view, 1));

        // saveResult feeds two observers: the DeliveryObserver bound to the form, and a
        // ForgotPasswordObserver holding this fragment.
        viewModel.saveResult.observe(getViewLifecycleOwner(),
                new ForgotPasswordObserver(this));

        view.setDataSource(viewModel);

        FragmentActivity activity = getActivity();

        viewModel.viewClicks.observe(getViewLifecycleOwner(),
                new ActionObserver(activity, 1));
        TraceMachine.exitMethod();
        return view.getRoot();
    }


    @Override
    public final void onResume() {
        super.onResume();

        // The null check covers a detached fragment. The cast requires the host to be a
        // LoginActivity, otherwise it throws ClassCastException.
        if (getActivity() != null)
            ((LoginActivity) getActivity()).setActionBarTitle(getString(R.string.forgotpass_header));

        // Runs on every resume, so returning to this screen records the page again in both
        // trackers.
        AppTracker.Companion.getInstance().trackPage(TrackingPage.FORGOT_PASSWORD);
        PageTracker.trackPage("Authentication", "Password", "Recover password");
    }

    @Override
    public final void _nr_setTrace(Trace trace) {
    }
}
