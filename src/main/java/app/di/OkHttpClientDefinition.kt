/*
 * Takes the scope's OkHttpClient.Builder, adds StorytellerInterceptor as an application
 * interceptor, then builds.
 */
package app.di

import storyteller.StorytellerInterceptor
import okhttp3.OkHttpClient

val okHttpClientDefinition : ScopeDefinition = { scope, parameters->
    val builder : OkHttpClient.Builder = scope.get()
    builder.addInterceptor(scope.get<StorytellerInterceptor>())
    builder.build()
}
