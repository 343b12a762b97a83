/*
 * Turns a per-item key selector into an index-based key lambda by reading the item from the
 * captured list.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

/**
 * 컨텐츠 키입니다.
 */
typealias ContentKey = (Int) -> Any

/**
 * 컨텐츠 키를 생성합니다.
 * @param key 키
 * @param items 아이템 목록
 * @return 컨텐츠 키
 */
class ItemKeyFunction<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : ContentKey {
    override fun invoke(index: Int): Any = key(items[index])
}
