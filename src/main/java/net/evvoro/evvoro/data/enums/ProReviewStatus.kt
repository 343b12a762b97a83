/*
 * Picks which page of pro reviews to request from the shared RequestManager router. A caller
 * chooses a ProReviewStatus and asks it for a paged DataSource, and page and pageSize are passed
 * straight through.
 */
package net.evvoro.evvoro.data.enums

import com.skydoves.sandwich.retrofit.datasource.DataSource
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.ProReview
import java.io.Serializable

sealed class ProReviewStatus: Serializable {

    data object Highlighted: ProReviewStatus()
    data class Normal(val rating: List<Int>): ProReviewStatus()

    fun dataSource(page: Int, pageSize: Int): DataSource<List<ProReview>> {
        /**
         * Highlighted filters by status only. Any Normal value sends no status and asks for
         * ratings 4 and 5.
         */
        return if (this is Highlighted) {
            RequestManager.router.getProReviews(
                status = "highlighted",
                rating = null,
                page = page,
                pageSize = pageSize
            )
        } else {
            RequestManager.router.getProReviews(
                status = null,
                rating = listOf(4, 5),
                page = page,
                pageSize = pageSize
            )
        }
    }
}
