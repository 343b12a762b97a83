/*
 * Renders one lazy grid cell for the dashboard metric at the given index. It asks the view model
 * for the activity matching that metric and period, then shows the activity's measurement for the
 * metric (or a no-data text), the metric's label and a chevron, all inside a button. Tapping the
 * button pushes the details fragment for that activity. A vertical divider follows every
 * even-indexed cell.
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Divider
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.Fragment

import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.formattedString
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.enums.DashboardPeriod
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivityDetailsFragment
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import android.icu.util.Measure
import android.icu.util.MeasureUnit

/**
 * The grid calls this for each index. items must be the same list that the key, span and
 * content-type adapters index into, so that every index resolves to the same metric.
 */
internal class OutstandingPerformanceItemContent(private val items: List<DashboardMetric>,
                                                 private val activitiesViewModel: ActivitiesViewModel,
                                                 private val period: DashboardPeriod,
                                                 private val pushFragment: (Fragment) -> Unit)
    : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItem: LazyGridItemScope, index: Int) {
        // An index outside items throws here, before anything is drawn.
        val item = items[index]
        // The result may be null when the view model has no activity for this metric and period.
        // That null decides both what the cell shows and whether a tap does anything.
        val activity = activitiesViewModel.activity(item, period = period)
        Row(modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {
            // With no activity the click is ignored. Otherwise the details fragment receives only
            // the activity id, so it has to load the activity again.
            TextButton(onClick = { activity?.let { pushFragment(ActivityDetailsFragment.newInstance(it.id)) } },
                        modifier = Modifier.fillMaxHeight().weight(1f)) {
                CenterRow {
                    CenterColumn(verticalArrangement = Arrangement.spacedBy(
                        space = dimensionResource(R.dimen.spacing_x_small)),
                    modifier = Modifier.weight(weight = 1f)) {
                                // Without an activity the value counts as zero and shows "no data"
                                val measure = activity?.measurement(item) ?: Measure(0.0, MeasureUnit.METER)
                                // Only a strictly positive value is formatted. For example 0.0 m,
                                // a negative value or a missing activity shows the no-data string,
                                // while 3.2 km shows its formatted text.
                                Text(text = if (measure.number.toDouble() > 0) measure.formattedString
                                    else stringResource(R.string.general_no_data),
                                    color = colorResource(R.color.text_body),
                                    fontWeight = FontWeight.Normal)
                                Text(text = stringResource(item.stringID),
                                    color = colorResource(R.color.text_body_secondary),
                                    fontSize = fontDimensionResource(R.dimen.caption12),
                                    textAlign = TextAlign.Center)
                    }
                    // The chevron has no content description, so accessibility services treat it
                    // as decorative.
                    Image(painter = painterResource(R.drawable.ic_chevron_right_circle),
                        contentDescription = null)
                }
            }
            // Indices 0, 2, 4 end with a divider and odd indices do not. The divider height and
            // width come from dimension resources.
            if (index%2 == 0)
                Divider(modifier = Modifier
                    .height(dimensionResource(id = R.dimen.size_medium))
                    .width(dimensionResource(id = R.dimen.border_medium)),
                    color = colorResource(R.color.text_body_secondary))
        }
    }

}
