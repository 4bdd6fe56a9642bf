/*
 * Row labelled from translations under the logout key; tapping it signs the user out and reports
 * the resulting state to the app's userStateChange.
 */
package com.rennotec.ui.more.item

import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.app
import android.content.Context
import android.view.View
import android.widget.TextView
import com.rennotec.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LNMorePageSignOutItemViewModel(
        private val translations: TranslationsData
) : LNMorePageBaseItemViewModel(R.layout.ln_more_page_item) {

    override fun bind(itemView: View) {
        itemView.findViewById<TextView>(R.id.title).text = translations.opt("app_profile_logout_button_title")
        itemView.setOnClickListener {
            signOut(it.context)
        }
    }

    private fun signOut(context: Context) {
        // Does nothing when userProvider is null; otherwise signOut runs on the io scheduler, its
        // value reaches userStateChange on the main thread, and errors are only printed.
        context.app.userProvider?.signOut()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                        { context.app.userStateChange.onNext(it) },
                        { it.printStackTrace() }
                )
    }
}
