/*
 * A SettingsStore whose stories start as an empty list and can be reassigned.
 */
package app.stories

import com.torsano.domain.Story

class DefaultStoryContainer: SettingsStore(){

    override var stories: List<Story> = listOf()

}
