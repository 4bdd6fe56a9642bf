/*
 * Holds the app configuration payload under one data field, covering portals, languages,
 * navigation maps, settings, payment and product data.
 */
package ag.sportradar.android.spott.api.model

data class Config(
        val data: Data
) {
      data class Data(
        val portals: List<Portal>,
        val languages: List<Language>,
        val social: List<Social>?,
        val logo: String,
        val navigationSide: Map<String, List<NavBlockItem>>,
        val navigationBottom: Map<String, List<NavReferenceItem>>,
        val navigationItems: List<NavItem>,
        val settingsPage: SettingsPage,
        val appSettings: AppSettings,
        val paymentProvider: PaymentProvider,
        val productGroups: List<ProductGroup>?,
        val products: List<Product>?,
        val baseUrl: String?,
        val updateCheck: UpdateCheck?
    )

    /**
     * Declared in the body rather than the constructor, so equals, hashCode, copy and toString
     * ignore it; it stays null until assigned after the object is built.
     */
    var responeHeaders: Map<String, List<String>>? = null
}
