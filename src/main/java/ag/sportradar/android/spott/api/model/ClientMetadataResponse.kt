/*
 * Wraps the list of ClientMetadata entries received in a data field.
 */
package ag.sportradar.android.spott.api.model

data class ClientMetadataResponse(
        val data: List<ClientMetadata>
)
