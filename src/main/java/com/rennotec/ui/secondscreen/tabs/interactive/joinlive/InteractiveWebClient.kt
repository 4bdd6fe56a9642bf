/*
 * Drives a WebView page that hosts a live Q&A widget. onPageStarted and onPageFinished report
 * loading through the settable callback. When a page finishes, the client evaluates a
 * reactooQanda.start call. That call comes from the JS_REACTOO template, whose placeholders are
 * swapped for quoted values from interactiveData. setDynamicCMSProperties must run before any page
 * finishes, because the template getter reads the stored context, feature and encoded opening
 * image.
 */
package com.rennotec.ui.secondscreen.tabs.interactive.joinlive

import ag.sportradar.android.spott.isTablet
import ag.sportradar.spott.engagement.api.model.interactive.InteractiveFeature
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.webkit.WebView
import android.webkit.WebViewClient
import com.rennotec.R
import com.pushwoosh.Pushwoosh
import java.io.ByteArrayOutputStream
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class InteractiveWebClient @Inject constructor() : WebViewClient() {

    var interactiveData: InteractiveWebHolder = DATA_DUMMY

    /**
     * Rebuilt on every read with the current device language and the Pushwoosh hwid. The four
     * placeholders are left bare so that prepareJSCommand can put in quoted values or undefined.
     */
    val JS_REACTOO: String
        get() {
            val hwid: String = Pushwoosh.getInstance().hwid

            val language = Locale.getDefault().getLanguage().toString()
            // Throws if setDynamicCMSProperties has not supplied a context yet.
            val JS_REACTOO_text = InteractiveWebViewJsonProvider.getJS_REACTOO_TEXT(context!!, joinLiveInteractive, requestToJoinLiveBase64Image)

            val JS = "" +
                    "reactooQanda.start({" +
                    "instanceId: " + JS_ARG_INSTANCE + "," +
                    "language: '" + language + "'," +
                    "type: 'mobile'," +
                    "deviceId: '" + hwid + "', " +
                    "roomId: " + JS_ARG_ROOMID + "," +
                    "uid: " + JS_ARG_UID + "," +
                    "token: " + JS_ARG_TOKEN + "," +
                    "mode: {modeName:'2a', step:0}," +
                    "text: {" +
                    JS_REACTOO_text + "" +
                    "}" +
                    "});"
            return JS
        }
    private var context: Context? = null
    private var joinLiveInteractive: InteractiveFeature? = null
    private var requestToJoinLiveBase64Image: String = ""

    /**
     * Does nothing until setLoadingCallback replaces it.
     */
    private var loadingCallback = {show: Boolean -> }

    fun setDynamicCMSProperties(context: Context, joinLiveFeature: InteractiveFeature?) {
        // The tablet or phone opening image is decoded and encoded again on each call.
        requestToJoinLiveBase64Image = convertImageToBase64(context, if (context.isTablet) {
            R.drawable.opening_screen_tablet
        } else {
            R.drawable.opening_screen
        })
        joinLiveInteractive = joinLiveFeature
        this.context = context
    }

    private fun convertImageToBase64(context: Context, drawableResId: Int) : String {
        val bitmap = BitmapFactory.decodeResource(context.getResources(),
                drawableResId)
        val baos = ByteArrayOutputStream()
        // Quality 100 keeps the re-encoded JPEG close to the resource, though JPEG drops any
        // transparency.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val byteArrayImage = baos.toByteArray()

        val encodedImage = Base64.encodeToString(byteArrayImage, Base64.NO_WRAP)
        // A data URI lets the page use the image without a network request.
        return "data:image/jpeg;base64," + encodedImage
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        loadingCallback(true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // Without a view no script runs, but the loading indicator is still cleared.
        if (view != null) {
            val jsCommand = prepareJSCommand(interactiveData)
            Timber.d("Evaluating JS: $jsCommand")
            view.evaluateJavascript(jsCommand, null)
        }
        loadingCallback(false)
    }

    private fun prepareJSCommand(data: InteractiveWebHolder): String {
        // Example: roomId a'b becomes 'a\'b', and a null token becomes undefined, giving token:
        // undefined in the call.
        return JS_REACTOO
                .replace(JS_ARG_INSTANCE, prepare(data.instanceId))
                .replace(JS_ARG_ROOMID, prepare(data.roomId))
                .replace(JS_ARG_UID, prepare(data.userId))
                .replace(JS_ARG_TOKEN, prepare(data.token))
    }

    fun setLoadingCallback(callback: (show: Boolean) -> Unit) {
        this.loadingCallback = callback
    }

    // Turns a value into a single-quoted JS string literal, or undefined when absent
    private fun prepare(value: String?): String {
        // Backslashes are escaped first so that the backslashes added for quotes are not doubled.
        return if (value == null) "undefined" else "'" + value.replace("\\", "\\\\").replace("'", "\\'") + "'"
    }

    private companion object {

        // Placeholders in the JS command, replaced with the holder's values
        const val JS_ARG_TOKEN = "{token}"
        const val JS_ARG_UID = "{uid}"
        const val JS_ARG_ROOMID = "{roomId}"
        const val JS_ARG_INSTANCE = "{instance}"
        val DATA_DUMMY = InteractiveWebHolder("76e9381d-1bde-4da5-81e0-b2863e8ed661")
    }
}
