/*
 * Holds the content delegate that receives client-visible user activity events.
 */
package app.activity

import app.story.ui.ContentDelegate

class SendToClientUseCase(val delegate: ContentDelegate)
