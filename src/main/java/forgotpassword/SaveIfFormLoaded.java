/*
 * Maps submitted form values to a save request for switchMap, but only after the view model's form
 * has loaded.
 */
package forgotpassword;

import android.content.ContentValues;

import androidx.lifecycle.LiveData;

import com.mobile.login.repository.UserSessionRepositoryDeprecated;
import com.mobile.repository.Resource;

import kotlin.jvm.functions.Function1;

public final class SaveIfFormLoaded implements Function1<ContentValues, LiveData<Resource<Void>>> {
    public final LoginViewModel viewModel;
    public final UserSessionRepositoryDeprecated sessionRepository;

    public SaveIfFormLoaded(LoginViewModel viewModel, UserSessionRepositoryDeprecated sessionRepository) {
        this.viewModel = viewModel;
        this.sessionRepository = sessionRepository;
    }

    @Override
    public final LiveData<Resource<Void>> invoke(final ContentValues contentValues) {
        Resource resource = this.viewModel.formResource.getValue();
        // Returning null while the form resource or its data is missing leaves saveResult without
        // a source, so the submission is dropped rather than queued.
        return (resource != null && resource.data != null) ? this.sessionRepository.setForgotPasswordAsLiveData(contentValues) : null;
    }
}
