// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): the licence the app presents
// (key, app bundle, domain).
package ag.sportradar.avvplayer.player.licencing

import android.content.Context

class AVVLicence private constructor(val key: String, val bundle: String, val domain: String) {

    class Builder(private val context: Context, private val key: String) {
        private var bundle = context.packageName
        private var domain = ""

        fun bundle(bundle: String) = apply { this.bundle = bundle }

        fun domain(domain: String) = apply { this.domain = domain }

        fun build() = AVVLicence(key, bundle, domain)
    }
}
