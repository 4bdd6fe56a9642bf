package app.storyteller.poll

/**
 * The poll page's item binder, shared by all its view holders.
 */
class PollItemViewHelper : PollItemBinder()
