/*
 * Sign-in screen built on an AccountViewModel2 obtained in onCreate from the shared auth factory.
 * onCreateView inflates the sign-in form binding and attaches observers for form resources, save
 * results and view clicks. It also starts observing login navigation. onResume sets the login
 * activity's title and reports the page to two trackers. Both creation methods are bracketed by
 * trace enter and exit calls.
 */
package com.mobile.login.signin;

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

import app.databinding.DynamicFormBinding2;

import app.login.AuthViewModelFactory;

import app.observers2.AccountViewModel2;
import app.observers2.FragmentObserver;
import app.observers2.KeyboardObserver;
import app.observers2.RalreTixObserver;
import app.observers2.TaggedObserver;

import app.tracking.PageTracker;

@Instrumented
public class SignInFragment extends Fragment implements TraceFieldInterface {
    public static final int initialState = 0;
    public AccountViewModel2 viewModel;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        TraceMachine.startTracing(SignInFragment.class.getSimpleName());
        // retried until the trace entry goes through
        while (true) {
            try {
                TraceMachine.enterMethod(null, "SignInFragment#onCreate", null);
                break;
            } catch (NoSuchFieldError e) {
            }
        }
        super.onCreate(savedInstanceState);
        // Created here so it exists before onCreateView reads it. The fragment scope keeps the
        // same instance across configuration-change recreation.
        viewModel = new ViewModelProvider(this, AuthViewModelFactory.Holder.getInstance(getActivity().getApplication())).get(AccountViewModel2.class);
        TraceMachine.exitMethod();
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // enterMethod is retried only on NoSuchFieldError; any other exception propagates out of
        // onCreateView.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "SignInFragment#onCreateView", null);
                break;
            } catch (NoSuchFieldError e) {
            }
        }
        DynamicFormBinding2 view = DataBindingUtil
                .inflate(inflater, R.layout.login_sign_in_fragment, container, false);
        final AccountViewModel2 viewModel = this.viewModel;

        view.setFragment(this);
        view.setFormGroup(view.dynamicForm);
        view.setViewModel(viewModel);

        // Each observer is tied to the view lifecycle, so it is dropped with the view and not
        // duplicated when the view is recreated.
        viewModel.formResource.observe(getViewLifecycleOwner(),
                new TaggedObserver(view, 0));

        viewModel.saveResult.observe(getViewLifecycleOwner(),
                new RalreTixObserver(0, view));

        // saveResult has two observers: a RalreTixObserver bound to the form and a
        // FragmentObserver holding this fragment.
        viewModel.saveResult.observe(getViewLifecycleOwner(),
                new FragmentObserver(this, 0));

        view.setListener(viewModel);

        FragmentActivity activity = getActivity();
        // A new LoginNavController is built each time the view is created, and it observes with
        // the view lifecycle owner. Navigation events therefore reach it only while a view exists,
        // unlike ForgotPasswordFragment, which observes from onCreate.
        LoginNavController navController = new LoginNavController(activity);
        navController.observeFragmentEvents(getViewLifecycleOwner(), viewModel.loginNavigation);
        viewModel.viewClicks.observe(getViewLifecycleOwner(),
                new KeyboardObserver(activity, 0));
        TraceMachine.exitMethod();
        return view.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The cast requires the host to be a LoginActivity; the null check only covers a detached
        // fragment.
        if (getActivity() != null)
            ((LoginActivity) getActivity()).setActionBarTitle(getString(R.string.login_label));

        // Runs on every resume, so each return to this screen reports the page to both trackers
        // again.
        AppTracker.Companion.getInstance().trackPage(TrackingPage.LOGIN_SIGN_UP);
        PageTracker.trackPage("Authentication", "Login", "Login");
    }

    @Override
    public final void _nr_setTrace(Trace trace) {
    }
}
