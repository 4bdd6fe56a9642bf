package ag.sportradar.android.reactoo.api.model

/**
 * Model for request object in Sign In method.
 *
 * @property domain Domain used in authentication
 * @property token Authentication token.
 */
data class SignInRequest(
  val domain: String,
  val token: String
)
