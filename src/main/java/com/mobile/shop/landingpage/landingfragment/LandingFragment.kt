/*
 * Shows the landing screen for one shopping universe, switching between a loading layout, a teaser
 * list, a generic error view and a universe-specific empty state as LandingViewModel.state
 * changes. The view model is scoped to the hosting LandingActivity and built through a lazily
 * created shared ViewModelFactory. The data-binding layout receives the view model, this fragment
 * and the last saved list layout state. The host supplies a ShopNavController through
 * setPresenter, and it is cleared again on detach. A success state dereferences that presenter
 * with !!, so the presenter must be set before content is delivered.
 */
package com.mobile.shop.landingpage.landingfragment

import app.core.shop.ViewModelFactory
import app.core.shop.landing.LandingViewModel
import app.core.shop.landing.content.FragmentObserver
import app.core.shop.landing.content.LandingAdapter
import app.core.shop.landing.content.StartShoppingListener
import app.core.shop.navigation.ShopNavController
import app.core.tracking.Analytics
import app.core.ui.databinding.FragmentLandingBinding
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.shop.landingpage.LandingActivity
import com.mobile.tracking.gtm.constants.TrackingPageNames
import com.zando.android.app.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

@ExperimentalCoroutinesApi
@ObsoleteCoroutinesApi
class LandingFragment : Fragment(), ShopNavController.NavigatorHost {

