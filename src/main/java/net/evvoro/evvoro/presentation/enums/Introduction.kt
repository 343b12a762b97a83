/*
 * Describes the three onboarding pages, each resolving its illustration, title and subtitle
 * resources through exhaustive when expressions.
 */
package net.evvoro.evvoro.presentation.enums

import net.evvoro.evvoro.R

enum class Introduction {
    FIRST,
    SECOND,
    THIRD,
    ;

    /**
     * Adding a page constant requires a matching branch in every getter below, since each when
     * must cover all constants.
     */
    val drawableID: Int
        get() = when (this) {
            FIRST -> R.drawable.ic_onboarding1
            SECOND -> R.drawable.ic_onboarding2
            THIRD -> R.drawable.ic_onboarding3
        }

    val subtitleStringID: Int
        get() = when (this) {
            FIRST -> R.string.intro_pager_view_subtitle_first_intro
            SECOND -> R.string.intro_pager_view_subtitle_second_intro
            THIRD -> R.string.intro_pager_view_subtitle_third_intro
        }

    val titleStringID: Int
        get() = when (this) {
            FIRST -> R.string.intro_pager_view_title_first_intro
            SECOND -> R.string.intro_pager_view_title_second_intro
            THIRD -> R.string.intro_pager_view_title_third_intro
        }
}
