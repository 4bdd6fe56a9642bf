package app.storyteller.poll

// No-op callback shared through a single instance.
class UnitFunction : () -> Unit {
    override fun invoke() = Unit

    companion object {
        @JvmField
        val instance = UnitFunction()
    }
}
