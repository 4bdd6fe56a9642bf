package ag.sportradar.android.spott.ui.error

/**
 * Told when the user asks to retry after an error.
 */
interface OnTryAgainListener {
    fun onTryAgain()
}
