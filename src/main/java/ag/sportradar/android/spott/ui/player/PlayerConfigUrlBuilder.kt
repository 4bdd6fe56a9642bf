/*
 * Builds the player-setting URL for one video, of the form
 * apiBaseUrl/content/{videoId}/player-setting followed by query parameters. Each setter appends
 * one parameter and returns the builder, so calls chain, and parameters appear in call order.
 * build can be called at any point and returns the URL as built so far.
 */
package ag.sportradar.android.spott.ui.player

import ag.sportradar.android.spott.App

import android.net.Uri

class PlayerConfigUrlBuilder(
    app: App,
    /**
     * Video id
     */
    videoId: Int
) {

    /**
     * Mutable and shared by all setters. For videoId 42 the path ends in
     * /content/42/player-setting before any query is added.
     */
    private var uriBuilder =
        Uri.parse(app.apiBaseUrl + "/content/" + videoId + "/player-setting")
            .buildUpon()

    /**
     * Portal name
     */
    fun portal(
        name: String
    ): PlayerConfigUrlBuilder {
        // appendQueryParameter encodes the value and never replaces, so calling a setter twice
        // adds the parameter twice.
        uriBuilder.appendQueryParameter("portal", name)
        return this
    }

    /**
     * Language
     */
    fun language(
        name: String
    ): PlayerConfigUrlBuilder {
        uriBuilder.appendQueryParameter("language", name)
        return this
    }

    /**
     * Autoplay
     */
    fun autoplay(
        bool: Boolean
    ): PlayerConfigUrlBuilder {
        // Booleans are written as the text "true" or "false".
        uriBuilder.appendQueryParameter("autoplay", bool.toString())
        return this
    }

    /**
     * Enable progress bar
     */
    fun enableProgressBar(
        bool: Boolean
    ): PlayerConfigUrlBuilder {
        uriBuilder.appendQueryParameter("enableProgressBar", bool.toString())
        return this
    }

    /**
     * Enable time
     */
    fun enableTime(
        bool: Boolean
    ): PlayerConfigUrlBuilder {
        uriBuilder.appendQueryParameter("enableTime", bool.toString())
        return this
    }

    /**
     * Enable seek forward
     */
    fun enableSeekForward(
        bool: Boolean
    ): PlayerConfigUrlBuilder {
        uriBuilder.appendQueryParameter("enableSeekForward", bool.toString())
        return this
    }

    /**
     * Enable seek behind
     */
    fun enableSeekBehind(
        bool: Boolean
    ): PlayerConfigUrlBuilder {
        uriBuilder.appendQueryParameter("enableSeekBehind", bool.toString())
        return this
    }

    /**
     * User id
     */
    fun user(
        id: String
    ): PlayerConfigUrlBuilder {
        // Sent as userId; callers may pass an empty string, which still adds the parameter.
        uriBuilder.appendQueryParameter("userId", id)
        return this
    }

    fun build(): String {
        return uriBuilder.build().toString()
    }
}
