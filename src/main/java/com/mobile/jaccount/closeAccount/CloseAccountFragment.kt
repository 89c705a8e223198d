/*
 * Shows the account-closing screen and drives it from CloseAccountViewModel. The fragment sends an
 * Initialize intent and renders each emitted state (loading, content or error) by switching
 * containers and filling in texts. It also reacts to one-off result events by showing a warning or
 * returning a result to the host activity. The factory the view model needs is built in onAttach,
 * so nothing may read viewModel before that call. Observers are tied to the view lifecycle, and
 * loadData resends Initialize.
 */
package com.mobile.jaccount.closeAccount

import delegates.autoCleared
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.mobile.jalrotor.JalroTorActivity
import com.mobile.jaccount.databinding.CloseAccountFragmentBinding
import com.mobile.jalrotor.navigation.JalroTorNavController
import com.mobile.jalrotor.navigation.JalroTorNavController.NavigationCallback
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import retry.OnRetryListener
import listeners.CheckboxClickListener
import listeners.CloseAccountClickListener
import errorview.ErrorViewBinder
import injection.ViewModelFactory
import injection.CloseAccountDependencies
import vr.c_2
import di.CloseAccountModule
import java.util.Collections

internal class CloseAccountFragment : Fragment(), OnRetryListener, NavigationCallback {

    /**
     * Assigned in onAttach; the viewModels lambda reads it lazily on first access of viewModel,
     * which would throw if that happened before onAttach.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory

    private var binding: CloseAccountFragmentBinding by autoCleared()

    private val viewModel by viewModels<CloseAccountViewModel> {
        viewModelFactory
    }

    /**
     * Sends the same Initialize intent as onViewCreated, so the view model reloads the screen data
     * from scratch.
     */
    override fun loadData() {
        viewModel.sendIntent(CloseAccountContract.Intent.Initialize)
    }

    override fun getNavController(): JalroTorNavController? {
        return null
    }

    override fun onNavigationClosed() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val dependencies = c_2.a(requireActivity().applicationContext, CloseAccountDependencies::class.java)
        // The map holds one entry, keyed by CloseAccountViewModel, whose provider comes from a
        // CloseAccountModule built on the obtained dependencies.
        viewModelFactory = ViewModelFactory(
                Collections.singletonMap(CloseAccountViewModel::class.java, CloseAccountModule(dependencies).provider))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Safe calls skip items that are absent from the inflated menu; present ones are both
        // hidden and disabled.
        menu.findItem(R.id.menu_basket_pktheme)?.apply {
            isVisible = false
            isEnabled = false
        }
        menu.findItem(R.id.menu_search_pktheme)?.apply {
            isVisible = false
            isEnabled = false
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = CloseAccountFragmentBinding.inflate(inflater, container, false)
        // Needed for onCreateOptionsMenu to be called, which hides the basket and search items.
        setHasOptionsMenu(true)
        return binding.root
    }

    /**
     * Done on every resume, and only when the host is a JalroTorActivity with an action bar.
     */
    override fun onResume() {
        super.onResume()
        (activity as? JalroTorActivity)?.supportActionBar?.setTitle(R.string.close_account)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so
        // renderViewState never touches a cleared binding.
        viewModel.viewState().observe(viewLifecycleOwner, ::renderViewState)
        viewModel.events().observe(viewLifecycleOwner, ::performViewEvent)
        // Sent on every view creation, including a return from the back stack, so content is
        // reloaded each time.
        viewModel.sendIntent(CloseAccountContract.Intent.Initialize)
    }

    private fun renderViewState(viewState: CloseAccountContract.State) {
        // At most one of the three containers is visible; a state that is none of the three hides
        // them all.
        binding.loadingView.visibility =
                if (viewState is CloseAccountContract.State.Loading) View.VISIBLE else View.GONE
        binding.cvCloseAccountWarning.visibility =
                if (viewState is CloseAccountContract.State.Content) View.VISIBLE else View.GONE
        binding.closeAccountErrorScreen.visibility =
                if (viewState is CloseAccountContract.State.Error) View.VISIBLE else View.GONE

        if (viewState is CloseAccountContract.State.Content) {
            // Null and empty lists are treated alike: both hide the reason label and picker.
            if (viewState.response.reasons.isNullOrEmpty()) {
                binding.tvReasonCloseAccount.visibility = View.GONE
                binding.spReasonCloseAccount.visibility = View.GONE
                // Without the reasons picker the checkbox needs its own top spacing
                val checkBoxParams = binding.checkboxForm.layoutParams as ViewGroup.MarginLayoutParams
                checkBoxParams.topMargin = resources.getDimension(R.dimen.dimen_16dp).toInt()
                binding.checkboxForm.layoutParams = checkBoxParams
            } else {
                binding.tvReasonCloseAccount.visibility = View.VISIBLE
                binding.spReasonCloseAccount.visibility = View.VISIBLE
            }
            // For example, a null translations object or a buttonTitle of "" hides the card, while
            // "Close" shows it.
            binding.cvCloseAccountReasons.visibility =
                    if (viewState.response.translations?.buttonTitle.isNullOrEmpty().not()) View.VISIBLE else View.GONE

        }
        // When translations is null the views keep their existing texts.
        if (viewState is CloseAccountContract.State.Content) {
            val translations = viewState.response.translations
            if (translations != null) {
                binding.tvTitleCloseAccount.text = translations.instructionTitle
                binding.tvBodyCloseAccount.text = translations.instructionText
                binding.tvReasonCloseAccount.text = translations.reasonsText
                binding.spReasonCloseAccount.hint = translations.reasonsPlaceholder
                binding.checkboxForm.text = translations.checkboxText
                binding.btnCloseAccount.text = translations.buttonTitle
            }
            // A new adapter is built for every Content state, replacing any earlier list.
            viewState.response.reasons?.let { list ->
                val adapter = ArrayAdapter(requireContext(), R.layout.drop_down_item_list, list)
                binding.actvReasonCloseAccount.setAdapter(adapter)
            }
            binding.checkboxForm.setOnClickListener(CheckboxClickListener(this))
            binding.btnCloseAccount.setOnClickListener(CloseAccountClickListener(this))
            // TYPE_NULL keeps the soft keyboard from opening, so a reason can only be picked from
            // the dropdown.
            binding.actvReasonCloseAccount.inputType = InputType.TYPE_NULL
        } else if (viewState is CloseAccountContract.State.Error) {
            // Passes this fragment, which implements OnRetryListener, along with the error and the
            // lifecycle.
            ErrorViewBinder.bind(binding.closeAccountErrorScreen, viewState.error, lifecycle, this)
        }
    }

    private fun performViewEvent(event: CloseAccountContract.Event) {
        if (event is CloseAccountContract.Event.ResultEvent) {
            event.resource.apply {
                // Warning and success are checked separately, so one resource can trigger both
                // branches.
                if (isWarning()) {
                    (activity as? BaseActivityMVVM)?.setWarningMessage(event.resource)
                }
                // Setting the result and finishing happen only when the host is a
                // JalroTorActivity.
                if (isSuccess()) {
                    // A null message becomes an empty string, so the extra is always present.
                    val resultMessage = message ?: ""
                    (activity as? JalroTorActivity)?.apply {
                        // Result code reported to the caller once the account is closed
                        setResult(102, Intent().putExtra("message", resultMessage))
                        finish()
                    }
                }
            }
        }
    }

    companion object
}
