/*
 * Shows a bottom-sheet list of either regions or the cities of one region, chosen by the fragment
 * arguments. A RegionsViewModel's state stream feeds the list. onCreate gets the view model and
 * the host activity as listener. onCreateView binds the views by hand. onViewCreated reads the
 * arguments, sets the title, asks the view model to load and starts observing. Tapping an item
 * reports it and closes the sheet, and a load error is reported to the listener before the sheet
 * is dismissed.
 */
package com.mobile.products.details.children.delivery

import app.adapters.RegionCityAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobile.jdomain.common.Resource
import com.zando.android.app.R
import app.databinding.ListRecyclerBinding
import productcache.ProductsViewModelFactory
import app.delivery2.BottomSheetShowListener
import app.delivery2.RegionsViewModel
import java.lang.ref.WeakReference

class RegionsCitiesDialogFragment : BottomSheetDialogFragment(), RegionCityAdapter.SelectionListener {

    private var bottomSheetDialog: BottomSheetDialog? = null

    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    private lateinit var searchType: RegionsCitiesSearch
    private var regionId: String? = null
    private var selectedId: String? = null

    /**
     * It stays null when the activity does not implement RegionsCitiesListener. A selection then
     * only dismisses the sheet.
     */
    internal var listener: RegionsCitiesListener? = null

    private lateinit var viewModel: RegionsViewModel

    internal var binding: ListRecyclerBinding? = null

    override fun onSelected(pair: Pair<String, String>) {
        this.listener?.onRegionSelected(pair, searchType)
        bottomSheetDialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory builds a RegionsCitiesViewModel scoped to this fragment, and it is used only
        // through the RegionsViewModel interface.
        viewModel =
            ViewModelProvider(this, ProductsViewModelFactory.sharedFactory).get(RegionsCitiesViewModel::class.java)
        // The hosting activity (ProductsActivity) hears the chosen region or city.
        listener = activity as? RegionsCitiesListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is kept so that onSelected, the close button and onDestroyView can dismiss
        // it.
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog?.setOnShowListener(BottomSheetShowListener(this))
        bottomSheetDialog?.window?.attributes?.windowAnimations = R.anim.slide_up

        return bottomSheetDialog!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // It is inflated with no parent and not attached, and is returned as the fragment's view.
        val view = inflater.inflate(R.layout.fragment_bottom_sheet_regions_cities, null, false)
        // Binds the required children, reporting the first one that is missing
        var missingId = R.id.close_button
        val closeButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.close_button)
        if (closeButton != null) {
            missingId = R.id.header
            val header = ViewBindings.findChildViewById<FrameLayout>(view, R.id.header)
            if (header != null) {
                missingId = R.id.progressBar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                if (progressBar != null) {
                    missingId = R.id.rv_regions_cities
                    val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_regions_cities)
                    if (list != null) {
                        missingId = R.id.text_city_or_region
                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.text_city_or_region)
                        if (title != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws.
                            val root = view as ConstraintLayout
                            binding = ListRecyclerBinding(root, closeButton, header, progressBar, list, title)
                            return root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // The dialog is dismissed before the view is torn down. The binding is cleared only after
        // super returns, so it no longer holds the views.
        bottomSheetDialog?.dismiss()
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments no title is set and nothing is loaded, but the adapter and observer
        // below are still set up.
        arguments?.let {
            searchType = it.getSerializable("regionsCitiesKey") as RegionsCitiesSearch
            regionId = it.getString("regionIdKey")
            selectedId = it.getString("selectedIdKey")

            // ERROR, or any other value, leaves the title unset and requests no data.
            when (searchType) {
                RegionsCitiesSearch.CITIES_SEARCH -> {
                    binding!!.title.setText(R.string.select_city)
                    // Cities are requested only when a regionId argument is present. Without it
                    // the list stays empty.
                    regionId?.let { id -> viewModel.registerCallback(CityEvent.InitCityEvent(id)) }
                }
                RegionsCitiesSearch.REGIONS_SEARCH -> {
                    binding!!.title.setText(R.string.select_region)
                    // Regions need no id, so the view model is sent EmptyEvent.
                    viewModel.registerCallback(CityEvent.EmptyEvent)
                }
                else -> {
                }
            }
        }
        // The adapter reports taps back through onSelected. The state is observed with
        // viewLifecycleOwner, so updates stop when the view is destroyed.
        binding!!.list.adapter = RegionCityAdapter(this)
        (viewModel.getRegions() as LiveData<RegionsState>).observe(this.viewLifecycleOwner, CityObserver(this))

        binding!!.button.setOnClickListener(CloseClickListener(this))
    }

    /**
     * The fragment is held weakly, so the observer itself does not keep a finished fragment alive.
     */
    private class CityObserver(regionsCitiesDialogFragment: RegionsCitiesDialogFragment) : Observer<RegionsState> {
        private val fragmentWeakReference = WeakReference(regionsCitiesDialogFragment)

        override fun onChanged(it: RegionsState) {
            when (it) {
                is RegionsState.RegionsOrCitiesResults -> {
                    (fragmentWeakReference.get()?.binding!!.list.adapter as RegionCityAdapter?)?.apply {
                        // A null result list is replaced by an empty list, which clears the rows.
                        items = it.results ?: ArrayList()
                        notifyDataSetChanged()
                    }
                    fragmentWeakReference.get()?.binding!!.progress.visibility = View.GONE
                }
                is RegionsState.ErrorScreen -> {
                    // The error is always reported as REGIONS_SEARCH, whichever list was being
                    // loaded.
                    fragmentWeakReference.get()?.listener?.onRegionsCitiesResult(RegionsCitiesSearch.REGIONS_SEARCH, it.res)
                    fragmentWeakReference.get()?.dismiss()
                }
                is RegionsState.EmptyScreen -> {

                }
                else -> {
                    // Any RegionsState subtype not matched above throws an Error instead of being
                    // ignored.
                    throw Error("Wrong states")
                }
            }
        }
    }

    private inner class CloseClickListener(private val fragment: RegionsCitiesDialogFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            fragment.bottomSheetDialog?.dismiss()
        }
    }

    /**
     * The host receives failed loads through onRegionsCitiesResult and tapped items through
     * onRegionSelected, both tagged with a search type.
     */
    interface RegionsCitiesListener {
        fun onRegionsCitiesResult(searchType: RegionsCitiesSearch, result: Resource<Any>)

        fun onRegionSelected(pair: Pair<String, String>, searchType: RegionsCitiesSearch)
    }

    enum class RegionsCitiesSearch {
        CITIES_SEARCH,
        REGIONS_SEARCH,
        ERROR
    }

    companion object {
        const val defaultViewId: Int = 0
    }
}
