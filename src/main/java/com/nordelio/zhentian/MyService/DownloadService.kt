/*
 * Fetches a file over HTTP into a given path on the IntentService worker thread. If the save
 * succeeds and the path ends in ".apk", it then starts the package installer on that file. Callers
 * go through download(), which packs the URL and path as extras. onHandleIntent reads the extras
 * back and blocks until the download chain yields its single result. savePath gives the usual
 * target: a file named after the app in the public Downloads folder.
 */
package com.nordelio.zhentian.MyService

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.nordelio.zhentian.api.FileDownloader
import com.nordelio.zhentian.api.service.DownloadApiProvider
import com.nordelio.zhentian.app.MyApp
import java.io.File

/**
 * Downloads the new version's package in the background (one request after another) and, once it
 * is saved whole, opens it with the system installer. Started from the update dialog.
 */
class DownloadService : IntentService("DownloadService") {

    companion object launcher {
        private const val EXTRA_URL = "url"
        private const val EXTRA_SAVE_PATH = "save_path"

        /** Where the update package is written. */
        val savePath: String
            get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    MyApp.appName + ".apk").absolutePath

        fun download(context: Context, url: String?, savePath: String) {
            val intent = Intent(context, DownloadService::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_SAVE_PATH, savePath)
            context.startService(intent)
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        val url = intent?.getStringExtra(EXTRA_URL)
        val path = intent?.getStringExtra(EXTRA_SAVE_PATH)
        // A missing or empty URL or path ends the request with nothing written, and that includes
        // a null url passed to download().
        if (url.isNullOrEmpty() || path.isNullOrEmpty()) {
            return
        }
        val file = File(path)
        // Creates the target's folders first, so a save into a Downloads folder that does not
        // exist yet can go ahead.
        file.parentFile?.mkdirs()
        val saved = try {
            // the streamed body is read inside the chain: taking the first item ends the call
            DownloadApiProvider.getDownloadApi().downloadFile(url)
                    .map { body -> FileDownloader.saveToFile(body, path) }
                    .toBlocking().first()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure in the request or the save counts as not saved, so no installer is
            // started.
            false
        }
        if (saved && path.endsWith(".apk")) {
            // MyApp relaxes the VM policy, so a file:// uri can be handed to the installer.
            val install = Intent(Intent.ACTION_VIEW)
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
            // Needed because the activity is started from a service context, not from an activity.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(install)
        }
    }
}
