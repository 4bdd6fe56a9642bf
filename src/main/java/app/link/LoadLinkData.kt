/*
 * Publishes the first LinkData for the view model, starting with zero progress.
 */
package app.link

suspend fun loadLinkData(viewModel: LinkViewModel) {
    viewModel.linkData.value = LinkData(
        url = viewModel.linkUrl,
        primaryColor = viewModel.primaryColor,
        loadingProgress = 0
    )
}
