/*
 * A single shared instance clears Glide's caches for the whole application. Each clear compares
 * the calling thread's looper with the main looper. It then runs at once or hands the work to a
 * new background thread or to the main thread's Handler, so it can be called from any thread.
 */
package com.valdelio.commlibrary.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide

/**
 * Clears Glide's image caches. Glide wants the disk cache cleared off the main thread and the
 * memory cache on it; either is moved to the right thread when needed.
 */
class KotlinGlideCacheUtil private constructor() {

    companion object {
        private val cacheUtil = KotlinGlideCacheUtil()

        fun getInstance(): KotlinGlideCacheUtil = cacheUtil
    }

    /** Clears the memory and the disk cache. */
    fun clearImageAllCache(context: Context) {
        // The application context is passed on, so no activity is kept alive by the background or
        // posted work.
        val appContext = context.applicationContext
        clearImageMemoryCache(appContext)
        clearImageDiskCache(appContext)
    }

    private fun clearImageDiskCache(context: Context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread { Glide.get(context).clearDiskCache() }.start()
        } else {
            Glide.get(context).clearDiskCache()
        }
    }

    private fun clearImageMemoryCache(context: Context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory()
        } else {
            Handler(Looper.getMainLooper()).post { Glide.get(context).clearMemory() }
        }
    }
}
