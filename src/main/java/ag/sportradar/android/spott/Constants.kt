/*
 * Defines top-level constants: string identifiers whose values match their own names, a padded
 * bullet, one lower-case flag name, and two numbered families of integer request and result codes.
 */
package ag.sportradar.android.spott

const val OverlayPage = "OverlayPage"
const val EventId = "EventId"

const val SelectedPortalId = "SelectedPortalId"
const val InitializedLanguage = "InitializedLanguage"
const val InitializedPortal = "InitializedPortal"
const val SelectedLanguage = "SelectedLanguage"
const val SelectedNavigationItem = "SelectedNavigationItem"
const val SelectedPortalName = "SelectedPortalName"
const val PageId = "PageId"
const val Event = "Event"

const val BULLET = " \u2022 "
const val DISCOVERY_MODULE_ENABLED = "discovery_module_enabled"

/**
 * Request codes sit in the 3000s and result codes in the 40000s, so the two sets never overlap.
 */
const val UserRequestCode = 3001
const val ProductRequestCode = 3002

const val UserLoginResultCode = 40001
const val UserLogoutResultCode = 40002
const val UserRegisterResultCode = 40003
const val ProductResultCode = 40004
const val UserStartLoginResultCode = 40005
const val UserStartRegisterResultCode = 40006
