// Stand-in for the vendor chat/widget SDK (not served by any registry): the hook through which the
// host app keeps the SDK's user access token.
package com.melmetix.engagementsdk.core

interface AccessTokenDelegate {
    fun getAccessToken(): String?

    fun storeAccessToken(accessToken: String?)
}
