/*
 * Plain holder of the form's fields. Each item carries the id and required flag that the adapter
 * copies into every value it reports.
 */
package ag.sportradar.android.spott.ui.user.register.field

/**
 * The register form: its fields in order, laid out in spanCount columns.
 */
class SignUpViewModel {

    /**
     * The grid has one column unless set otherwise.
     */
    var spanCount: Int = 1

    var items: List<Item> = emptyList()

    /**
     * A field; a spanSize of 0 fills the whole row.
     */
    sealed class Item(val id: String, val isRequired: Boolean) {
        var spanSize: Int = 0
    }

    class EditText(
        id: String,
        val hint: String,
        isRequired: Boolean,
        val inputType: InputType
    ) : Item(id, isRequired) {

        /**
         * Each value is an android.text.InputType bit set assigned straight to EditText.inputType.
         * For example, Email is TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_EMAIL_ADDRESS.
         */
        enum class InputType(val value: Int) {
            Text(android.text.InputType.TYPE_CLASS_TEXT),
            PersonName(android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PERSON_NAME),
            Email(android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
            Password(android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD)
        }
    }

    /**
     * The text is a CharSequence, so it can carry spans such as the links the adapter makes
     * tappable.
     */
    class Checkbox(
        id: String,
        isRequired: Boolean,
        val text: CharSequence
    ) : Item(id, isRequired)
}
