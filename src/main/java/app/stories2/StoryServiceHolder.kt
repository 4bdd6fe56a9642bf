/*
 * Only exposes the stories loader as a property.
 */
package app.stories2

import app.stories.StoriesLoader

class StoryServiceHolder(val storyService: StoriesLoader)
