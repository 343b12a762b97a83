/*
 * Supplies a lazy-list content type function that returns null for every item and ignores its
 * argument.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

/**
 * 컨텐츠 타입을 생성합니다.
 */
typealias ContentType = (Any?) -> Nothing?

/**
 * 컨텐츠 타입을 생성합니다.
 * @param item 아이템
 * @return 항상 null
 */
object NullContentType : ContentType {
    override fun invoke(item: Any?): Nothing? = null
}
