/*
 * Screen with two server-defined forms: personal user data and password change. onViewCreated
 * wires both save buttons and calls requestAccountData, which runs a details request and a forms
 * request with this fragment as listener. Replies arrive in onSuccessEvent and onErrorEvent, which
 * switch on the event's ordinal. The success cases build DynamicForm instances into their
 * containers and refill them from savedState. A valid save posts the form's values to the action
 * URL the form carries. A login-required reply swaps this screen for login and passes a bundle
 * that targets this screen.
 */
package com.mobile.view.fragments;

import app.core.forms.DynamicForm;
import app.core.forms.FormInputItem;
import app.core.listeners.RetryListener;
import app.core.menu.ToolbarItem;
import app.core.navigation.deeplinks.DeepLinkType;
import app.core.requests.BaseRequester;
import app.core.requests.account.AccountDetailsRequest;
import app.core.requests.account.AccountFormsRequest;
import app.core.requests.account.ChangePasswordRequest;
import app.core.requests.account.ChangeUserDataRequest;
import app.core.utils.Analytics;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mobile.newFramework.forms.Form;
import com.mobile.newFramework.pojo.BaseResponse;
import com.mobile.newFramework.utils.EventType;
import com.mobile.newFramework.utils.output.Print;
import com.mobile.tracking.TrackingPage;
import com.mobile.tracking.gtm.AppTracker;
import com.zando.android.app.R;

import java.util.EnumSet;

/**
 * {@link Fragment} to manage user data and to change password
 *
 */

public class MyAccountUserDataFragment extends BaseFragmentRequester implements RetryListener {

    /**
     * Built from the ordinal-20 success reply. It stays null until then, which is why the pause,
     * save and click paths all check for null.
     */
    public DynamicForm userDataForm;
    /**
     * Built from the ordinal-17 success reply. It is null until that reply arrives.
     */
    public DynamicForm changePasswordForm;
    public ViewGroup userDataContainer;
    public ViewGroup changePasswordLayout;
    public View changePasswordSaveButton;
    /**
     * Passed to Analytics.setVisibility together with the layout and save button once the password
     * form is built.
     */
    public View changePasswordTitle;

    //============================================================================================================
    // CONSTRUCTOR
    //============================================================================================================
    public MyAccountUserDataFragment() {
        super(EnumSet.of(ToolbarItem.UP_BUTTON_BACK,
                ToolbarItem.SEARCH_VIEW, ToolbarItem.BASKET),
                5,
                R.layout.my_account_user_data_fragment,
                R.string.myaccount_userdata,
                1);
    }

    //============================================================================================================
    // LIFE CYCLE
    //============================================================================================================

