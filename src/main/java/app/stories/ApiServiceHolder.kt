/*
 * Holds an ApiService and exposes it as apiService.
 */
package app.stories

import api.ApiService

class ApiServiceHolder(authorizedApiService: ApiService) {
    val apiService = authorizedApiService
}
