/*
 * Shows a web page inside a WebView under a themed header with a title, subtitle, close button and
 * progress bar. The page URL and a color come from intent extras and are passed to LinkViewModel
 * through Koin. onCreate builds the views, rejects a missing URL, and seeds linkData with progress
 * 0. Once onStart attaches the observers, that seed makes progressObserver start the load. WebView
 * progress is then written back into linkData, and setting linkUiState to EXIT from the close
 * button or back key finishes the screen.
 */
package com.torsano.ui.link

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings

import com.torsano.R
import com.torsano.domain.UiTheme

import app.story.ui.KoinActivity
import databinding.LinkBinding
import app.ui.extensions.isAndroidOreo
import app.ui.extensions.isDarkMode
import app.ui.extensions.isTablet
import app.ui.extensions.lockPortrait
import app.link.LinkData
import app.link.LinkViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import kotlin.LazyThreadSafetyMode

internal open class LinkActivity : KoinActivity(R.layout.storyteller_activity_link) {

	// region variables
	private val viewModel: LinkViewModel by lazy(LazyThreadSafetyMode.NONE) {
		getViewModel(qualifier = null, owner = { ViewModelOwner.from(this, this) }, clazz = LinkViewModel::class) {
			parametersOf(intent.extras!!.getString(LinkUrl)!!, intent.extras!!.getInt(LinkBackgroundColor))
		}
	}
	private lateinit var binding: LinkBinding
	private val progressObserver: Observer<LinkData> by lazy {
		// Progress 0 is the initial state, which tints the bar, shows the URL and starts loading.
		// Any positive value only moves the bar, and reaching exactly 100 reveals the page and
		// header.
		Observer { linkData ->
			if (linkData.loadingProgress > 0) {
				binding.progressBar.progress = linkData.loadingProgress
				if (linkData.loadingProgress == 100) {
					// Animates the visibility changes below as one layout transition.
					TransitionManager.beginDelayedTransition(binding.root)
					binding.progressBar.visibility = View.INVISIBLE
					binding.title.visibility = View.VISIBLE
					binding.subTitle.visibility = View.VISIBLE
					binding.webView.visibility = View.VISIBLE
					binding.root.setOnTouchListener(null)
				}
			} else {
				binding.progressBar.progressTintList =
					ColorStateList.valueOf(linkData.primaryColor)
				binding.progressBar.indeterminateTintList =
					ColorStateList.valueOf(linkData.primaryColor)
				binding.subTitle.text = linkData.url
				binding.webView.loadUrl(linkData.url)
			}
		}
	}
	private val exitObserver: Observer<LinkEvent> by lazy {
		Observer {
			finish()
			overridePendingTransition(-1, R.anim.storyteller_slide_down)
		}
	}
	// endregion

	// region functions
	//region lifecycle functions
	override fun onCreate(savedInstanceState: Bundle?) {
		overridePendingTransition(R.anim.storyteller_slide_up, -1)
		super.onCreate(savedInstanceState)

		// inflate the layout and bind its views, failing on any missing view
		val rootView = layoutInflater.inflate(R.layout.storyteller_activity_link, null, false)
		// Local lookup that throws a NullPointerException naming the resource, so a layout missing
		// any of these views fails here and not later through the binding.
		fun <T : View> requireChild(id: Int): T =
			ViewBindings.findChildViewById<T>(rootView, id)
				?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
		val headerBackground = requireChild<View>(R.id.storyteller_header_background)
		val closeButton = requireChild<AppCompatImageButton>(R.id.storyteller_link_closeBtn)
		val root = rootView as ConstraintLayout
		val progressBar = requireChild<ProgressBar>(R.id.storyteller_link_progressBar)
		val subTitleView = requireChild<AppCompatTextView>(R.id.storyteller_link_subTitle)
		val titleView = requireChild<AppCompatTextView>(R.id.storyteller_link_title)
		val webView = requireChild<WebView>(R.id.storyteller_link_webView)
		binding = LinkBinding(root, headerBackground, closeButton, root, progressBar, subTitleView, titleView, webView)
		setContentView(binding.root)

		// This check runs before viewModel is first touched, so a missing or empty URL closes the
		// screen without reaching the lazy `!!` reads.
		if (intent.extras?.getString(LinkUrl).isNullOrEmpty()) {
			this.finish()
			return
		}

		binding.webView.webChromeClient = object : WebChromeClient() {
			override fun onProgressChanged(view: WebView?, newProgress: Int) {
				super.onProgressChanged(view, newProgress)
				// Falls back to a fresh LinkData at progress 0 if none is stored yet, then copies
				// it with the new progress. The observer therefore sees every step from the
				// WebView.
				viewModel.linkData.value = (viewModel.linkData.value ?: LinkData(
					viewModel.linkUrl,
					viewModel.primaryColor,
					0
				)).let { it.copy(loadingProgress = newProgress) }
				binding.title.text = view?.title
			}
		}

		binding.webView.webViewClient = object: WebViewClient(){
			// Only market: links are taken over. They are sent to the Play Store app and the
			// screen closes. Every other URL returns false, so the WebView loads it itself.
			override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
				var handled = false
				try {
					val uri = Uri.parse(url)
					if ("market" == uri.scheme) { //market link
						val intent = Intent(Intent.ACTION_VIEW)
						intent.data = uri
						intent.setPackage("com.android.vending")
						startActivity(intent)
						finish()
						handled = true
					}
				} catch (e: ActivityNotFoundException) {
					//market app not installed
					val uri = Uri.parse("http://play.google.com/store/apps/details")
							.buildUpon().appendQueryParameter("id", Uri.parse(url).getQueryParameter("id")).build()
					binding.webView.loadUrl(uri.toString())
				}
				return handled
			}
		}
		binding.webView.settings.javaScriptEnabled = true
		binding.webView.settings.allowContentAccess = false
		binding.webView.settings.allowFileAccess = false
		binding.webView.settings.databaseEnabled = true
		binding.webView.settings.domStorageEnabled = true
		binding.webView.settings.useWideViewPort = true
		binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true

