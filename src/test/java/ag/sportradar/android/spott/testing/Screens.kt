package ag.sportradar.android.spott.testing

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.io.UserProvider
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.squareup.picasso.Picasso
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import io.reactivex.Single
import java.lang.reflect.Proxy

/** Runs the main looper, letting background calls answer, until [done] holds (at most 20 s). */
fun waitUntil(done: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
    throw AssertionError("condition not reached")
}

/** Lays [view] out on a phone-sized screen, so lists create and bind their rows. */
fun layOut(view: View) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, 1920)
}

/** Android starts Picasso's content provider before the app; Robolectric doesn't. */
fun startPicasso(context: Context) {
    runCatching { Picasso.setSingletonInstance(Picasso.Builder(context).build()) }
}

/** Shows [fragment] in a plain activity with the app's theme. */
fun <T : Fragment> host(fragment: T): T {
    startPicasso(ApplicationProvider.getApplicationContext())
    val controller = Robolectric.buildActivity(FragmentActivity::class.java)
    controller.get().setTheme(R.style.AppTheme)
    controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}

/** The host's user account: each named call answers its value; the others aren't expected. */
fun userProvider(vararg answers: Pair<String, Any>): UserProvider = Proxy.newProxyInstance(
    UserProvider::class.java.classLoader, arrayOf(UserProvider::class.java)
) { _, method, _ ->
    when (method.name) {
        "onConfigLoaded" -> Unit
        else -> Single.just(answers.toMap()[method.name] ?: throw UnsupportedOperationException(method.name))
    }
} as UserProvider
