package com.mobile.miro

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Environment
import android.os.StatFs
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.analytics.CrashReporter
import app.analytics.Logger2
import com.bumptech.glide.k_2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import f0.h_2
import java.util.Calendar
import java.util.UUID
import kotlin.jvm.JvmStatic
import kotlin.jvm.Volatile
import kotlinx.coroutines.launch
import util.AppCoroutineScope
import util.IntCacheKey
import util.MiroRequestBuilder
import util.MiroRequestManager
import util.MiroRequestManagerRetriever

/**
 * Singleton. Construction only logs.
 */
@Suppress("unused")
class MiroImageLoader {
    init {
        Logger2.logWarning("Start Miro")

    }

    companion object {
        @Volatile
        private var instance: MiroImageLoader? = null

        @JvmStatic
        fun getInstance(): MiroImageLoader? {
            if (instance == null) {
                // Checked again inside the lock so concurrent first calls build only one instance.
                synchronized(MiroImageLoader::class.java) { if (instance == null) instance = MiroImageLoader() }
            }
            return instance
        }

        fun initDiskCacheSize() {
            // Measured off the calling thread. Until this finishes, totalDiskBytes stays at its
            // old value, and MiroGlideModule then falls back to its own StatFs call.
            AppCoroutineScope.launch {
                AppCoroutineScope.totalDiskBytes = StatFs(Environment.getDataDirectory().path).totalBytes
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun loadGif(view: View, gif: Int, image: GifImageView) {
            val requestManager = MiroRequestManagerRetriever.get(view)
            val gifRequest = requestManager.i(a0.c_2::class.java).C_2(k_2.l) as MiroRequestBuilder<a0.c_2>
            val themedRequest = gifRequest.K(gif).v(gifRequest.H.theme)
            val context = gifRequest.H
            // Keys the cached GIF on the app version and the current night mode
            val packageName = context.packageName
            // One key per package is cached in the map, so the package manager is queried only
            // once.
            val versionKey = h0.b_2.a[packageName] as n.b_2? ?: run {
                val packageInfo: PackageInfo? = try {
                    context.packageManager.getPackageInfo(context.packageName, 0)
                } catch (exception: PackageManager.NameNotFoundException) {
                    null
                }
                // Without package info, a random UUID makes the key unique to this process. The
                // cached GIF then can't be reused after a restart.
                val version = packageInfo?.versionCode?.toString() ?: UUID.randomUUID().toString()
                val newKey = h0.d_2(version)
                // putIfAbsent returns the existing key if another thread stored one first, so
                // every caller uses the same key.
                h0.b_2.a.putIfAbsent(packageName, newKey) as n.b_2? ?: newKey
            }
            // 0x30 is the uiMode night bits, so switching day or night mode misses the cache.
            val nightMode = context.resources.configuration.uiMode and 0x30
            (themedRequest.t(h0.a_2(nightMode, versionKey)) as MiroRequestBuilder<a0.c_2>)
                .H(object : e0.d_2<a0.c_2> {
                    override fun b(resource: a0.c_2, model: Any, target: h_2<a0.c_2>, dataSource: DataSource) {
                        resource.start()
                        // From here on, the view's visibility starts and stops the animation.
                        image.setOnVisibilityChangeListener(GifDrawableCallback(resource))
                    }

                    override fun a(model: Any, target: h_2<a0.c_2>) {
                        // Nothing to do when the GIF fails to load
                    }
                })
                .F(image)
        }

        /**
         * Forwards a trim memory signal to Glide at the given level.
         */
        fun onTrimMemory(level: Int, context: Context?) {
            Logger2.logError("ON TRIM MEMORY LEVEL $level")
            try {
                // Null context makes this a no-op. Failures are only recorded and never rethrown.
                context?.let { com.bumptech.glide.c_2.a(it).d(level) }
            } catch (exception: Exception) {
                CrashReporter.recordException(exception)
            }
        }
    }

    class ImageLoadRequest(val key: String?) {
        var requestManager: MiroRequestManager? = null
        var circleCrop = false
        var placeholderView: View? = null
        var loadCallback: LoadCallback? = null
        var dailySignature = false
        var downsampleEnabled = false

        fun load(image: ImageView) {
            loadWithPlaceholder(image, null)
        }

        @SuppressLint("CheckResult")
        fun loadWithPlaceholder(image: ImageView?, placeholder: View?) {
            image?.apply {
                this@ImageLoadRequest.placeholderView = placeholder
                // Without a bound view or fragment, the request manager is taken from the image's
                // context.
                var request = (requestManager ?: this.context?.let { com.bumptech.glide.c_2.b(it).f(it) as MiroRequestManager })
                    ?.p()
                    ?.I(this@ImageLoadRequest.key)
                    ?.h(if (placeholderColor == 0) android.R.color.transparent else placeholderColor)
                    ?.M(transitionOptions)
                    ?.H(PlaceholderRequestListener(this@ImageLoadRequest))

                if (circleCrop) request = request?.f()
                // The key changes once a day. Because day-of-year repeats, day 45 of any year
                // gives the same key.
                if (dailySignature) request = request?.t(IntCacheKey(Calendar.getInstance().get(Calendar.DAY_OF_YEAR)))
                if (downsampleEnabled) request = request?.w(DownsampleStrategy.b, w.k_2()) as MiroRequestBuilder<Drawable>?
                request?.F(image)
            }
        }

        fun bindView(view: View?) {
            // A null view clears any bound manager, so the image's context is used instead.
            this.requestManager = view?.let { MiroRequestManagerRetriever.get(it) }
        }

        fun bindFragment(fragment: Fragment?) {
            // Only a live fragment is bound. Otherwise the previous requestManager stays.
            if (fragment?.isAdded == true && fragment.isDetached == false && fragment.isRemoving == false) {
                this.requestManager = com.bumptech.glide.c_2.b(fragment.context).g(fragment) as MiroRequestManager
            }
        }

        companion object {
            /**
             * Shared by every request. 0 means a transparent placeholder.
             */
            var placeholderColor: Int = 0
            val transitionOptions: y.d_2 = y.d_2().apply { this.a = g0.a_2(350) }
        }
    }

    interface LoadCallback {
        fun onLoadSucceeded()
        fun onLoadFailed()
    }
}