		// Goes through linkUiState instead of finishing directly, so the exit observer applies the
		// slide-down animation.
		binding.closeButton.setOnClickListener {
			viewModel.linkUiState.value = LinkEvent.EXIT
		}

		if (isDarkMode()) {
			binding.closeButton.setImageResource(R.drawable.storyteller_ic_close_white)
			binding.title.setTextColor(ContextCompat.getColor(this, R.color.storyteller_white70))
			binding.subTitle.setTextColor(ContextCompat.getColor(this, R.color.storyteller_white70))
			binding.headerBackground.setBackgroundColor(
				ContextCompat.getColor(
					this,
					R.color.storyteller_textSecondary
				)
			)
		} else {
			binding.closeButton.setImageResource(R.drawable.storyteller_ic_close_webview)
			binding.title.setTextColor(ContextCompat.getColor(this, R.color.storyteller_textSecondary))
			binding.subTitle.setTextColor(ContextCompat.getColor(this, R.color.storyteller_textSecondary))
			binding.headerBackground.setBackgroundColor(
				ContextCompat.getColor(
					this,
					R.color.storyteller_white70
				)
			)
		}

		// This block runs after the isDarkMode branch, so its values are the ones left on the
		// title, subtitle, header and close icon.
		val isDarkTheme = UiTheme.isDarkMode(this)
		val currentTheme = UiTheme.getCurrentTheme(this)

		val textColor = if(isDarkTheme) {
			currentTheme.main.getPrimaryTextColor(this)
		} else {
			currentTheme.main.getSecondaryTextColor(this)
		}

		binding.title.setTextColor(textColor)
		binding.subTitle.setTextColor(textColor)
		binding.headerBackground.setBackgroundColor(
			ContextCompat.getColor(
				this,
				if(isDarkTheme) R.color.storyteller_textSecondary else R.color.storyteller_white70
			)
		)
		binding.closeButton.setImageResource(
			if(isDarkTheme) R.drawable.storyteller_ic_close_white else R.drawable.storyteller_ic_close_webview
		)

		// Stores the progress-0 seed. When observers attach in onStart, LiveData delivers it and
		// progressObserver loads the URL.
		viewModel.viewModelScope.launch(Dispatchers.Main) {
			viewModel.linkData.value = LinkData(viewModel.linkUrl, viewModel.primaryColor, 0)
		}
	}

	override fun onStart() {
		super.onStart()
		// Observers are attached here and removed in onStop, so UI updates and exit handling only
		// happen while the activity is started.
		viewModel.linkData.observe(this, progressObserver)
		viewModel.linkUiState.observe(this, exitObserver)
	}

	override fun onStop() {
		super.onStop()
		viewModel.linkData.removeObserver(progressObserver)
		viewModel.linkUiState.removeObserver(exitObserver)
	}

	override fun onResume() {
		super.onResume()
		// Portrait is locked only when neither isTablet nor isAndroidOreo is true.
		if (!isTablet() && !isAndroidOreo()) {
			lockPortrait()
		}
	}
	//endregion

	// region clickListeners
	override fun onBackPressed() {
		// Back behaves the same as the close button and routes through the exit event.
		viewModel.linkUiState.value = LinkEvent.EXIT
	}

	companion object {
		/**
		 * Intent extra keys. The URL must be non-empty. The color is read with getInt, which gives
		 * 0 when the extra is absent.
		 */
		internal const val LinkUrl = "EXTRA_LINK_URL"
		internal const val LinkBackgroundColor = "EXTRA_BRANDING_COLOR"
	}
}
