package testsupport

import android.app.Application
import androidx.collection.ArrayMap
import androidx.test.core.app.ApplicationProvider
import com.mobile.jdomain.common.toResource
import com.mobile.remote.datasource.remote.login.LoginRemoteDataSource
import components.ComponentProvider
import di.AppComponent
import kotlinx.coroutines.runBlocking

/**
 * Signs the sample customer in through the app's login data source (the app's cookie jar keeps the
 * shop session) and hands the customer to the app's authenticator, as the login screen does.
 */
object AppSignIn {

    fun signIn(): AppComponent {
        val component = ComponentProvider.get(ApplicationProvider.getApplicationContext<Application>(), AppComponent::class.java)
        val form = ArrayMap<String, String>().apply {
            put("login[email]", "customer@shop.local")
            put("login[password]", "secret123")
        }
        val login = runBlocking { toResource { LoginRemoteDataSource(component.getApiService()).login(form) } }
        component.authenticator().setCustomer(login.data!!.customerEntity)
        return component
    }
}
