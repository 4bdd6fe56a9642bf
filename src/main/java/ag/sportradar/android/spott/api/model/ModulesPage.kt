package ag.sportradar.android.spott.api.model

/**
 * The modules of one content page, in the order the server sends them.
 */
class ModulesPage : ArrayList<Module>()
