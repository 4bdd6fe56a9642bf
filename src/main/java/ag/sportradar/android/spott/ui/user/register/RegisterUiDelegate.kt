package ag.sportradar.android.spott.ui.user.register

import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.ui.user.register.field.RegisterFieldEditTextUi

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView

/**
 * Inflates and sets up the layout for the register screen
 */
abstract class RegisterUiDelegate {

    abstract fun create(context: Context): RegisterView

    open val fieldEditTextUi: RegisterFieldEditTextUi
        get() = RegisterFieldEditTextUi()

    /**
     * Needed by the [RegisterActivity] to access required local views.
     *
     * This allows to implement different layouts (UI) while having only one controller (Activity)
     */
    interface RegisterView {
        fun view(): View
        fun errorText(): TextView
        fun loadingProgress(): ContentLoadingProgressBar
        fun registerButton(): View
        fun loginButton(): View?
        fun fieldsContainer(): RecyclerView
        fun onTranslationsLoaded(data: TranslationsData)
    }
}
