/*
 * Builds the help screen from data held in SupportViewModel: service links, CMS "about" rows,
 * country and language, app version, cache size, push switch and live chat buttons. The view model
 * is created in onCreate, and the binding is assigned in onCreateView. onViewCreated then
 * registers one observer per LiveData before calling triggerFetchData and
 * fetchLiveChatEnvironmentConfiguration, so each result goes into a row. Click handlers reach
 * activities only through navigator, which attachNavController sets and onDetach clears. Chat
 * session callbacks post to errorEvents, which decides whether the chat buttons are enabled. The
 * companion helpers renderMenuRow and setRowEnabled style each row.
 */
package com.mobile.shop.support

import delegates.autoCleared
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.livechat.LiveChatConfig
import app.livechat2.ChatSessionCallbacks
import app.ui.click.SafeClickListener
import valsadex.MobileAboutCmsDTO
import com.mobile.account.jumiaservices.GaltetiaServicesFragment
import com.mobile.authenticator.Authenticator
import com.mobile.availablecountries.AvailableCountriesActivity
import com.mobile.controllers.fragments.FragmentType
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.links.ExternalLinksSection
import com.mobile.newFramework.utils.cache.AbTestCache
import com.mobile.shop.ShopActivity
import com.mobile.shop.search.SearchState
import com.mobile.tracking.gtm.AppTracker
import com.mobile.view.MainFragmentActivity
import app.databinding.ConfigRowBinding2 as SupportConfigDescriptionRowBinding
import com.mobile.view.databinding.SupportFragmentBinding
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import countryinfo.CountryLanguageInfo
import dagger.hilt.android.AndroidEntryPoint
import app.fragments.FragmentTransactionHelper
import app.cookies.DeepLinkHelper
import cookies.CookieHelper
import javax.inject.Inject
import language.LanguageSelectionCallback
import livechat.LiveChatLauncher
import app.navigation.ShopNavigator
import support.settings.AppVersionInformation
import support.settings.PushToggleListener
import app.analytics.Logger2
import app.analytics.StringUtils
import app.viewmodel2.ViewModelFactory

@AndroidEntryPoint
class SupportFragment : Hilt_SupportFragment(), ShopNavigator.NavControllerConsumer, ChatSessionCallbacks {

    /**
     * Stays null until attachNavController stores a navigator, and is reset to null in onDetach.
     * Every click handler below goes through navigator?.also, so a click while it is null does
     * nothing.
     */
    var navigator: ShopNavigator? = null

    /**
     * Assigned in onCreateView. Every observer in onViewCreated reads it, so it must be set before
     * they run.
     */
    var binding: SupportFragmentBinding
            by autoCleared()

    /**
     * Set in onCreate. Reading it earlier throws UninitializedPropertyAccessException, so
     * onDisconnected and onConnecting depend on onCreate having already run.
     */
    lateinit var viewModel: SupportViewModel

    @Inject
    lateinit var liveChatSelector: LiveChatLauncher

    @Inject
    lateinit var authenticator: Authenticator

    /**
     * Holds the CMS rows added to cardAboutGaltetia, so a new emission can remove exactly those
     * views before adding new ones. Example: 3 items and then 2 items leave 2 rows, not 5.
     */
    private val cmsRows = mutableListOf<View>()

    override fun onDisconnected() {
        // postValue hands the value to the main thread, so these callbacks may be called from any
        // thread. The errorEvents observer uses the value as is for the enabled state of both chat
        // buttons.
        viewModel.errorEvents.postValue(true)
    }

    override fun onConnecting() {
        viewModel.errorEvents.postValue(false)
    }

