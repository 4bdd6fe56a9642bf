/*
 * Page kinds, each paired with the string used when it is serialized.
 */
package com.torsano.domain

enum class MultimediaPageType(val serializedValue: String) {

    IMAGE_OR_VIDEO("image_or_video"),

    POLL("poll"),

    EMPTY("empty")
}
