/*
 * Fills a PaymentRadioGroup's fields from the app component: a currency formatter, plus an
 * environment configs repository that is made anew on every inject call.
 */
package app.di

import app.oblanex.AddProductToCartUseCase
import com.mobile.jdomain.repository.pay.PayRepository
import com.mobile.utils.PaymentRadioGroup

class PaymentRadioGroupMembersInjector(
    val appComponent: AppComponent,
    val activityComponent: ActivityComponent
) : ServiceComponentBase() {

    override fun inject(instance: PaymentRadioGroup) {
        instance.helper = appComponent.currencyFormatterProvider.get()
        // Uses the same static factory as ActivityComponent.shopViewModel.
        instance.environmentConfigsRepository = AppComponent.createEnvironmentConfigsRepository(appComponent)
        val payRepository = PayRepository()
        payRepository.dataSource = AddProductToCartUseCase(activityComponent.appComponent.aigApiInterfaceProvider.get())
        appComponent.aigCookieJarProvider.get()
    }
}
