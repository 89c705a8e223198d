/*
 * Runs a forgot-password form: a reset trigger loads the form from the session repository, and
 * valid submitted values start a save. Both results come from switchMap, so each new trigger or
 * submission swaps in a fresh repository LiveData, and a save only starts once a loaded form
 * exists.
 */
package forgotpassword;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.livedata.SingleEventLiveData;

import com.mobile.login.LoginNavController;
import com.mobile.login.repository.UserSessionRepositoryDeprecated;
import com.mobile.newFramework.forms.Form;
import com.mobile.repository.Resource;

import app.inbox.listeners.AddressForm;

import app.ui.state.LoadingState;

public final class LoginViewModel extends ViewModel implements LoadingState,  ViewEventHandler {

    public final MutableLiveData<ContentValues> formValues = new MutableLiveData<>();
    public final MutableLiveData<Void> resetTrigger = new MutableLiveData<>();
    public final LiveData<Resource<Void>> saveResult;

    // This one is for view events, like clicks
    public final SingleEventLiveData<View> viewClicks = new SingleEventLiveData<>();
    public final SingleEventLiveData<Pair<LoginNavController.LoginFragmentType, Bundle>> loginNavigation =
            new SingleEventLiveData<>();

    public LoginViewModel(UserSessionRepositoryDeprecated sessionRepository) {
        formResource = Transformations.switchMap(this.resetTrigger, new UserSessionMapper(sessionRepository));
        // Seeds the trigger so the first observer of formResource gets a form load without calling
        // retry; setValue must run on the main thread.
        this.resetTrigger.setValue(null);
        saveResult = Transformations.switchMap(this.formValues, new SaveIfFormLoaded(this, sessionRepository));
    }

    public final LiveData<Resource<Form>> formResource;

    /**
     * Use to notify button clicked events and to submit the form values when they are valid.
     */
    @Override
    public final void handleViewEvent(View clicked, AddressForm inbox) {
        this.viewClicks.postValue(clicked);
        // An invalid form still reports the click but starts no save.
        if (inbox.isValid())
            this.formValues.setValue(inbox.getValues());
    }

    @Override
    public final void retry() {
        // Re-emitting null makes switchMap fetch the form again.
        this.resetTrigger.setValue(null);
    }
}
