package com.torsano.ui.link

// The link page as a tablet opens it (LinkOpener picks it on tablets); it keeps any orientation.
internal class LinkActivityTablet : LinkActivity()
