/*
 * Downloads a URL into a file, following HTTP redirects, streaming the body in 8 KB chunks and
 * showing progress in a notification with id 65. It returns true only after the whole body is
 * written. A final response other than 200, or an IOException, is logged to Crashlytics and
 * returns false. The finally block disconnects, clears the progress bar and cancels the
 * notification, so no progress stays on screen whatever the outcome.
 */
package com.syterix.pastexampapers

import android.app.NotificationManager
import android.util.Log
import androidx.core.app.NotificationCompat
import com.crashlytics.android.Crashlytics
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

//Lambda to download files from the internet
internal class FileDownloader(
    private val builder: NotificationCompat.Builder,
    private val notificationManager: NotificationManager
): (String, File) -> Boolean {

    override fun invoke(location: String, file: File): Boolean {
        //maximum number of redirects to follow
        var redirectTimes = 5
        var redirected = false
        var stringUrl: String = location
        // Nullable so the finally block can disconnect the last opened connection, or skip when
        // the URL threw before anything was opened.
        var connection: HttpURLConnection? = null
        try {
            // The post-decrement in the loop condition lets five redirects be followed: checks
            // pass at 5, 4, 3, 2 and 1, and fail at 0.
            do {
                //Open a connection
                connection = URL(stringUrl).openConnection() as HttpURLConnection
                //Connect to the internet
                connection.connect()
                //follow redirects, limiting their number
                val responseCode = connection.responseCode
                // Only 301, 302 and 303 count as redirects; any other code ends the loop and is
                // judged by the HTTP_OK check.
                redirected = (responseCode == HttpURLConnection.HTTP_MOVED_PERM ||
                        responseCode == HttpURLConnection.HTTP_MOVED_TEMP ||
                        responseCode == HttpURLConnection.HTTP_SEE_OTHER)
                if (redirected) {
                    stringUrl = connection.getHeaderField("Location")
                    // must take another URL
                    // close connection and retry it
                    connection.disconnect()
                    Log.d(
                        DownloadService::class.java.name,
                        "Redirected to: $stringUrl"
                    )
                }
            } while (redirected && redirectTimes-- > 0)
            //make sure we connect OK
            if (connection!!.responseCode != HttpURLConnection.HTTP_OK) {
                Crashlytics.log("Server returned HTTP ${connection.responseCode} ${connection.responseMessage}")
                return false
            }
            //determine size of file
            val fileLength = connection.contentLength
            //download file
            connection.inputStream.use { input: InputStream ->
                //Make sure folders exist
                file.parentFile.mkdirs()
                FileOutputStream(file).use { output: FileOutputStream ->
                    val data = ByteArray(8192)
                    var bytesRead: Int = input.read(data)
                    var total: Int = 0
                    var lastTime: Long = System.nanoTime()
                    while (bytesRead > 0) {
                        output.write(data, 0, bytesRead)
                        total += bytesRead
                        // An unknown length (-1) makes the bar indeterminate; for example, a
                        // length of 20000 after two full reads shows 16384 of 20000.
                        if (fileLength > 0) builder.setProgress(fileLength, total, false)
                        else builder.setProgress(total, total, true)
                        // 100,000,000 ns is 100 ms, so the notification is posted at most about
                        // ten times a second, while the builder is still updated on every chunk.
                        if (System.nanoTime() - lastTime > 100_000_000) {
                            notificationManager.notify(65, builder.build())
                            lastTime = System.nanoTime()
                        }
                        bytesRead = input.read(data)
                    }
                }
            }
            return true
        } catch (e: IOException) {
            // Only IOException is caught here; any other exception propagates, but the finally
            // block still runs.
            Crashlytics.logException(e)
            e.printStackTrace()
            return false
        } finally{
            connection?.disconnect()
            builder.setProgress(0, 0, false)
            notificationManager.cancel(65)
        }
    }
}