    /**
     * List layout-manager state captured in onPause; it outlives the view, so the next
     * onCreateView hands it to the binding, and it stays null until the first pause.
     */
    private var layoutState: Parcelable? = null
    private lateinit var landingViewModel: LandingViewModel
    /**
     * Kept so onDestroyView can drop the adapter, which holds the presenter and the fragment
     * lifecycle.
     */
    private var adapter: LandingAdapter? = null
    private var presenter: ShopNavController? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws ClassCastException if any other activity hosts this fragment; activity
        // scope means fragments of the same activity share one LandingViewModel.
        val activity = activity as LandingActivity
        // lazily created shared factory instance
        val factory = ViewModelFactory.instance ?: synchronized(ViewModelFactory::class.java) {
            // The second null check inside the lock ensures that threads racing past the first
            // check create only one factory.
            ViewModelFactory.instance ?: ViewModelFactory().also { ViewModelFactory.instance = it }
        }
        landingViewModel = ViewModelProvider(activity, factory).get(LandingViewModel::class.java)
        val binding = FragmentLandingBinding.inflate(inflater, container, false)
        binding.viewModel = landingViewModel
        binding.fragment = this
        binding.layoutState = layoutState
        // Binding to the view lifecycle stops LiveData-driven binding updates once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroyView() {
        adapter = null
        // Runs before super.onDestroyView while the view still exists, because requireView throws
        // once there is no view.
        requireView().findViewById<RecyclerView>(R.id.landing_content)?.apply { adapter = null }
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // After this, a success state delivered before a new presenter arrives would throw at the
        // presenter!! in the success branch.
        setPresenter(null)
    }

    override fun onResume() {
        super.onResume()
        // Reports the page on every resume, so returning from another screen counts again.
        Analytics.trackPage("Universes",
                TrackingPageNames.getUniversePageSubType(landingViewModel.universe),
                TrackingPageNames.getUniversePageName(landingViewModel.universe))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view lifecycle means a recreated view receives the current state
        // again and rebuilds the matching layout.
        landingViewModel.state.observe(viewLifecycleOwner, Observer { state ->
            when {

                state.isError() -> {

                    requireView().findViewById<RecyclerView>(R.id.landing_content)?.run {
                        // Clears the list's child views so stale teasers are not left behind the
                        // error or empty layout.
                        this.removeAllViews()
                    }

                    // error code 9 shows the empty state instead of the error view
                    if (state.errorCode != null && state.errorCode == 9) {
                        requireView().findViewById<ConstraintLayout>(R.id.landing_container)
                                ?.isVisible = false
                        requireView().findViewById<RecyclerView>(R.id.landing_content)
                                ?.isVisible = false
                        requireView().findViewById<View>(R.id.error_content)
                                ?.isVisible = false

                        // Each branch assigns title before using it, so the compiler accepts the
                        // later read.
                        var title: String
                        when {
                            // Only two universe ids get their own artwork and name; the else
                            // branch reuses the mall image and inserts the raw universe id into
                            // the message.
                            landingViewModel.universe == "galtetia-global" -> {
                                requireView().findViewById<AppCompatImageView>(R.id.galtetia_empty_state_img)?.apply {
                                    setImageResource(R.drawable.svg_empty_state_galtetia_global)
                                }
                                requireView().findViewById<TextView>(R.id.galtetia_empty_state_text)?.apply {
                                    title = getString(R.string.empty_state_universe, getString(R.string.galtetia_global))
                                    text = title
                                }
                            }
                            landingViewModel.universe == "galtetia-mall" -> {
                                requireView().findViewById<AppCompatImageView>(R.id.galtetia_empty_state_img)?.apply {
                                    setImageResource(R.drawable.svg_empty_state_galtetia_mall)
                                }
                                requireView().findViewById<TextView>(R.id.galtetia_empty_state_text)?.apply {
                                    title = getString(R.string.empty_state_universe, getString(R.string.galtetia_mall))
                                    text = title
                                }
                            }
                            else -> {
                                requireView().findViewById<AppCompatImageView>(R.id.galtetia_empty_state_img)?.apply {
                                    setImageResource(R.drawable.svg_empty_state_galtetia_mall)
                                }
                                requireView().findViewById<TextView>(R.id.galtetia_empty_state_text)?.apply {
                                    title = getString(R.string.empty_state_universe, landingViewModel.universe)
                                    text = title
                                }
                            }

                        }
                        requireView().findViewById<Button>(R.id.galtetia_start_shopping)?.apply {
                            // The button is wired only in this branch, so it acts only while the
                            // empty state is showing.
                            setOnClickListener(StartShoppingListener(this@LandingFragment))
                        }

                        requireView().findViewById<View>(R.id.empty_state_view)
                                ?.isVisible = true
                    } else {
                        // Any other error, including a null errorCode, shows the generic error
                        // view and hides the list and the empty state.
                        requireView().findViewById<ConstraintLayout>(R.id.landing_container)
                                ?.isVisible = false
                        requireView().findViewById<RecyclerView>(R.id.landing_content)
                                ?.isVisible = false
                        requireView().findViewById<View>(R.id.empty_state_view)
                                ?.isVisible = false
                        requireView().findViewById<View>(R.id.error_content)
                                ?.isVisible = true
                    }
                }

                state.isSuccess() -> {
                    requireView().findViewById<View>(R.id.error_content)?.apply {
                        isVisible = false
                    }

                    requireView().findViewById<View>(R.id.empty_state_view)?.apply {
                        isVisible = false
                    }

                    requireView().findViewById<ConstraintLayout>(R.id.landing_container)?.apply {
                        isVisible = true
                    }
                    requireView().findViewById<RecyclerView>(R.id.landing_content)?.apply {
                        isVisible = true
                    }

                    // Fixed size tells RecyclerView that adapter changes will not resize the list
                    // itself.
                    requireView().findViewById<RecyclerView>(R.id.landing_content)?.apply {
                        setHasFixedSize(true)
                    }

                    requireView().findViewById<RecyclerView>(R.id.landing_content)?.apply {
                        // A new LinearLayoutManager is installed on every success state, replacing
                        // the previous one.
                        layoutManager = LinearLayoutManager(this@LandingFragment.context)
                    }
                    // A fresh adapter is built from the current teasers on each success;
                    // presenter!! throws NullPointerException if setPresenter has not supplied
                    // one.
                    adapter = LandingAdapter(landingViewModel.teasers, presenter!!, lifecycle)
                    requireView().findViewById<RecyclerView>(R.id.landing_content)?.apply {
                        adapter = this@LandingFragment.adapter
                    }
                }

                state.isLoading() -> {
                    requireView().findViewById<ConstraintLayout>(R.id.landing_container)
                            ?.isVisible = true
                    requireView().findViewById<View>(R.id.error_content)
                            ?.isVisible = false
                    requireView().findViewById<View>(R.id.empty_state_view)
                            ?.isVisible = false
                    // Removing first keeps repeated loading states from stacking several
                    // FragmentObserver instances on shoppingStartEvent.
                    landingViewModel.shoppingStartEvent.removeObservers(viewLifecycleOwner)
                    landingViewModel.shoppingStartEvent.observe(viewLifecycleOwner, FragmentObserver(this))
                }
            }
        })

        // Runs only when the state has never had a value, as on first creation; postValue delivers
        // the null on the main thread later, not during this call.
        if (landingViewModel.state.value == null) {
            landingViewModel.shoppingStartEvent.removeObservers(viewLifecycleOwner)
            landingViewModel.pendingState.postValue(null)
        }
    }

    override fun setPresenter(presenter: ShopNavController?) {
        // Called by the host through NavigatorHost, and with null from onDetach.
        this.presenter = presenter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Analytics.attach(this, context)

    }

    override fun onPause() {
        //save recycler view scroll position state
        val contentList = requireView().findViewById<RecyclerView>(R.id.landing_content)
        // Resolves to null when the list or its layout manager is missing, and that null then
        // overwrites any state saved earlier.
        layoutState = contentList?.run {
            (layoutManager)?.run {
                onSaveInstanceState()
            }
        }

        // The state is captured before super.onPause so the list is read while the fragment is
        // still resumed.
        super.onPause()
    }


}
