/*
 * Runs the address book screen: it turns the view model's screen states into one visible panel and
 * its events into navigation, dialogs and messages. Row buttons, the add button, the sign-in view
 * and the delete dialog all feed actions back through dispatchAction. The returning flag links
 * onDestroyView to the next onViewCreated, so coming back from the address form reloads the list.
 * The view model factory must be set in onAttach before viewModel is first read, and the form gets
 * the address id through the shared argument key.
 */
package com.mobile.jalrotor.addressbook.addresslist

import addressbook.AddressListFactory
import addresslist.AddressListInnerAddressUiModel
import addresslist.AddressListUiModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListScreenBinding
import app.ui.addressadapter.AddressListAdapter
import app.ui.listeners2.AccountListClickListener
import app.ui.listeners2.AddressListClickListener
import app.ui.listeners2.AddressListViewModelProvider
import app.ui.listeners2.CheckoutActionCallbacks
import com.mobile.jaccount.addressbook.addresslist.AddressListAction
import com.mobile.jaccount.addressbook.addresslist.AddressListEvent
import com.mobile.jaccount.addressbook.addresslist.DeleteAddressConfirmationDialogFragment
import com.mobile.jalrotor.addressbook.createaddress.MyAccountAddressFormFragment
import com.mobile.jalrotor.navigation.JalroTorNavigator
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.jalrotor.R
import components.ComponentProvider
import delegates.autoCleared
import di.AppComponent
import di.DaggerViewModelFactory
import errorview.ErrorViewBinder
import java.util.Collections
import listeners.AddressListActionListener

/**
 * The customer's address book: the paged list of addresses with make-default, edit and delete,
 * the button that adds an address, and the empty, error and sign-in states.
 */
class MyAccountAddressListFragment : Fragment(), CheckoutActionCallbacks, AddressListActionListener {

    /**
     * Set in onAttach and read only when viewModel is first accessed, so that access must not come
     * before attach.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    internal var binding: ListScreenBinding by autoCleared()

    /**
     * The factory builds a MyAccountAddressListViewModel, but the fragment only uses it through
     * AddressListViewModelProvider.
     */
    internal val viewModel: AddressListViewModelProvider by viewModels<MyAccountAddressListViewModel> { viewModelFactory }

