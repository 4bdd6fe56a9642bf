package com.torsano.domain

/**
 * Contains all the theme options that Storyteller supports.
 */
data class Theme(
    var main: MainTheme = MainTheme(),
    /**
     * Contains all the theme options for Story rows.
     */
    var row: RowViewTheme = RowViewTheme(),

    /**
     * Contains all the theme options for the Story player.
     */
    var player: StoryPlayerTheme = StoryPlayerTheme(),

    /**
     * Contains all the theme options for the Instructions page.
     */
    var instructions: InstructionsTheme = InstructionsTheme(),

    /**
     * Contains all the theme options for the Poll pages.
     */
    var poll: PollTheme = PollTheme()
) {
}
