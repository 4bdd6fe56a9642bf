package ag.sportradar.android.spott.ui.module.item.vertical

/**
 * Shape of a vertical promotion item, as a ConstraintLayout dimension ratio (width:height).
 */
enum class ModuleVerticalPromotionItemRatio(val ratio: String) {
    _3x4("3:4"),
    _1x1("1:1"),
    _1x2("1:2"),
    _16x9("16:9")
}
