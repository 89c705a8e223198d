/*
 * Lists external links as tappable rows, each with a remote icon and a label, and opens a link's
 * target URL through the host ShopActivity's navigator when its row is tapped. The links arrive as
 * a parcelable in the fragment arguments. They are read in onCreate and turned into rows in
 * onViewCreated, after onCreateView has inflated the binding. While attached, the fragment hides
 * the activity's navigation view and turns on the Up button, and onDetach reverses both. New Relic
 * tracing brackets onCreate and onCreateView.
 */
package com.mobile.account.jumiaservices

import delegates.autoCleared
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.mobile.components.customfontviews.TextView
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.links.ExternalLinksSection
import com.mobile.shop.ShopActivity
import com.mobile.view.databinding.FragmentServicesBinding
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.zando.android.app.R
import app.navigation.ShopNavigator

@Instrumented
class GaltetiaServicesFragment : Fragment(), TraceFieldInterface {

    private val autoClearedBinding = autoCleared<FragmentServicesBinding>()
    private var binding by autoClearedBinding
    /**
     * Taken from the host in onCreateView and cleared in onDetach; while it is null, row taps do
     * nothing.
     */
    private var shopNavController: ShopNavigator? = null
    /**
     * Stays null when the argument is missing or of another type, and then no rows are added.
     */
    private var externalLinksSection: ExternalLinksSection? = null

    companion object {
    }

    // required by TraceFieldInterface; no per-instance trace is kept
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("GaltetiaServicesFragment")
        // Each enterMethod is paired with the exitMethod at the end of the same method, so the
        // steps between them must not return early.
        TraceMachine.enterMethod(null, "GaltetiaServicesFragment#onCreate", null)
        super.onCreate(savedInstanceState)
        arguments?.run {
            val linksParcelable = getParcelable<ExternalLinksSection>("external_links_extra")
            if (linksParcelable is ExternalLinksSection) {
                externalLinksSection = linksParcelable
            }
        }
        TraceMachine.exitMethod()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TraceMachine.enterMethod(null, "GaltetiaServicesFragment#onCreateView", null)
        binding = FragmentServicesBinding.inflate(inflater, container, false)
        shopNavController = (activity as? ShopActivity)?.shopNavController
        (activity as ShopActivity).supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true);
            setHomeButtonEnabled(true);
            setTitle(R.string.galtetia_services)
        }
        (activity as ShopActivity).binding.navigationView.visibility = View.GONE
        val root = binding.root
        TraceMachine.exitMethod()
        return root
    }


    override fun onDetach() {
        (activity as ShopActivity).binding.navigationView.visibility = View.VISIBLE
        (activity as ShopActivity).supportActionBar?.run {
            setDisplayHomeAsUpEnabled(false);
            setHomeButtonEnabled(false);
        }
        shopNavController = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        externalLinksSection?.run {
            for (externalLink in externalLinks) {
                val viewRow: View =
                    layoutInflater.inflate(R.layout.account_config_row, null, false)
                val imageView = viewRow.findViewById<AppCompatImageView>(R.id.config_row_icon).apply {
                    visibility = View.VISIBLE
                }
                // lazily create the shared image loader
                if (MiroImageLoader.instance == null) {
                    // Checked again inside the lock so that only one loader is created even if two
                    // threads pass the outer check. The first row creates the loader and later
                    // rows reuse it.
                    synchronized(MiroImageLoader::class.java) {
                        if (MiroImageLoader.instance == null) {
                            MiroImageLoader.instance = MiroImageLoader()
                        }
                    }
                }
                if (MiroImageLoader.instance != null) {
                    with(MiroImageLoader.ImageLoadRequest(externalLink?.image).apply {
                        bindView(imageView)
                    }) {
                        load(imageView)
                    }
                }
                val textView = viewRow.findViewById<TextView>(R.id.config_row_title)
                textView.text = externalLink?.label
                viewRow.setOnClickListener {
                    // A null link or a link with no target leaves the row inert when tapped.
                    externalLink?.target?.let { shopNavController?.navigateToUrl(it) }
                }
                binding.linearContainer.addView(viewRow)
            }
        }
    }
}
