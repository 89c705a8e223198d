/*
 * Shows a size guide image loaded from a URL passed in the fragment's arguments, and hides the
 * host activity's menu while the fragment is attached. When the view is created, it reads the URL
 * and makes sure a shared SvgLoader exists. It then sends an SvgRequest into the image view
 * together with a progress view. On detach the menu is shown again.
 */
package com.mobile.products.details.children.sizeguide

import app.common.svg.SvgLoader
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

@ExperimentalCoroutinesApi
@ObsoleteCoroutinesApi
class SizeGuideFragment : Fragment() {

    private var sizeGuideUrl = ""

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_size_guide, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.arguments?.let { bundle ->
            bundle.getString("com.mobile.view.SizeGuideUrl")?.let { url ->
                sizeGuideUrl = url
            }
        }

        // Lazily create the shared loader instance
        if (SvgLoader.instance == null) {
            // Double-checked locking: the second null check inside the lock stops two threads from
            // each creating a loader.
            synchronized(SvgLoader::class.java) {
                if (SvgLoader.instance == null) {
                    SvgLoader.instance = SvgLoader(null)
                }
            }
        }

        if (SvgLoader.instance != null) {
            val request = SvgLoader.SvgRequest(sizeGuideUrl)
            request.into(requireView().findViewById(R.id.size_guide_image))
            // The placeholder is assigned on SvgRequest as a whole, not on this one request,
            // before the into call that also passes the progress view.
            SvgLoader.SvgRequest.setPlaceholder = R.drawable.svg_placeholder
            request.into(
                    requireView().findViewById(R.id.size_guide_image),
                    requireView().findViewById(R.id.sizeguide_loading_progress))
        }
    }
    override fun onDetach() {
        super.onDetach()
        (activity as? BaseActivityMVVM)?.showMenu()
    }

    /**
     * Hiding the menu here and showing it in onDetach keeps it hidden while this fragment is
     * attached to a BaseActivityMVVM.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? BaseActivityMVVM)?.hideMenu()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
