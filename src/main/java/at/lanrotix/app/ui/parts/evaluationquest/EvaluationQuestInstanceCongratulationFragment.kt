package at.lanrotix.app.ui.parts.evaluationquest

import android.content.Context

import at.lanrotix.app.service.local.FullEvaluationQuestInstanceAttempt
import at.lanrotix.app.ui.util.TimeFormatUtil

import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.ValueFormatter

import java.math.BigDecimal

private fun filterEvaluationDomainsForDisplay(domains: Set<String>): Set<String> {
    // Empty domain names are dropped so they get no axis.
    return domains.filter { it != "" }.toSet()
}

private fun makeDataset(context: Context,
                domains: List<String>,
                color: Int,
                scores: Map<String, BigDecimal>,
                attempt: FullEvaluationQuestInstanceAttempt): RadarDataSet {
    val entries = mutableListOf<RadarEntry>()
    for (evaluationDomain in domains)
        // getValue throws NoSuchElementException, so every domain passed in must have a score.
        entries.add(RadarEntry(scores.getValue(evaluationDomain).toFloat()))

    // a radar chart needs at least three axes
    while (entries.size < 3) {
        // For example, two domains give two scores plus one 0f entry.
        entries.add(RadarEntry(0f))
    }

    // The null label is replaced below by the attempt's time.
    val dataSet = RadarDataSet(entries, null)
    dataSet.color = color
    dataSet.fillColor = color
    dataSet.setDrawFilled(true)
    // Returning "" hides the number drawn at each point.
    dataSet.setValueFormatter(object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return ""
        }
    })

    // The legend shows when the attempt was made, which tells overlaid attempts apart.
    dataSet.label = TimeFormatUtil.coarseDateTimeFormatter(context).print(attempt.evaluationQuestInstanceAttempt.timestamp)

    return dataSet
}