    /**
     * Set when the view goes away while the fragment stays, so the list shown on return is
     * reloaded: an address may have been added or edited meanwhile.
     */
    private var returning = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The map has one entry, so this factory can create only MyAccountAddressListViewModel,
        // with its provider taken from the app component.
        val appComponent = ComponentProvider.provide(requireActivity().applicationContext, AppComponent::class.java)
        viewModelFactory = DaggerViewModelFactory(
            Collections.singletonMap(
                MyAccountAddressListViewModel::class.java,
                AddressListFactory(appComponent).viewModelProvider
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached here, because the fragment manager adds the returned root
        // itself.
        binding = ListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addOnScrollListener(AddressListScrollListener(this))
        binding.actionButton.setOnClickListener(AddressListClickListener(this))
        binding.headerBinding.actionButton.setOnClickListener(AccountListClickListener(this, 0))

        // Both observers are tied to the view's lifecycle, so they stop when the view is destroyed
        // and are registered again when the view is rebuilt. Screen states go to renderState;
        // navigation, dialogs and errors go to handleEvent.
        viewModel.liveData.observe(viewLifecycleOwner, ::renderState)
        viewModel.flow.observe(viewLifecycleOwner, ::handleEvent)

        // A successful sign-in repeats the fetch through the same action as the error view's
        // retry. If the view gives no live data, nothing is observed.
        binding.authenticatorView.getAuthenticationStateLiveData(this)?.observe(viewLifecycleOwner) {
            if (it.isSuccess) viewModel.dispatchAction(AddressListAction.OnRetryClick)
        }
        // The confirmation dialog answers with the id of the address to delete.
        childFragmentManager.setFragmentResultListener(
            "DELETE_ADDRESS_CONFIRMATION_DIALOG_RESULT_KEY", viewLifecycleOwner
        ) { _, result ->
            result.getString("FRAGMENT_RESULT_ADDRESS_ID_TAG")?.toIntOrNull()?.let {
                // The id arrives as a string; if it is missing or not a number, toIntOrNull gives
                // null and nothing is deleted.
                viewModel.dispatchAction(AddressListAction.DeleteAddress(it))
            }
        }
        // This runs after the observers are in place, so the reload's states reach the new view.
        // The flag is cleared first, so each return reloads once.
        if (returning) {
            returning = false
            viewModel.dispatchAction(AddressListAction.OnBackClick)
        }
    }

    /**
     * Runs on every resume, including the return from the form. The safe casts make both lines do
     * nothing in an activity of another type.
     */
    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(R.string.address_book)
        (activity as? BaseActivityMVVM)?.updateCartCount()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view while the form sits on top of it in the back stack, so
        // the next onViewCreated sees this flag.
        returning = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes the sign-in screen's result to the authenticator view, which then reports success
        // through the live data observed above.
        binding.authenticatorView.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shows exactly one of the list, the empty state, the sign-in view, the error view and the
     * loading view for the screen states; the messages of delete and make default go to the
     * activity's warning bar.
     */
    private fun renderState(event: AddressListEvent2) {
        when (event) {
            is AddressListEvent2.FetchAddressesSuccess -> {
                // Success hides dividerTwo, which ShowLoading shows, and leaves the list as the
                // only visible panel.
                showOnly(binding.contentLayout)
                binding.dividerTwo.isVisible = false
                event.addressListUiModel?.let { model ->
                    model.createNewAddressLabel?.takeIf { it.isNotEmpty() }?.let { binding.actionButton.text = it }
                    // Every success builds a new adapter, which would reset the scroll position,
                    // so the layout manager's state is saved first and restored after the new list
                    // is submitted.
                    val scrollState = binding.recyclerView.layoutManager?.onSaveInstanceState()
                    val adapter = AddressListAdapter(model, this)
                    binding.recyclerView.adapter = adapter
                    adapter.submitList(model.addresses)
                    scrollState?.let { binding.recyclerView.layoutManager?.onRestoreInstanceState(it) }
                }
            }
            is AddressListEvent2.FetchAddressesEmpty -> {
                showOnly(binding.headerBinding.root)
                binding.headerBinding.titleText.text = event.title
                binding.headerBinding.descriptionText.text = event.description
                // As with the list's button, the call to action keeps its text when the label is
                // null or empty.
                event.cta?.takeIf { it.isNotEmpty() }?.let { binding.headerBinding.actionButton.text = it }
                event.actionBarTitle?.let { (activity as? AppCompatActivity)?.supportActionBar?.title = it }
            }
            is AddressListEvent2.FetchAddressesError -> {
                showOnly(binding.errorView)
                // When the response has no code, 1 is passed instead.
                ErrorViewBinder.bind(binding.errorView, event.res.code ?: 1, lifecycle, this)
            }
            AddressListEvent2.AddressListRefresh -> showOnly(binding.authenticatorView)
            AddressListEvent2.RetryFetchAddresses -> showOnly(binding.dividerOne)
            // ShowLoading changes only dividerTwo and leaves the other panels as they are.
            AddressListEvent2.ShowLoading -> binding.dividerTwo.isVisible = true
            // A refused delete or make default shows the list that its loading hid again, under the message.
            is AddressListEvent2.DeleteAddressError -> {
                showOnly(binding.contentLayout)
                (activity as? BaseActivityMVVM)?.setWarningMessage(event.res)
            }
            is AddressListEvent2.MakeDefaultAddressError -> {
                showOnly(binding.contentLayout)
                (activity as? BaseActivityMVVM)?.setWarningMessage(event.res)
            }
            is AddressListEvent2.DeleteAddressSuccess -> showSuccess(event.message)
            is AddressListEvent2.MakeDefaultAddressSuccess -> showSuccess(event.message)
        }
    }

    /**
     * Each of the five panels is visible only if it is the one passed in: showOnly(errorView)
     * hides the list, the empty header, the authenticator and dividerOne. dividerTwo is not in the
     * list, so it is never changed here.
     */
    private fun showOnly(shown: View) {
        listOf(binding.contentLayout, binding.headerBinding.root, binding.errorView, binding.authenticatorView, binding.dividerOne)
            .forEach { it.isVisible = it == shown }
    }

    private fun showSuccess(message: String?) {
        // A null message shows nothing.
        message?.let {
            (activity as? BaseActivityMVVM)?.setWarningMessage(WarningMessage(it, WarningMessage.Type.SUCCESS))
        }
    }

    private fun handleEvent(event: AddressListEvent) {
        when (event) {
            // A null id tells the form to create a new address.
            AddressListEvent.GoToAddAddress -> openAddressForm(null)
            is AddressListEvent.GoToEditAddress -> openAddressForm(event.addressId)
            is AddressListEvent.GoToDeleteAddressConfirmationDialog -> DeleteAddressConfirmationDialogFragment().apply {
                // The dialog is shown through childFragmentManager, which is the manager the
                // result listener in onViewCreated is registered on, so its answer comes back
                // here.
                arguments = bundleOf(
                    DeleteAddressConfirmationDialogFragment.BUNDLE_IN_ADDRESS_ID to event.addressId,
                    DeleteAddressConfirmationDialogFragment.BUNDLE_IN_TITLE_TAG to event.title,
                    DeleteAddressConfirmationDialogFragment.BUNDLE_IN_MESSAGE_TAG to event.message,
                    DeleteAddressConfirmationDialogFragment.BUNDLE_IN_DELETE_LABEL_TAG to event.deleteLabel
                )
            }.show(childFragmentManager, DeleteAddressConfirmationDialogFragment::class.java.name)
            is AddressListEvent.ResourceEvent.EventError -> (activity as? BaseActivityMVVM)?.setWarningMessage(event.res)
        }
    }

    /**
     * Opens the address form in the account's container: a new address without an id, else the
     * address to edit.
     */
    private fun openAddressForm(addressId: Int?) {
        // The form replaces this fragment in the account's container and is added to the back
        // stack, so Back returns here with a new view, and the returning flag reloads the list.
        val navigator = JalroTorNavigator(requireActivity())
        val fragment = MyAccountAddressFormFragment().apply {
            // A null id is stored as null; the form's getInt then falls back to 0, which it treats
            // as creating an address.
            arguments = bundleOf(MyAccountAddressFormFragment.ARG_ADDRESS_ID to addressId)
        }
        // commitAllowingStateLoss still commits after the activity has saved its state, at the
        // risk of losing the change if that state is restored.
        navigator.fragmentManager.beginTransaction()
            .replace(navigator.containerId, fragment)
            .addToBackStack(MyAccountAddressFormFragment::class.java.name)
            .commitAllowingStateLoss()
    }

    /** Make default, from a row's button. */
    override fun updateCount(count: Int) {
        viewModel.dispatchAction(AddressListAction.OnMakeDefaultButtonClick(count))
    }

    /** Edit, from a row's pen icon. */
    override fun notifyCountChanged(addressId: Int) {
        viewModel.dispatchAction(AddressListAction.OnEditAddressButtonClick(addressId))
    }

    /** Delete, from a row's bin icon: asks first. */
    override fun attachCallbacks(addressInnerUiModel: AddressListInnerAddressUiModel, addressListUiModel: AddressListUiModel) {
        viewModel.dispatchAction(AddressListAction.OnAddressDeleteButtonClick(addressInnerUiModel, addressListUiModel))
    }

    override fun onRetry() {
        // Sends the same action as a successful sign-in.
        viewModel.dispatchAction(AddressListAction.OnRetryClick)
    }
}
