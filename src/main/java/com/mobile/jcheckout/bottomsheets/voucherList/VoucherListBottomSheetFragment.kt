/*
 * Shows the voucher list passed in navigation arguments as a bottom sheet and lets the user apply
 * one. Tapping a row reaches onVoucherSelected, which hands an ApplyVoucher action to the view
 * model. The view model posts State values that renderViewState observes, and Success navigates to
 * the summary screen. onAttach must build viewModelFactory before the view model is first read,
 * and onCreateView must set binding before onViewCreated uses it.
 */
package com.mobile.jcheckout.bottomsheets.voucherList

import delegates.autoCleared
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobile.jcheckout.databinding.FragmentBottomSheetVouchersListBinding
import app.voucherlist.di.VoucherListComponent
import di.AppComponent
import di.DaggerViewModelFactory
import java.util.Collections
import components.ComponentProvider
import app.voucher3.DismissClickListener
import app.voucher3.VoucherListAdapter
import app.voucher3.VoucherListBottomSheetArgs
import app.voucher3.VoucherListView
import app.voucher3.VoucherSelectedHandler

class VoucherListBottomSheetFragment : BottomSheetDialogFragment(), VoucherSelectedHandler {

    /**
     * Set in onAttach; the viewModels delegate reads it only on first access, so touching
     * viewModel earlier throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: VoucherListView by viewModels<VoucherListBottomSheetViewModel> { viewModelFactory }
    private var binding: FragmentBottomSheetVouchersListBinding by autoCleared()
    /**
     * Only initialized when the arguments carry a non-null voucher list.
     */
    private lateinit var adapter: VoucherListAdapter
    private val args by navArgs<VoucherListBottomSheetArgs>()

    /**
     * The adapter gets this fragment as its handler; the voucher code is wrapped and the view
     * model starts applying it.
     */
    override fun onVoucherSelected(voucherCode: String) {
        viewModel.setVoucherSelectedListener(Action.ApplyVoucher(voucherCode))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = ComponentProvider.get(requireActivity().applicationContext, AppComponent::class.java)
        val injector = VoucherListComponent(component)
        // The factory map has one entry, so only VoucherListBottomSheetViewModel can be built from
        // it.
        viewModelFactory =
            DaggerViewModelFactory(Collections.singletonMap(
                VoucherListBottomSheetViewModel::class.java,
                injector.voucherListProvider
            ))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBottomSheetVouchersListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vouchers = args.voucherList.vouchers
        // With null vouchers the list gets no adapter, but the title and close button are still
        // set.
        if (vouchers != null) {
            adapter = VoucherListAdapter(vouchers, this)
            binding.rvVoucherList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.rvVoucherList.adapter = adapter
        }

        binding.closeButton.setOnClickListener(DismissClickListener(this))
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.getSelectionLiveData().observe(viewLifecycleOwner) { renderViewState(it) }
        binding.tvBottomSheetTitle.text = args.voucherList.title
    }

    private fun renderViewState(state: State) {
        when (state) {
            State.Success -> {
                findNavController().navigate(
                    VoucherListBottomSheetFragmentDirections.actionVoucherListBottomSheetFragmentToSummaryFragment()
                )
            }
            State.Loading -> {

            }
            is State.FetchVoucherError -> {

            }
        }
    }
}
