package com.mobile.miro

import android.content.Context
import android.os.Environment
import android.os.StatFs
import com.bumptech.glide.d_2
import e0.e_2
import util.AppCoroutineScope

class MiroGlideModule : c0.a_2() {
    override fun a(context: Context, builder: d_2) {
        // Total data-partition size in GiB. 0 means initDiskCacheSize has not finished, so StatFs
        // is read here instead.
        val available = (AppCoroutineScope.totalDiskBytes.takeIf { it != 0L } ?: StatFs(Environment.getDataDirectory().path).totalBytes) / 1024.0 / 1024.0 / 1024.0
        // Example: a 4 GiB partition gets 25 × 1024 × 1024 = 26,214,400 bytes. 6 GiB or more gets
        // 52,428,800.
        val size = if (available < 6) 25 * 1024.0 * 1024.0 else 50 * 1024.0 * 1024.0
        builder.i = r.f(
            "galtetia_disk_cache",
            size.toLong(),
            context
        )

        // Integer division by 86,400,000 gives a key that changes once per 86,400,000 ms of wall
        // time.
        builder.m = com.bumptech.glide.e_2(e_2().e(p.f.c).t(h0.d_2(System.currentTimeMillis() / 86400000)))
    }
}
