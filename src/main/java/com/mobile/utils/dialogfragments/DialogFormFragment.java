/*
 * Hosts an AddressForm inside a no-title dialog with Cancel and Accept buttons. onCreate sets the
 * style and onCreateView inflates dialog_generic_form, each inside tracing enter and exit calls.
 * onViewCreated then builds the form and adds its container to form_container. Accept dismisses
 * only after form.isValid() passes and the values are collected; any other view using this
 * listener dismisses at once. The form field stays null until onViewCreated runs, so onClick
 * depends on that order.
 */
package com.mobile.utils.dialogfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.analytics.CrashReporter;
import app.analytics.Logger2;
import app.inbox.listeners.AddressForm;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.TraceMachine;
import com.zando.android.app.R;

@Instrumented
public class DialogFormFragment extends DialogFragment implements View.OnClickListener, TraceFieldInterface {
    public ViewGroup formContainer;
    public AddressForm form;

    //region OVERRIDE METHODS
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        TraceMachine.startTracing("DialogFormFragment");
        try{
            TraceMachine.enterMethod(null, "DialogFormFragment#onCreate", null );
        } catch (NoSuchFieldError e) {
            TraceMachine.enterMethod(null, "DialogFormFragment#onCreate", null);
        }
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate, so
        // that the no-title style and theme take effect.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Custom_Dialog_NoTitle);

        Logger2.logWarning("ON CREATE");

        TraceMachine.exitMethod();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try{
            TraceMachine.enterMethod(null, "DialogFormFragment#onCreateView", null );
        } catch (NoSuchFieldError e) {
            TraceMachine.enterMethod(null, "DialogFormFragment#onCreateView", null);
        }
        View rootView = inflater.inflate(R.layout.dialog_generic_form, container, false);
        TraceMachine.exitMethod();
        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        formContainer = view.findViewById(R.id.form_container);

        view.findViewById(R.id.button_cancel).setOnClickListener(this);
        view.findViewById(R.id.button_accept).setOnClickListener(this);

        // A new AddressForm is built each time the view is created, and it replaces the one held
        // in the field.
        AddressForm form = new AddressForm(requireContext(), null);
        // The divider flags are OR-ed into the existing mask, so middle and end dividers are added
        // without clearing any that are already shown.
        form.container.setShowDividers(form.container.getShowDividers() | LinearLayoutCompat.SHOW_DIVIDER_MIDDLE);
        form.container.setShowDividers(form.container.getShowDividers() | LinearLayoutCompat.SHOW_DIVIDER_END);
        form.formField.setType(11);
        form.build();
        this.form = form;

        formContainer.addView(form.container);
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.button_accept) {
            // If the form is invalid nothing happens, and the dialog stays open.
            if (form.isValid()) {
                form.formField.getAction();
                form.collectValues();
                // dismissAllowingStateLoss does not throw if the click arrives after the activity
                // has saved its state.
                dismissAllowingStateLoss();
            }
        } else {
            dismissAllowingStateLoss();
        }
    }
    //endregion

    @Override
    public final void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException | WindowManager.BadTokenException exception) {
            CrashReporter.recordException(exception);
        }
    }
}
