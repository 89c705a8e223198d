/*
 * Shows an editable user-data form, driving a UserDataViewModel with UserDataAction messages and
 * drawing each UserDataState it publishes on checkoutLiveData. The view model factory is built in
 * onAttach, so it exists before onViewCreated first reads viewModel. Loading runs
 * FetchUserDataForm, then UserDataFormSuccess, then a DynamicForm is built, rendered and sent back
 * with SetUserDataForm, after which paymentProvider is put into the container. Saving checks the
 * form, maps its values to a string map and sends EditUserData. The success and error states then
 * show a WarningMessage through the host activity, cast to BaseActivityMVVM.
 */
package com.mobile.jaccount.userData

import delegates.autoCleared
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.AuthenticatorBinding as MyAccountUserDataFragmentBinding
import com.mobile.jalrotor.userData.UserDataState as State
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import di.AppComponent
import di.DaggerViewModelFactory
import components.ComponentProvider
import errorview.ErrorViewBinder
import app.inbox.listeners.AddressForm as DynamicForm
import injection.ViewModelModule
import app.checkout.ui.KeyboardUtils
import listeners.AddressListActionListener
import app.analytics.DataUtils as FormDataMapper
import java.util.Collections
import com.mobile.jalrotor.userData.UserDataAction
import com.mobile.jalrotor.userData.UserDataViewModel

class MyAccountUserDataFragment : Fragment(), AddressListActionListener, View.OnClickListener {

    /**
     * Set in onAttach; being lateinit, reading it before then throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs only on first access of viewModel, which comes after onAttach has
     * set viewModelFactory.
     */
    private val viewModel: UserDataViewModel by viewModels { viewModelFactory }

    private var binding: MyAccountUserDataFragmentBinding by autoCleared()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = ComponentProvider.get(requireActivity().applicationContext, AppComponent::class.java)
        val module = ViewModelModule(component)
        // The factory's map holds one entry, so it knows only UserDataViewModel.
        viewModelFactory = DaggerViewModelFactory(
            Collections.singletonMap(UserDataViewModel::class.java, module.viewModelProvider)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // run makes the new binding the receiver, so it is stored and its root returned;
        // attachToParent is false because the fragment returns the view rather than adding it to
        // container.
        return MyAccountUserDataFragmentBinding.inflate(inflater, container, false).run {
            binding = this
            binding.root
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Activity results go to the authenticator view, which is visible only in the NotLoggedIn
        // state.
        binding.authenticatorView.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Sends the page-tracking action on every resume, not just the first.
        viewModel.setUserDataListener(UserDataAction.TrackUserDataPage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.checkoutLiveData.observe(
            viewLifecycleOwner,
            Observer(::renderViewState)
        )
        binding.userDataSaveButton.setOnClickListener(this)
        // The safe call means no login observer is added when this returns null; a successful
        // login fetches the form again.
        binding.authenticatorView.getAuthenticationStateLiveData(this)?.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                viewModel.setUserDataListener(UserDataAction.FetchUserDataForm)
            }
        }
        // Requests the form each time a view is created.
        viewModel.setUserDataListener(UserDataAction.FetchUserDataForm)
    }

    private fun renderViewState(state: State) {
        binding.apply {
            // Each of these three views is visible for just one state.
            loadingState.visibility = if (state is State.Loading) View.VISIBLE else View.GONE
            errorView.visibility = if (state is State.FormLoadError) View.VISIBLE else View.GONE
            authenticatorView.visibility = if (state is State.NotLoggedIn) View.VISIBLE else View.GONE

            val isSuccess = state is State.EditUserDataSuccess
            // Main content stays visible for both submit results, so after EditUserDataError the
            // fields stay on screen next to the error.
            mainContentContainer.visibility = if (isSuccess ||
                    state is State.EditUserDataError ||
                    state is State.UserDataFormSuccess
            ) View.VISIBLE else View.GONE

            // At most one branch runs; Loading and NotLoggedIn only change visibility.
            when {
                state is State.UserDataFormSuccess -> handleOnFormSuccess(state)
                isSuccess -> handleOnSuccessFormSubmit(state)
                state is State.EditUserDataError -> handleOnErrorFormSubmit(state)
                state is State.FormLoadError -> ErrorViewBinder.bind(
                    errorView,
                    2,
                    lifecycle,
                    this@MyAccountUserDataFragment
                )
            }
        }
    }

    private fun handleOnFormSuccess(state: State) {
        // This cast holds because the only caller is the UserDataFormSuccess branch.
        val form = (state as State.UserDataFormSuccess).form
        val newForm = DynamicForm(requireContext(), form)
        newForm.formDisplay.type = 8
        newForm.render()
        viewModel.setUserDataListener(UserDataAction.SetUserDataForm(newForm))
        viewModel.paymentProvider?.apply {
            binding.userDataContainer.apply {
                // Clearing first keeps repeated fetches, such as after login or retry, from
                // stacking layouts.
                removeAllViews()
                addView(layout)
            }
        }
        viewModel.paymentProvider?.apply {
            hideFieldViews(this)
        }
    }

    private fun handleOnSuccessFormSubmit(state: State) {
        viewModel.paymentProvider?.apply {
            hideFieldViews(this)
        }
        (activity as BaseActivityMVVM).setWarningMessage(
            WarningMessage(
                (state as State.EditUserDataSuccess).successMessage,
                WarningMessage.Type.SUCCESS
            )
        )
    }

    /**
     * Despite the name, this clears each field's error, skipping entries whose value is null.
     */
    private fun hideFieldViews(form: DynamicForm) {
        form.fields.forEach {
            it.value?.clearError()
        }
    }

    private fun handleOnErrorFormSubmit(state: State) {
        val errorState = state as State.EditUserDataError
        (activity as BaseActivityMVVM).setWarningMessage(
            WarningMessage(
                errorState.errorMessage.let { message ->
                    message.ifBlank {
                        // A blank or empty server message is replaced by the generic error string.
                        getString(R.string.error_occured)
                    }
                },
                WarningMessage.Type.ERROR
            )
        )
        viewModel.paymentProvider?.apply {
            val validateMessages = errorState.validateMessages
            val message = errorState.validateMessagesConcatenated
            // setValidationErrors returns Unit, so this fallback never runs
            setErrors(validateMessages) ?: run {
                if (!message.isNullOrBlank()) {
                    (activity as BaseActivityMVVM).setWarningMessage(
                        WarningMessage(
                            message,
                            WarningMessage.Type.ERROR
                        )
                    )
                }
            }
        }
    }

    override fun onClick(view: View?) {
        KeyboardUtils.hideKeyboard(view)
        // The keyboard is hidden for any click, but only the save button's id leads on to a save.
        if (view != null && view.id?.equals(binding.userDataSaveButton.id) == true) {
            viewModel.paymentProvider?.apply {
                // An invalid form sends nothing; valid values go through toArrayMap and an
                // unchecked cast to Map<String, String>.
                if (isValid()) {
                    this@MyAccountUserDataFragment.viewModel.setUserDataListener(
                        UserDataAction.EditUserData(FormDataMapper.toArrayMap(getValues()) as Map<String, String>)
                    )
                }
            }
        }
    }

    override fun onRetry() {
        // Retry from the error view fetches the form again.
        viewModel.setUserDataListener(UserDataAction.FetchUserDataForm)
    }

    /**
     * The secondary action is left as a no-op.
     */
    override fun onSecondaryAction() {
    }

    companion object
}
