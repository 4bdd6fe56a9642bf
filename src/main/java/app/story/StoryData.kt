/*
 * Pairs a story with its content group.
 */
package app.story

import app.content.model.ContentGroup

import com.torsano.domain.Story

data class StoryData(val story: Story, val contentGroup: ContentGroup)
