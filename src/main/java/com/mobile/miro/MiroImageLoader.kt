/*
 * Singleton entry point for the app's Glide image loading. It plays animated resource GIFs in
 * GifImageView, and ImageLoadRequest loads URL-keyed drawables with an optional placeholder view.
 * Requests use the shared crossfade and placeholder color, and can add a circle crop, a daily
 * cache key or optional center-inside downsampling. PlaceholderRequestListener hides the
 * placeholder and reports the outcome to the request's LoadCallback. initDiskCacheSize stores the
 * disk size that MiroGlideModule reads.
 */
package com.mobile.miro

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.analytics.CrashReporter
import app.analytics.Logger2
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.AndroidResourceSignature
import java.util.Calendar
import kotlin.jvm.JvmStatic
import kotlin.jvm.Volatile
import kotlinx.coroutines.launch
import util.AppCoroutineScope
import util.IntCacheKey

@Suppress("unused")
class MiroImageLoader {
    init {
        Logger2.logWarning("Start Miro")

    }

    companion object {
        @Volatile
        @get:JvmName("currentInstance")
        var instance: MiroImageLoader? = null

        @JvmStatic
        fun getInstance(): MiroImageLoader? {
            if (instance == null) {
                // Rechecks under the lock, and the volatile field makes a finished instance
                // visible to other threads.
                synchronized(MiroImageLoader::class.java) { if (instance == null) instance = MiroImageLoader() }
            }
            return instance
        }

        fun initDiskCacheSize() {
            AppCoroutineScope.launch {
                // Runs on the app scope. If Glide initialises before this has finished,
                // MiroGlideModule reads the size itself.
                AppCoroutineScope.totalDiskBytes = StatFs(Environment.getDataDirectory().path).totalBytes
            }
        }

        fun loadGif(view: View, gif: Int, image: GifImageView) {
            val gifRequest = Glide.with(view).asGif()
            val context = view.context
            // Keys the cached GIF on the app version and the current night mode, so switching day
            // or night mode misses the cache.
            gifRequest.load(gif).theme(context.theme)
                .signature(AndroidResourceSignature.obtain(context))
                .listener(object : RequestListener<GifDrawable> {
                    override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // Playback starts at once. The installed callback then stops and restarts
                        // the GIF as the view is hidden or shown.
                        resource.start()
                        image.setOnVisibilityChangeListener(GifDrawableCallback(resource))
                        // Returning false lets Glide still put the drawable into the view.
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
                        // Nothing to do when the GIF fails to load
                        return false
                    }
                })
                .into(image)
        }

        /**
         * Forwards a trim memory signal to Glide at the given level.
         */
        fun onTrimMemory(level: Int, context: Context?) {
            Logger2.logError("ON TRIM MEMORY LEVEL $level")
            try {
                // A null context skips trimming, and any exception Glide throws is reported rather
                // than propagated.
                context?.let { Glide.get(it).trimMemory(level) }
            } catch (exception: Exception) {
                CrashReporter.recordException(exception)
            }
        }
    }

    /**
     * Options are set on the fields before calling load, and key is the model handed to Glide.
     */
    class ImageLoadRequest(val key: String?) {
        var requestManager: RequestManager? = null
        var circleCrop = false
        var placeholderView: View? = null
        @JvmField
        var loadCallback: LoadCallback? = null
        var dailySignature = false
        var downsampleEnabled = false

        fun load(image: ImageView) {
            loadWithPlaceholder(image, null)
        }

        @SuppressLint("CheckResult")
        fun loadWithPlaceholder(image: ImageView?, placeholder: View?) {
            image?.apply {
                // Stored on the request because PlaceholderRequestListener reads it back when the
                // load ends. Reusing one request for another image overwrites it.
                this@ImageLoadRequest.placeholderView = placeholder
                // Uses a manager bound by bindView or bindFragment if there is one, otherwise one
                // tied to the image's context.
                var request = (requestManager ?: this.context?.let { Glide.with(it) })
                    ?.asDrawable()
                    ?.load(this@ImageLoadRequest.key)
                    ?.placeholder(if (placeholderColor == 0) android.R.color.transparent else placeholderColor)
                    ?.transition(transitionOptions)
                    ?.listener(PlaceholderRequestListener(this@ImageLoadRequest))

                if (circleCrop) request = request?.circleCrop()
                // Keys the cache on the local day of the year, from 1 to 366, so the same key
                // recurs on that day each year.
                if (dailySignature) request = request?.signature(IntCacheKey(Calendar.getInstance().get(Calendar.DAY_OF_YEAR)))
                if (downsampleEnabled) request = request?.optionalCenterInside()
                request?.into(image)
            }
        }

        /** [load] under the name the screens call it by. */
        fun into(image: ImageView) = load(image)

        /** [loadWithPlaceholder] under the name the screens call it by. */
        fun into(image: ImageView?, placeholder: View?) = loadWithPlaceholder(image, placeholder)

        fun bindView(view: View?) {
            this.requestManager = view?.let { Glide.with(it) }
        }

        /** Returns this request, so a load can follow in one chain. */
        fun bindFragment(fragment: Fragment?): ImageLoadRequest {
            // Binds only a fragment that is attached and staying. Otherwise any manager that was
            // already bound is kept.
            if (fragment?.isAdded == true && fragment.isDetached == false && fragment.isRemoving == false) {
                this.requestManager = Glide.with(fragment)
            }
            return this
        }

        companion object {
            var placeholderColor: Int = 0
            /**
             * A 350 ms crossfade shared by every request.
             */
            val transitionOptions: DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade(350)
        }
    }

    interface LoadCallback {
        fun onLoadSucceeded()
        fun onLoadFailed()
    }
}
