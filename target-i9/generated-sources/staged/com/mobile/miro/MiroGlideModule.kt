package com.mobile.miro

import android.content.Context
import android.os.Environment
import android.os.StatFs
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import util.AppCoroutineScope

class MiroGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Total data-partition size in GiB. 0 means initDiskCacheSize has not finished, so StatFs
        // is read here instead.
        val available = (AppCoroutineScope.totalDiskBytes.takeIf { it != 0L } ?: StatFs(Environment.getDataDirectory().path).totalBytes) / 1024.0 / 1024.0 / 1024.0
        // Example: a 4 GiB partition gets 25 × 1024 × 1024 = 26,214,400 bytes. 6 GiB or more gets
        // 52,428,800.
        val size = if (available < 6) 25 * 1024.0 * 1024.0 else 50 * 1024.0 * 1024.0
        builder.setDiskCache(InternalCacheDiskCacheFactory(
            context,
            "galtetia_disk_cache",
            size.toLong()
        ))

        // Integer division by 86,400,000 gives a key that changes once per 86,400,000 ms of wall
        // time.
        builder.setDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).signature(ObjectKey(System.currentTimeMillis() / 86400000)))
    }
}
