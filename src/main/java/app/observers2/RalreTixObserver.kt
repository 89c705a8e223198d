package app.observers2

import androidx.lifecycle.Observer
import app.databinding.DynamicFormBinding2
import com.mobile.newFramework.objects.login.LoginResponse
import com.mobile.repository.Resource

/**
 * Kind 0 (the sign-in screen) hands each sign-in result to the form binding, which shows its
 * progress and the field errors.
 */
class RalreTixObserver(private val kind: Int, private val target: Any) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        if (kind == 0) {
            (target as DynamicFormBinding2).setLoginResource(value as Resource<LoginResponse>?)
        }
    }
}