    @Override
    public void onPause() {
        super.onPause();
        Print.i("ON PAUSE");

        // Both forms write into this one bundle. savedState is replaced only when at least one
        // form exists, so a pause before any reply keeps the earlier savedState.
        Bundle bundle = new Bundle();

        if (userDataForm != null) {
            userDataForm.saveState(bundle);
            savedState = bundle;
        }

        if (changePasswordForm != null) {
            // The password form adds its state to the same bundle the user data form used.
            // savedState then holds both forms' state, and each form later loads from it.
            changePasswordForm.saveState(bundle);
            savedState = bundle;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Print.i("ON RESUME");
        // Runs on every resume, so returning to this screen is tracked each time.
        AppTracker.Companion.getInstance().trackPage(TrackingPage.ACCOUNT_USER_DATA);
        Analytics.trackScreen("Account", "My details", "My details");
    }

    @Override
    public void onStop() {
        super.onStop();
        Print.i("ON STOP");
    }

    @Override
    public void onStart() {
        super.onStart();
        Print.i("ON START");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Print.i("ON CREATE");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Print.i("ON DESTROY");
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Print.i("ON VIEW CREATED");

        userDataContainer = view.findViewById(R.id.user_data_container);
        changePasswordLayout = view.findViewById(R.id.change_password_layout);
        changePasswordTitle = view.findViewById(R.id.change_password_title);

        changePasswordSaveButton = view.findViewById(R.id.change_password_save_button);
        // Both save buttons, this one and the user data button below, are handled by onClick in
        // this fragment.
        changePasswordSaveButton.setOnClickListener(this);

        view.findViewById(R.id.user_data_save_button).setOnClickListener(this);

        // Both requests start each time the view is created. The forms are rebuilt from the
        // replies rather than kept across view recreation.
        requestAccountData();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Print.i("ON SAVE INSTANCE STATE");

        // Both forms write into the outState that the system keeps. A form that has not been built
        // yet adds nothing.
        if (userDataForm != null) {
            userDataForm.saveState(outState);
        }

        if (changePasswordForm != null) {
            changePasswordForm.saveState(outState);
        }
    }

    //============================================================================================================
    // UI or Base fragment
    //============================================================================================================

    /**
     * This method request the user personal data.
     */
    public final void requestAccountData() {
        // Runs the request for the account details.
        BaseRequester requester = new AccountDetailsRequest();

        // The listener must be set before execute, otherwise the reply would not reach this
        // fragment's event callbacks.
        requester.listener = this;
        // The loading view is posted to the UI thread before each request starts.
        getBaseActivity().runOnUiThread(this::showFragmentLoading);
        requester.execute();

        // Runs the request for the account forms.
        requester = new AccountFormsRequest();

        requester.listener = this;
        getBaseActivity().runOnUiThread(this::showFragmentLoading);
        // The code does not order the two replies. Each reply is handled by its own ordinal case,
        // whichever arrives first.
        requester.execute();
    }

    @Override
    public void onRetry(View view) {
        // Retry runs both loading requests again, not just the one that failed.
        requestAccountData();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        Analytics.onViewClicked(view);

        if (id == R.id.user_data_save_button) {

            // A form that is missing or fails validation sends nothing. Validation feedback is
            // left to DynamicForm.
            if (userDataForm != null && userDataForm.validate()) {

                BaseRequester requester = new ChangeUserDataRequest();
                // The target URL comes from the server form's action, so this code fixes no
                // endpoint. The entered values are posted as ContentValues.
                String url = userDataForm.form.getAction();
                ContentValues values = userDataForm.getValues();

                requester.setUrl(url);
                requester.setData(values);

                requester.listener = this;
                getBaseActivity().runOnUiThread(this::showFragmentLoading);
                requester.execute();
            }

        } else if (id == R.id.change_password_save_button) {

            if (changePasswordForm != null && changePasswordForm.validate()) {

                // The same flow as the user data save, using the password form's action URL and
                // values.
                BaseRequester requester = new ChangePasswordRequest();
                String url = changePasswordForm.form.getAction();
                ContentValues values = changePasswordForm.getValues();

                requester.setUrl(url);
                requester.setData(values);

                requester.listener = this;
                getBaseActivity().runOnUiThread(this::showFragmentLoading);
                requester.execute();
            }

        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onErrorEvent(BaseResponse baseResponse) {
        // Matching on ordinal() ties each case to EventType's declaration order. Reordering or
        // inserting enum constants would change which case runs.
        EventType eventType = baseResponse.getEventType();
        Print.i("ON ERROR EVENT: " + eventType);

        // Events are matched by their ordinal.
        switch (eventType.ordinal()){
            // A failed load of either form replaces the screen with an error view. This fragment
            // is the retry listener, so retrying reruns requestAccountData.
            case 17:
            case 20:
                showFragmentError(2,this);
                break;
            // Keeps the form visible and shows the reply's errors on the user data form. Ordinals
            // with no case here leave the screen as it is.
            case 21:
                showFragmentContent();
                showFormErrors(userDataForm, baseResponse, eventType);
                break;
            case 18:
                showFragmentContent();
                showFormErrors(changePasswordForm, baseResponse, eventType);
                break;
        }
    }

    @Override
    public void onSuccessEvent(BaseResponse baseResponse) {
        EventType eventType = baseResponse.getEventType();
        Print.i("ON SUCCESS EVENT: " + eventType);

        // Errors on both forms are cleared before any success is handled, so a reply for one form
        // also clears stale errors on the other.
        clearFormErrors(userDataForm);
        clearFormErrors(changePasswordForm);

        // Events are matched by their ordinal.
        switch (eventType.ordinal()){
            // Clearing the container first stops a repeated reply from stacking a second form.
            // After building, the form loads savedState so values held before a pause reappear.
            case 20:
                Form form = (Form)baseResponse.getMetadata ();
                userDataContainer.removeAllViews();
                userDataForm = new DynamicForm(getBaseActivity(), form);
                userDataForm.setSpacing(R.dimen.dimen_10dp);
                userDataForm.form.setType(8);
                userDataForm.build();
                userDataForm.loadState(savedState);
                userDataContainer.addView(userDataForm.container);
                showFragmentContent();
                break;
            // Built like the user data form but with asterisks hidden. This case returns without
            // calling showFragmentContent, so it does not end the loading view.
            case 17:
                Form s = (Form) baseResponse.getMetadata();
                changePasswordLayout.removeAllViews();
                changePasswordForm = new DynamicForm(getBaseActivity(), s);
                changePasswordForm.setSpacing(R.dimen.dimen_10dp);
                changePasswordForm.form.hideAsterisks();
                changePasswordForm.form.setType(7);
                changePasswordForm.build();
                changePasswordForm.loadState(savedState);
                changePasswordLayout.addView(changePasswordForm.container);


                Analytics.setVisibility(0, changePasswordLayout, changePasswordTitle, changePasswordSaveButton);

                return;
            // After a successful password change, every input is reset and the container is
            // re-added. There is no break, so control falls into the next case and shows the
            // content.
            case 18:
                for (FormInputItem formInputItemAux : changePasswordForm)
                    formInputItemAux.resetValue();

                changePasswordLayout.removeAllViews();
                changePasswordLayout.addView(changePasswordForm.container);
                changePasswordLayout.requestFocus();
                userDataForm.container.requestFocus();
            // Reached directly for ordinal 21 and by fall-through from 18. Either way it only
            // shows the content.
            case 21:
                showFragmentContent();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoginRequired() {
        // This case is the user was not logged

        getBaseActivity().removeFromBackStack(DeepLinkType.MY_ACCOUNT.toString());

        // The bundle names this screen as the target, so the login flow has a place to return to.
        // The account entry has already been removed from the back stack.
        Bundle bundleToReturn = Analytics.createTargetBundle(DeepLinkType.MY_ACCOUNT_USER_DATA);

        // Goes to login screen
        getBaseActivity().switchFragment(DeepLinkType.LOGIN, bundleToReturn, true);
    }

}