    override fun attachNavController(navigator: ShopNavigator?) {
        this.navigator = navigator
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindNavController(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The provider is scoped to this fragment, so the same SupportViewModel instance is kept
        // across configuration changes and across re-creations of the view.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory.SharedFactoryHolder.getFactory()
        ).get(SupportViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = SupportFragmentBinding.inflate(inflater, container, false).apply {
        // The title is set only when the navigator's activity is a ShopActivity that has an action
        // bar. In any other case it is skipped without error.
        navigator?.also { navigator ->
            (navigator.activity as? ShopActivity)?.also { mainActivity ->
                mainActivity.supportActionBar?.also { actionBar ->
                    actionBar.setTitle(R.string.help)
                }
            }
        }
        binding = this
        setHasOptionsMenu(true)
    }.getRoot()

    override fun onDetach() {
        super.onDetach()
        attachNavController(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saves the A/B flag that decides where the chat button goes. onViewCreated writes it back
        // into AbTestCache, so the button keeps its position after the state is restored.
        outState.putBoolean("HelpBtn", AbTestCache.isHelpButtonOnTop);
    }

    override fun onStart() {
        super.onStart()
        (activity as? ShopActivity)?.showTab(R.id.navigation_support, R.string.help)

        navigator?.also { navigator ->
            (navigator.activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(true)
        }

        (activity as? BaseActivityMVVM)?.changeSearchViewState(SearchState.Failure)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? ShopActivity)?.updateGamificationBar(false)

        // Restores the saved flag before the navigationEvents observer reads it to choose the top
        // or bottom chat button.
        if (savedInstanceState != null && savedInstanceState.containsKey("HelpBtn")) {
            AbTestCache.isHelpButtonOnTop = savedInstanceState.getBoolean("HelpBtn");
        }

        viewModel.externalLinks.observe(viewLifecycleOwner) { it: Resource<ExternalLinksSection>? ->
            val externalLinksSection = it?.data
            // groupAbout is only ever made visible here, never hidden again. An emission with no
            // links leaves any earlier visibility as it was.
            if (!externalLinksSection?.externalLinks.isNullOrEmpty()) {
                binding.groupAbout.visibility = View.VISIBLE
            }
            // With enabled false, renderMenuRow sets the whole row to GONE. So null data, or an
            // empty list of links, hides the services row.
            renderMenuRow(
                row = binding.supportGaltetiaServicesContainer,
                title = getString(R.string.galtetia_services),
                enabled = !externalLinksSection?.externalLinks.isNullOrEmpty()
            ) {
                navigator?.also { navigator ->
                    val externalLinkSection = viewModel.externalLinks.value?.data
                    val urlNavigator = navigator.urlNavigator
                    if (externalLinkSection != null) {
                        val bundle = Bundle()
                        bundle.putParcelable("external_links_extra", externalLinkSection)
                        val supportFragmentManager = urlNavigator.activity.supportFragmentManager
                        val fragment = GaltetiaServicesFragment()
                        val fragmentName = GaltetiaServicesFragment::class.java.name
                        val existingFragment = supportFragmentManager.findFragmentByTag(fragmentName)
                        Logger2.trace()
                        if (existingFragment != null) {
                            // Already on the back stack: go back to it instead of adding it again
                            supportFragmentManager.popBackStackImmediate(
                                fragmentName,
                                FragmentManager.POP_BACK_STACK_INCLUSIVE
                            )
                        } else {
                            // The class name of the fragment now in the container is passed to the
                            // back stack helper. It is null when the container is empty.
                            val previousFragmentName = supportFragmentManager
                                .findFragmentById(R.id.fragment_container)?.javaClass?.name
                            fragment.arguments = bundle
                            Logger2.trace()
                            val transaction = supportFragmentManager.beginTransaction()
                                .replace(R.id.fragment_container, fragment, fragmentName)
                            // commitAllowingStateLoss lets the transaction commit even after the
                            // activity state has been saved, at the cost of losing it if that
                            // state is later restored.
                            FragmentTransactionHelper.addToBackStack(transaction, true, previousFragmentName)
                                .commitAllowingStateLoss()
                        }
                    }
                }
            }
        }

        viewModel.supportCmsData.observe(viewLifecycleOwner) { result: Resource<List<MobileAboutCmsDTO>>? ->
            cmsRows.forEach { binding.cardAboutGaltetia.removeView(it) }
            cmsRows.clear()
            result?.data?.forEach { item ->
                binding.groupAbout.visibility = View.VISIBLE
                // Inflated without a parent. The row is attached to cardAboutGaltetia only after it
                // has been rendered.
                val cmsItem = SupportConfigDescriptionRowBinding.inflate(layoutInflater, null, false)

                renderMenuRow(
                    cmsItem, item.label,
                    onClick = {
                        navigator?.also {
                            val urlNavigator = it.urlNavigator
                            Logger2.log("CMS COMPONENT: GOTO " + item.target)
                            // pageType is the first segment and pageId is the segment at idIndex.
                            // A url with fewer segments than idIndex + 1 is ignored.
                            val urlParts = StringUtils.splitUrl(item.target, urlNavigator.separator)
                            // Example: if splitUrl returns ["page", "faq"] and defaultType is 1,
                            // pageType is "page" and pageId is "faq". If it returns just ["page"],
                            // the click returns before anything starts.
                            val pageType = urlParts.getOrNull(0) ?: return@also
                            val pageId = urlParts.getOrNull(urlNavigator.defaultType) ?: return@also
                            // These bundle keys are read by whatever handles the launched intent,
                            // so their strings must not be changed on one side only.
                            val bundle = Bundle()
                            bundle.putString("arg_title", item.label)
                            bundle.putString("arg_id", pageId)
                            bundle.putSerializable("bannerGroupType", null)
                            bundle.putString("PAGE_TYPE", pageType)
                            bundle.putSerializable("com.mobile.view.FragmentType", FragmentType.WEB_STATIC_PAGE)
                            val intent = Intent()
                            intent.putExtras(bundle)
                            val activity = urlNavigator.activity
                            val applicationContext = activity.applicationContext
                            // The intent is cloned and then given its component, which leaves the
                            // original intent without a target class.
                            val startIntent = intent.clone() as Intent
                            startIntent.setClass(applicationContext, MainFragmentActivity::class.java)
                            activity.startActivityForResult(startIntent, 0)
                        }
                    })
                binding.cardAboutGaltetia.addView(cmsItem.getRoot())
                cmsRows.add(cmsItem.getRoot())
            }
        }

        viewModel.supportCountryInformationData.observe(viewLifecycleOwner) { result: Resource<CountryLanguageInfo>? ->
            result?.data.also { countryInfo ->
                val canChangeCountry = context?.resources?.getBoolean(R.bool.can_change_country) ?: true

                renderMenuRow(
                    row = binding.supportCountryContainer,
                    title = getString(R.string.country),
                    description = countryInfo?.countryName,
                    enabled = canChangeCountry
                ) {
                    navigator?.also {
                        val activity = it.urlNavigator.activity
                        val availableCountriesIntent = Intent(activity, AvailableCountriesActivity::class.java)
                        activity.startActivityForResult(availableCountriesIntent, 100)
                    }
                }

                // Whether this row is visible follows canChangeCountry. Whether it is clickable is
                // decided separately by the number of languages just below.
                renderMenuRow(
                    row = binding.supportLanguageContainer,
                    title = getString(R.string.language),
                    description = countryInfo?.languages?.selectedOrDefaultLanguage?.langName,
                    enabled = canChangeCountry,
                    onClick = {
                        CookieHelper.showIfNeeded(
                            this@SupportFragment,
                            countryInfo?.languages,
                            LanguageSelectionCallback(
                                countryInfo,
                                this@SupportFragment
                            )
                        )
                    }
                )

                // This must run after renderMenuRow, because setOnClickListener makes the view
                // clickable again. Example: 2 languages enables the row; 1 language, or a null
                // list counted as 1, greys it out, hides the arrow and makes it unclickable.
                setRowEnabled(
                    binding.supportLanguageContainer.root,
                    (countryInfo?.languages?.languages?.size ?: 1) > 1
                )
            }
        }

        viewModel.supportAppVersionData.observe(viewLifecycleOwner) { result: Resource<AppVersionInformation>? ->
            result?.data.also { appVersionInfo ->
                renderMenuRow(
                    row = binding.supportAppVersionContainer,
                    title = "${getString(R.string.app_version)} ${appVersionInfo?.version}",
                    description = getString(
                        if (appVersionInfo?.isCurrent == false) R.string.update_now else R.string.up_to_date
                    ),
                    onClick = {
                        navigator?.also {
                            val activity = it.urlNavigator.activity
                            DeepLinkHelper.openDeepLink(activity, activity.getString(R.string.id_market))
                        }
                    })

                // The row is enabled only when the info exists and is not current. Null info gives
                // false through the elvis operator. As with the language row, this call comes
                // after renderMenuRow so that its clickable state is the one that stays.
                setRowEnabled(
                    binding.supportAppVersionContainer.root,
                    appVersionInfo
                        ?.takeIf {
                            !it.isCurrent
                        }
                        ?.let { true }
                        ?: false
                )
            }
        }

        viewModel.navigationEvents.observe(
            viewLifecycleOwner
        ) { liveChatConfig: LiveChatConfig ->
            val showLiveChat = liveChatConfig.isSalesForceReady() || liveChatConfig.isConfigured()

            binding.startChatButtonTop.visibility =
                if (showLiveChat && AbTestCache.isHelpButtonOnTop) View.VISIBLE else View.GONE
            binding.startChatButtonBottom.visibility =
                if (showLiveChat && !AbTestCache.isHelpButtonOnTop) View.VISIBLE else View.GONE

            // Both listeners are replaced on each emission, so a click always uses the latest
            // LiveChatConfig.
            binding.startChatButtonTop.setOnClickListener(
                SafeClickListener(2000) {
                    AppTracker.getInstance().startLiveChatClick()
                    liveChatSelector.startLiveChat(
                        liveChatConfig,
                        this@SupportFragment,
                        activity
                    )
                }
            )

            binding.startChatButtonBottom.setOnClickListener(
                SafeClickListener(2000) {
                    AppTracker.getInstance().startLiveChatClick()
                    liveChatSelector.startLiveChat(
                        liveChatConfig,
                        this@SupportFragment,
                        activity
                    )
                }
            )
        }

        // Called after the observers above are registered, so the fetched results update rows that
        // are already bound.
        viewModel.triggerFetchData()

        val loggedIn = authenticator.isLoggedIn()
        val firstName = authenticator.getFirstName()
        // With no customer object, lastName and phone are sent as empty strings instead of null.
        val lastName = authenticator.customer?.lastName ?: ""
        val userEmail = authenticator.getEmail()
        val userContact = authenticator.customer
            ?.phone ?: ""

        viewModel.fetchLiveChatEnvironmentConfiguration(loggedIn, firstName, lastName, userEmail, userContact)

        // Until a chat session callback posts a value, the buttons keep their enabled state from
        // the layout.
        viewModel.errorEvents.observe(
            viewLifecycleOwner
        ) { isOnline: Boolean ->
            with(binding) {
                startChatButtonBottom.isEnabled = isOnline
                startChatButtonTop.isEnabled = isOnline
            }
        }

        viewModel.retrofitCacheSize.observe(viewLifecycleOwner) { cacheSize: Long ->
            with(binding) {
                TextViewCompat.setTextAppearance(
                    supportCacheContainer.cacheButton,
                    if (cacheSize > 0L)
                        R.style.pkthemeConfigRowDescriptionTextView
                    else
                        R.style.pkthemeConfigRowDescriptionTextViewDisabled
                )
                // The listener is set every time. Clickability is then set again below, because
                // setOnClickListener would otherwise leave a zero-byte cache row clickable.
                supportCacheContainer.root.apply {
                    setOnClickListener { viewModel.clearCache() }
                }
                (cacheSize > 0L)
                    .let { isClickable ->
                        supportCacheContainer.root
                            .setClickable(isClickable)
                    }
                // Formatter.formatFileSize turns the byte count into a localized size string. If
                // the fragment has no context, the text becomes null.
                supportCacheContainer.cacheValue.text =
                    context?.resources
                        ?.getString(
                            R.string.cache_used,
                            Formatter.formatFileSize(
                                context,
                                cacheSize
                            )
                        )
            }
        }

        viewModel.supportNotificationEnableStateData.observe(viewLifecycleOwner) { enableState: Boolean ->
            binding.supportPushNotificationContainer.switchView.isChecked = enableState
        }
        // The listener is set once for each view, after the observer that sets isChecked from the
        // view model.
        binding.supportPushNotificationContainer.switchView.setOnCheckedChangeListener(PushToggleListener(this))
    }

    companion object {
        /**
         * Greys out a row that is still visible and makes it unclickable. requireViewById throws
         * if the row has no description view, while the arrow view is optional. Call it after any
         * setOnClickListener on the same view, or that call makes the view clickable again.
         */
        fun setRowEnabled(view: View, enabled: Boolean) {
            TextViewCompat.setTextAppearance(
                view.requireViewById<TextView>(R.id.config_row_description),
                if (enabled)
                    R.style.pkthemeConfigRowDescriptionTextView
                else
                    R.style.pkthemeConfigRowDescriptionTextViewDisabled
            )

            (view.findViewById<View>(R.id.config_row_icon_arrow))
                ?.also {
                    it.visibility =
                        if (enabled) View.VISIBLE else View.GONE
                }

            view.isClickable = enabled
        }

        /**
         * Unlike setRowEnabled, a false enabled hides the whole row. A null or blank description,
         * including the default "", hides only the description line. The click listener is
         * attached even when the row is hidden.
         */
        fun renderMenuRow(
            row: SupportConfigDescriptionRowBinding,
            title: String?,
            description: String? = "",
            enabled: Boolean = true,
            onClick: () -> Unit
        ) {
            with(row) {
                configRowTitle.text = title
                configRowDescription.text = description
                configRowDescription.apply {
                    visibility =
                        if (description.isNullOrBlank()) View.GONE else View.VISIBLE
                }
                root.apply {
                    visibility =
                        if (!enabled) View.GONE else View.VISIBLE
                }
                root.setOnClickListener { onClick() }
            }
        }
    }
}
