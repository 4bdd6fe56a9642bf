/*
 * Defines a closed family of exceptions, each with a fixed message for one failure case. The
 * data-class cases keep an optional underlying exception as their cause, and the object cases
 * carry none. Because the base class is sealed, a `when` over an `Error` can cover every case
 * without an else branch.
 */
package com.torsano.services

sealed class Error(message: String, cause: Exception? = null): Exception(message, cause) {
    /**
     * Data-class equality compares only the constructor property, so two instances wrapping the
     * same cause are equal even if thrown at different places.
     */
    data class InitiailizationError(override val cause: Exception? = null): Error("Storyteller initialization error. Cannot initialise.", cause)
    data class InvalidAPIKeyError(override val cause: Exception? = null): Error("Storyteller initialization error. Ensure the correct API key is used,", cause)
    data class NetworkTimeoutError(override val cause: Exception? = null): Error("Storyteller initialization error. Ensure the device has access to network.", cause)
    data class JSONParseError(override val cause: Exception? = null): Error("Storyteller initialization error. Problem with parsing settings", cause)
    /**
     * Objects are single shared instances, so callers can compare them by identity.
     */
    object InvalidUserError: Error("User id is not valid. Ensure the API key is correct and setUserDetails has previously has been called", null)
    object StoriesNotFoundError: Error("Unable to load stories for user. Ensure the API key is correct and setUserDetails has previously has been called", null)
    /**
     * The id is put into the message when the error is built, so a null id reads as "contendId =
     * null".
     */
    data class ContentNotFoundError(val contentId: String?): Error("Unable to load story or page. Ensure contendId = $contentId is correct", null)
    data class InvalidDeepLinkError(val link: String?): Error(message = "Unable to open story or page. Ensure $link is a valid Storyteller deep link", cause = null)
    /**
     * Unlike its siblings, this case requires a non-null cause.
     */
    data class VideoInitializationError(override val cause: Exception): Error("Unable to initialize exo-player. Too many encoders in use", cause)
    data class NetworkError(override val cause: Exception? = null): Error("Problem with getting the data from network. ", cause)
    data class SettingsError(override val cause: Exception? = null): Error("Unable to load settings. Please check connection and try again", cause)
    data class LocalSettingsNotFoundError(override val cause: Exception? = null): Error("Unable to get settings. No local settings found", cause)
    data class StorytellerError(override val cause: Exception? = null): Error("Unclassified Storyteller exception", cause)
}
