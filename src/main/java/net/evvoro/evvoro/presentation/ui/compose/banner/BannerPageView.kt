/*
 * Renders a swipeable, auto-advancing carousel of advertisement images for the given scenes, and
 * shows a spinner while the first load is in progress. An AdvertisementViewModel kept across
 * recompositions is subscribed while this composable stays in composition and unsubscribed when it
 * leaves. Its advertisements list and progressScenario decide which branch is drawn. Once ads
 * exist, one pager state drives the pager, the timed auto-scroll and the dot indicator together.
 */
package net.evvoro.evvoro.presentation.ui.compose.banner

import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.skydoves.landscapist.glide.GlideImage
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.enums.Scene
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.Timer
import net.evvoro.evvoro.presentation.viewmodel.AdvertisementViewModel

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BannerPageView(
    scenes: List<Scene>,
    modifier: Modifier = Modifier,
    show: (Uri?, WebViewOptions) -> Unit
) {
    // remember has no keys, so the model is built once and keeps the scenes it was first given
    // even if the caller passes a different list later.
    val model = remember{
        AdvertisementViewModel(scenes, true)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner first triggers onDispose (unsubscribe) and then
    // subscribes again.
    DisposableEffect(lifecycleOwner) {
        model.subscribe()

        onDispose {
            model.unsubscribe()
        }
    }

    // An empty list with any scenario other than LOADING draws nothing at all.
    if (model.advertisements.isEmpty()) {
        if (model.progressScenario == ProgressScenario.LOADING) {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center
            ) {
                ProgressView()
            }
        }
    } else {
        // The page count is a lambda, so the pager reads the current list size rather than a fixed
        // snapshot.
        val pagerState = rememberPagerState { model.advertisements.size }

        Box(
            modifier = modifier,
            contentAlignment = Alignment.BottomCenter
        ) {
            // Advances the carousel by one page on every timer tick after the first
            Timer(delayMS = DelayMillis.CAROUSEL.delay) {
                // Keying on the tick value starts a new scroll for each tick and cancels one still
                // running from the previous tick.
                LaunchedEffect(key1 = it) {
                    if (it > 0L) {
                        // The modulo wraps the carousel around, so with 3 ads on page 2 the next
                        // page is (2 + 1) % 3 = 0.
                        val nextPage = (pagerState.currentPage + 1) % model.advertisements.size
                        pagerState.animateScrollToPage(nextPage)
                    }
                }
            }

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth()
            ) { page ->
                val advertisement = model.advertisements[page]

                GlideImage(imageModel = { advertisement.imageURL }, modifier = Modifier.fillMaxSize().clickable {
                    // ctaUri may be null and is passed through unchanged, together with default
                    // WebViewOptions.
                    show(advertisement.ctaUri, WebViewOptions())
                }, loading = {
                    ProgressView()
                })
            }

            // pageCount comes from the same pager state, so the dots stay in step with the pager's
            // page count.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                pageCount = pagerState.pageCount,
                modifier = Modifier.padding(dimensionResource(R.dimen.spacing_x_large)),
                activeColor = colorResource(R.color.brand_red_primary),
                inactiveColor = colorResource(R.color.text_body)
            )
        }
    }
}
