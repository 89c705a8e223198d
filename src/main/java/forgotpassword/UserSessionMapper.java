/*
 * Serves switchMap on the reset trigger: the Void value is ignored, and each emission asks the
 * session repository for a fresh forgot-password form LiveData, so every retry re-requests the
 * form.
 */
package forgotpassword;

import androidx.lifecycle.LiveData;

import com.mobile.login.repository.UserSessionRepositoryDeprecated;
import com.mobile.newFramework.forms.Form;
import com.mobile.repository.Resource;

import kotlin.jvm.functions.Function1;

public final class UserSessionMapper implements Function1<Void, LiveData<Resource<Form>>> {
    public final UserSessionRepositoryDeprecated sessionRepository;

    public UserSessionMapper(UserSessionRepositoryDeprecated sessionRepository) {
        this.sessionRepository = sessionRepository;
    }

    @Override
    public final LiveData<Resource<Form>> invoke(final Void aVoid) {
        return this.sessionRepository.getForgotPasswordAsLiveData();
    }
}
