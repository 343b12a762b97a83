/*
 * Three ways to share an activity. Exhaustive `when` getters map each way to a description string,
 * an icon drawable and a title string, so a new method won't compile until it supplies all three.
 */
package net.evvoro.evvoro.presentation.enums

import net.evvoro.evvoro.R

enum class ActivitySharingMethod {
  IMAGE, LINK, FILE;

  val descriptionStringID
    get() = when (this) {
      IMAGE -> R.string.activity_sharing_method_description_image
      LINK -> R.string.activity_sharing_method_description_link
      FILE -> R.string.activity_sharing_method_description_file
    }

  val drawableID
    get() = when (this) {
      IMAGE -> R.drawable.ic_photo
      LINK -> R.drawable.ic_link
      FILE -> R.drawable.ic_export
    }

  val titleStringID
    get() = when (this) {
      IMAGE -> R.string.activity_sharing_method_title_image
      LINK -> R.string.activity_sharing_method_title_link
      FILE -> R.string.activity_sharing_method_title_file
    }
}
