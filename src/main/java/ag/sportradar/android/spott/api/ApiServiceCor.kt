/*
 * Declares coroutine versions of the content, page, search, translation, category and metadata
 * endpoints: each suspend function returns the parsed body directly and throws on failure instead
 * of wrapping the result in a Single.
 */
package ag.sportradar.android.spott.api

import ag.sportradar.android.spott.api.model.CategoriesResponse
import ag.sportradar.android.spott.api.model.ClientMetadataResponse
import ag.sportradar.android.spott.api.model.ContentPage
import ag.sportradar.android.spott.api.model.ModulesPage
import ag.sportradar.android.spott.api.model.SearchContent
import ag.sportradar.android.spott.api.model.SingleContent
import ag.sportradar.android.spott.api.model.TranslationsData

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiServiceCor {
    /**
     * encoded = true sends map keys and values as given, so callers must URL-encode them first,
     * e.g. pass a value containing a space already encoded.
     */
    @GET("content")
    suspend fun getContent(@QueryMap(encoded = true) params: Map<String, String>): ContentPage

    @GET("page/{page-id}/content")
    suspend fun getPage(
        @Path("page-id") pageId: Int,
        @QueryMap(encoded = true) params: Map<String, String>
    ): ModulesPage

    @GET("content/{contentId}/related-content")
    suspend fun getRelatedContent(
        @Path("contentId") contentId: Int,
        @QueryMap(encoded = true) params: Map<String, String>
    ): ContentPage

    @GET("content/{id}?check_client_geo=true")
    suspend fun getSingleContent(@Path("id") id: Int, @Query("userCountry") country: String): SingleContent

    @GET("search")
    suspend fun search(
        @Query("q") text: String,
        @QueryMap(encoded = true) params: Map<String, String>
    ): SearchContent

    /**
     * Unlike ApiService, the translation group id is a parameter rather than fixed in the path.
     */
    @GET("translations")
    suspend fun getTranslations(@Query("group_id") id: Int): TranslationsData

    @GET("categories")
    suspend fun getCategories(@Query("portal_id") portalId: Int): CategoriesResponse

    @GET("catalogue/client-metadata/{id}")
    suspend fun getClientMetadata(@Path("id") id: Int): ClientMetadataResponse
}
