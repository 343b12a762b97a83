/*
 * Turns a per-item content type selector into an index-based lambda by reading items from the
 * captured list, which must cover every index.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

/**
 * 컨텐츠 타입을 생성합니다.
 * @param contentType 컨텐츠 타입
 * @param items 아이템 목록
 * @return 컨텐츠 타입
 */
class ItemContentTypeFunction<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
