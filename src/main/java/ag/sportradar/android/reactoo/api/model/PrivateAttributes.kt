/*
 * Bundles a name, location and email, plus a fixed sample value.
 */
package ag.sportradar.android.reactoo.api.model

data class PrivateAttributes(
    val name: String,
    val location: String,
    val email: String
) {
    companion object {
        /**
         * Created once and shared by every caller.
         */
        val test_attrs = PrivateAttributes(
            "android-test",
            "android-location",
            "android@test.com")
    }
}
