/*
 * Lists the property keys set on GeoJSON features, each held as a hyphenated string in key.
 */
package net.evvoro.evvoro.data.enums

enum class GeoJSONProperty(
    val key: String
) {
    ID("id"),

    DATASET_INDEX("dataset-index"),
    INDEX("index"),

    LINE_WIDTH("line-width"),
    LINE_COLOR("line-color"),

    INNER_CIRCLE_STROKE_COLOR("inner-circle-stroke-color"),
    OUTER_CIRCLE_COLOR("outer-circle-color"),

    IMAGE_FILE_PATH("image-file-path"),
    IMAGE_FILE_PATHS("image-file-paths"),
    IMAGE_ID("image-id");

    companion object  {
        /**
         * A compile-time constant, read as GeoJSONProperty.DEFAULT_LINE_WIDTH without any entry.
         */
        const val DEFAULT_LINE_WIDTH = 3
    }
}
