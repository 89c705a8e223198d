/*
 * Full-screen product gallery that reads an image list and start position from the launching
 * intent into a ProductGalleryViewModel, then shows the images in two GalleryAdapter lists:
 * horizontalList, set up only when there is not exactly one image, and recyclerView, which snaps
 * one image at a time. The ViewModel holds the state that both lists and the click handler share:
 * currentPosition, isPendingScroll, and the indicator text and visibility that the label observes.
 * Tapping a gallery_thumbnail_item moves recyclerView to that position, and back or the close
 * button finishes with currentPosition as the result.
 */
package com.mobile.products.gallery

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.BaseContextWrappingDelegate
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Logger2 as Logger
import app.adapters.GalleryAdapter
import app.databinding.HorizontalListBinding
import com.mobile.components.recycler.EdgeSpacingItemDecoration
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.zando.android.app.R
import gallery.GallerySnapScrollListener
import gallery.ProductGalleryViewModel

class ProductGalleryActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Attached to recyclerView in onCreate so each swipe settles on a single item.
     */
    val snapHelper = PagerSnapHelper()

    /**
     * Both adapters stay null if the intent carries no image list, and pagerAdapter also stays
     * null for a single image.
     */
    var thumbnailAdapter: GalleryAdapter? = null
    var pagerAdapter: GalleryAdapter? = null

    lateinit var viewModel : ProductGalleryViewModel
    lateinit var binding : HorizontalListBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Built around the default delegate when the activity is constructed; getDelegate hands out
     * this instance, so AppCompat routes its delegate work through the wrapper.
     */
    val wrappingDelegate : BaseContextWrappingDelegate = BaseContextWrappingDelegate(super.getDelegate())

    override fun getDelegate(): AppCompatDelegate {
        return wrappingDelegate
    }

    override fun onBackPressed() {
        returnResult()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.gallery_button_close -> returnResult()
            R.id.gallery_thumbnail_item -> {
                viewModel.isPendingScroll = true
                // The tag must hold an Int; a missing or non-Int tag makes this cast throw.
                viewModel.currentPosition = v.getTag(com.my.galtetia.R.id.position) as Int
                // The large image slides to the tapped thumbnail; the scroll listener ends the pending scroll there.
                binding.recyclerView.smoothScrollToPosition(viewModel.currentPosition)

                viewModel.indicatorVisible.value = true
                viewModel.updateIndicator()
            }
            else -> Logger.logError("WARNING: UNEXPECTED CLICK EVENT")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated once the AppCompat delegate is set up, so its view factory and theme reach these
        // views; the observers below write into them.
        binding = DataBindingUtil.setContentView(this, R.layout.product_gallery_full_activity)

        viewModel = ViewModelProvider(this).get(ProductGalleryViewModel::class.java)

        val extras = intent?.extras
        if (extras != null) {

            val bundle = extras.getBundle("com.mobile.view.GalleryExtras")
            if (bundle != null) {
                // May be null, in which case neither list gets an adapter but the indicator is
                // still updated.
                viewModel.images = bundle.getParcelableArrayList("com.mobile.view.ProductImages")
                viewModel.currentPosition = bundle.getInt("com.mobile.view.ProductPosition")

                binding.icon.setOnClickListener(this)
                binding.invalidateAll()

                viewModel.indicatorText.observe(this) { text ->
                    binding.label.text = text
                }

                viewModel.indicatorVisible.observe(this) { visible ->
                    binding.label.visibility = if(visible)  View.VISIBLE else  View.GONE
                }

                val images = viewModel.images

                if ( images != null ){
                    // Also true for an empty list: 3 images or 0 images fill horizontalList, while
                    // 1 image leaves it without an adapter.
                    if (images.size != 1){
                        if(binding.horizontalList.itemDecorationCount == 0) {
                            binding.horizontalList.addItemDecoration(EdgeSpacingItemDecoration(this))
                        }

                        pagerAdapter = GalleryAdapter(images, this, viewModel.currentPosition, true)
                        binding.horizontalList.adapter = pagerAdapter

                        // Scroll to the selected image after a short delay
                        binding.horizontalList.postDelayed({ binding.horizontalList.scrollToPosition(viewModel.currentPosition) }, 200)
                    }
                }

                if ( images != null ) {
                    binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

                    thumbnailAdapter = GalleryAdapter(images , this, viewModel.currentPosition, false)
                    binding.recyclerView.adapter = thumbnailAdapter

                    snapHelper.attachToRecyclerView(binding.recyclerView)
                    binding.recyclerView.addOnScrollListener(GallerySnapScrollListener(this))
                }

                viewModel.updateIndicator()
            } else {
                Logger.logError("Product Gallery Activity started without gallery info!")
            }
        }
        else {
            Logger.logError("Product Gallery Activity started without bundles!")
            finish()
        }
    }

    fun returnResult() {
        val returnIntent = Intent()
        // Uses the same key the position arrived under, so the caller reads it back with that key;
        // RESULT_OK is set even when the position did not change.
        returnIntent.putExtra("com.mobile.view.ProductPosition", viewModel.currentPosition)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Paired with activityStopped in onStop so the monitor sees each start of this activity
     * matched by a stop.
     */
    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
