/*
 * Pins down small UI helpers with exact values. These cover how a frame is fitted into a target
 * rectangle and how nuts, scores and percentages are rounded and printed. They also cover how
 * periods are built and formatted, and how colours are measured, shifted and parsed from hex. The
 * last test shows how a regex filter vets each edit to a text. The one test that depends on the
 * device zone sets the default TimeZone and restores it in finally.
 */
package at.lanrotix.app.ui

import android.app.Application
import android.graphics.Color
import android.graphics.RectF
import android.text.InputFilter
import android.text.SpannableStringBuilder
import at.lanrotix.app.ui.AppStyleKit.ResizingBehavior
import at.lanrotix.app.ui.util.ColorUtil
import at.lanrotix.app.ui.util.FormatUtil
import at.lanrotix.app.ui.util.RegexInputFilter
import at.lanrotix.app.ui.util.TimeFormatUtil
import at.lanrotix.app.util.data.TimeRange
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Period
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UiFoundationRulesTest {

    /**
     * Read on each use, so it is always the application Robolectric set up for the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * resizingBehaviorApply writes its result into the fourth argument, here a fresh RectF.
     */
    private fun fitted(behavior: ResizingBehavior, rect: RectF, target: RectF) =
        RectF().also { AppStyleKit.resizingBehaviorApply(behavior, rect, target, it) }

    /**
     * Years, months and weeks stay zero, so these periods hold only days and smaller fields.
     */
    private fun period(d: Int, h: Int = 0, m: Int = 0, s: Int = 0, ms: Int = 0) = Period(0, 0, 0, d, h, m, s, ms)

    @Test
    fun resizingFitsFillsStretchesOrKeepsTheFrameCentredInTheTarget() {
        // A 2:1 frame meets a 200×200 target whose centre is (110,120). Fit scales by 2 to
        // 200×100, giving top 70. Fill scales by 4 to 400×200, giving left −90. Center keeps
        // 100×50 and spans 60..160 by 95..145.
        val rect = RectF(0f, 0f, 100f, 50f)
        val target = RectF(10f, 20f, 210f, 220f)

        assertEquals(RectF(10f, 70f, 210f, 170f), fitted(ResizingBehavior.AspectFit, rect, target))
        assertEquals(RectF(-90f, 20f, 310f, 220f), fitted(ResizingBehavior.AspectFill, rect, target))
        assertEquals(target, fitted(ResizingBehavior.Stretch, rect, target))
        assertEquals(RectF(60f, 95f, 160f, 145f), fitted(ResizingBehavior.Center, rect, target))
    }

    @Test
    fun resizingKeepsTheFrameForAnEmptyTarget() {
        val rect = RectF(0f, 0f, 100f, 50f)
        // A target of zero width leaves the frame unchanged under every behavior.
        for (behavior in ResizingBehavior.values()) {
            assertEquals(rect, fitted(behavior, rect, RectF(10f, 10f, 10f, 90f)))
        }
    }

    @Test
    fun nutsAndScoresKeepAtMostOneDecimalWithTheLocalesSeparator() {
        // Whole values print with no decimal, and 2.26 rounds to 2.3. No grouping separator
        // appears at 1234.5, and 7.04 drops to 7. The German locale prints a comma.
        assertEquals("2", FormatUtil.formatNuts(2f, Locale.US))
        assertEquals("2.3", FormatUtil.formatNuts(2.26f, Locale.US))
        assertEquals("1234.5", FormatUtil.formatNuts(1234.5f, Locale.US))
        assertEquals("2,3", FormatUtil.formatScore(2.26f, Locale.GERMANY))
        assertEquals("7", FormatUtil.formatScore(7.04f, Locale.GERMANY))
    }

    @Test
    fun evaluationScoreIsTheFractionAsARoundedWholePercentage() {
        // The fraction is scaled by 100 and rounded to a whole number; rounding, not cutting, is
        // what keeps 0.29f at 29.
        assertEquals("87", FormatUtil.formatEvaluationScore(0.87f, Locale.US))
        assertEquals("29", FormatUtil.formatEvaluationScore(0.29f, Locale.US)) // 0.29f is 0.28999...
        assertEquals("100", FormatUtil.formatEvaluationScore(1f, Locale.US))
        assertEquals("0", FormatUtil.formatEvaluationScore(0f, Locale.US))
    }

    @Test
    fun periodWithStandardDaysCountsWholeDaysInsteadOfWeeksAndMonths() {
        val start = DateTime(2024, 1, 10, 8, 0, DateTimeZone.UTC)
        // Forty days from 10 January cross into February, yet the period keeps 40 days rather than
        // a month and days. The smaller fields come through as given.
        val range = TimeRange(start, start.plusDays(40).plusHours(5).plusMinutes(6).plusSeconds(7).plusMillis(8))

        assertEquals(period(40, 5, 6, 7, 8), TimeFormatUtil.periodWithStandardDays(range))
        // Reversing the range negates every field.
        assertEquals(period(-40, -5, -6, -7, -8), TimeFormatUtil.periodWithStandardDays(range.reverse()))
    }

    @Test
    fun roundUpToDaysRoundsOnlyAPositiveRemainderUpToAWholeDay() {
        // One day and 4 hours becomes 2 days, and a single millisecond becomes 1 day. Weeks are
        // kept while the minute remainder adds a day. Whole days stay as they are, and a negative
        // remainder is left untouched.
        assertEquals(period(2), TimeFormatUtil.roundUpToDays(period(1, 4)))
        assertEquals(period(1), TimeFormatUtil.roundUpToDays(period(0, ms = 1)))
        assertEquals(Period.weeks(1).withDays(1), TimeFormatUtil.roundUpToDays(Period.weeks(1).withMinutes(1)))
        assertEquals(period(3), TimeFormatUtil.roundUpToDays(period(3)))
        assertEquals(period(0, -5, -1, -1, -1), TimeFormatUtil.roundUpToDays(period(0, -5, -1, -1, -1)))
    }

    @Test
    fun periodFormattersPrintTheirUnitsAndLeaveOutZeroFieldsAsDocumented() {
        // Unit words are localized with singular and plural, and each printed field ends in a
        // space. An empty period prints nothing.
        val long = TimeFormatUtil.dayAndHourLongFormatter(context)
        assertEquals("1 day 4 hours ", long.print(period(1, 4)))
        assertEquals("2 days 1 hour ", long.print(period(2, 1)))
        assertEquals("3 days ", long.print(period(3)))
        assertEquals("", long.print(period(0)))

        val dayHour = TimeFormatUtil.dayAndHourFormatter(context)
        // Zero days are left out.
        assertEquals("4h ", dayHour.print(period(0, 4)))
        assertEquals("", dayHour.print(period(0)))

        val hourMinute = TimeFormatUtil.hourMinuteFormatter(context)
        // Minutes always print, even 0, while zero hours are dropped.
        assertEquals("5h 0min ", hourMinute.print(period(0, 5)))
        assertEquals("20min ", hourMinute.print(period(0, 0, 20)))

        val dayHourMinute = TimeFormatUtil.dayHourMinuteFormatter(context)
        // Zero hours are skipped between days and minutes, and an all-zero period still prints
        // 0min.
        assertEquals("1d 5min ", dayHourMinute.print(period(1, 0, 5)))
        assertEquals("0min ", dayHourMinute.print(period(0)))

        assertEquals("1d 5h 20min 1s ", TimeFormatUtil.dayHourMinuteSecondFormatter(context).print(period(1, 5, 20, 1)))
    }

    @Test
    fun dateFormattersUseTheGivenOrDeviceZoneAndLocale() {
        // 23:30 UTC on 1 March is 00:30 on 2 March in Vienna, so the printed date moves to the
        // next day.
        val instant = DateTime(2024, 3, 1, 23, 30, DateTimeZone.UTC)
        val vienna = DateTimeZone.forID("Europe/Vienna")
        assertEquals("3/2/24, 12:30 AM", TimeFormatUtil.coarseDateTimeFormatter(vienna, Locale.US).print(instant))
        assertEquals("02.03.24", TimeFormatUtil.coarseDateFormatter(vienna, Locale.GERMANY).print(instant))

        // The default zone is swapped for the device-zone checks and put back in finally, so later
        // tests see the original.
        val before = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
            assertEquals(DateTimeZone.forID("Asia/Tokyo"), TimeFormatUtil.getLocalZone())
            // The coarse time formatter takes the device zone, where 23:30 UTC is 08:30 in Tokyo.
            assertEquals("8:30 AM", TimeFormatUtil.coarseTimeFormatter(context).print(instant))
        } finally {
            TimeZone.setDefault(before)
        }
    }

    @Test
    fun brightnessIsSrgbRelativeLuminance() {
        // Relative luminance weighs linearized channels by 0.2126, 0.7152 and 0.0722. A small
        // value like 10 falls in the linear segment, which gives 10/255/12.92.
        assertEquals(1f, ColorUtil.getBrightness(Color.WHITE), 1e-6f)
        assertEquals(0f, ColorUtil.getBrightness(Color.BLACK), 1e-6f)
        assertEquals(0.7152f, ColorUtil.getBrightness(Color.GREEN), 1e-6f)
        assertEquals(0.2159f, ColorUtil.getBrightness(Color.rgb(128, 128, 128)), 1e-4f)
        assertEquals(0.2126f * 10 / 255 / 12.92f, ColorUtil.getBrightness(Color.rgb(10, 0, 0)), 1e-7f)
    }

    @Test
    fun shiftingBlendsEachChannelLinearlyTruncatedAndOpaque() {
        // Alpha 128 is dropped. Whitening by 0.5 moves each channel halfway to 255 and truncates
        // (200→227, 100→177, 0→127). Darkening by 0.5 halves each channel.
        val orange = Color.argb(128, 200, 100, 0)
        assertEquals(Color.rgb(227, 177, 127), ColorUtil.whiten(orange, 0.5f))
        assertEquals(Color.rgb(100, 50, 0), ColorUtil.darken(orange, 0.5f))
        // A shift of 0 keeps the colour, made opaque, and a shift of 1 gives the target.
        assertEquals(Color.rgb(200, 100, 0), ColorUtil.shiftTo(orange, Color.BLUE, 0f))
        assertEquals(Color.BLUE, ColorUtil.shiftTo(orange, Color.BLUE, 1f))
    }

    @Test
    fun textColorIsTheOneWithMoreContrast() {
        // Bright yellow takes black text, and dark navy takes white.
        assertEquals(Color.BLACK, ColorUtil.textColorForBackground(Color.YELLOW))
        assertEquals(Color.WHITE, ColorUtil.textColorForBackground(Color.rgb(0, 0, 128)))
    }

    @Test
    fun shiftHueTurnsByFractionsOfACircleAndWrapsIntoZeroTo360() {
        // Yellow sits at hue 60°. A quarter turn back wraps to 330, 2.25 turns forward lands on
        // 150, and a whole turn leaves red unchanged.
        assertEquals(ColorUtil.fromHsv(330f, 1f, 1f), ColorUtil.shiftHue(Color.YELLOW, -0.25f))
        assertEquals(ColorUtil.fromHsv(150f, 1f, 1f), ColorUtil.shiftHue(Color.YELLOW, 2.25f))
        assertEquals(Color.RED, ColorUtil.shiftHue(Color.RED, -1f))
        // Both the hue shift and the HSV round trip return an opaque colour, dropping alpha 64.
        val translucent = Color.argb(64, 12, 34, 56)
        assertEquals(Color.rgb(12, 34, 56), ColorUtil.shiftHue(translucent, 0f))
        assertEquals(Color.rgb(12, 34, 56), ColorUtil.toHsv(translucent).toColorInt())
    }

    @Test
    fun hexStringsNeedAHashAndSixOrEightHexDigits() {
        // Six digits get alpha FF, eight digits are read alpha first, and an alpha of 00 is kept.
        assertEquals(0xFFFF8000.toInt(), ColorUtil.parseHexString("#ff8000").get())
        assertEquals(0x80FF8000.toInt(), ColorUtil.parseHexString("#80FF8000").get())
        assertEquals(0x00FF8000, ColorUtil.parseHexString("#00FF8000").get())
        // Rejected inputs: no hash, no digits, three or seven digits, a sign, letters beyond F,
        // and more digits than an int holds.
        for (bad in listOf("FF8000", "#", "#FFF", "#FF80000", "#+F8000", "#-F8000", "#GG8000", "#1FFFFFFFFFFFFFFFF")) {
            assertTrue(bad, ColorUtil.parseHexString(bad).isAbsent())
        }
    }

    @Test
    fun regexFilterKeepsAnEditOnlyIfTheWholeResultMatches() {
        // Each edit is kept only if the whole resulting text still matches 1 to 3 digits.
        val text = SpannableStringBuilder("12").apply { filters = arrayOf<InputFilter>(RegexInputFilter(Regex("\\d{1,3}"))) }

        // Appending 3 reaches three digits, so the 4 is refused, and so are the non-digit x edits.
        text.append("3")
        text.append("4")
        text.insert(0, "x")
        text.replace(0, 1, "x") // a rejected replacement keeps the selected text
        assertEquals("123", text.toString())
        // Replacing with 9 is accepted. Only the source range 2..3 of "ab7cd", the "7", is
        // inserted, so the text becomes 973.
        text.replace(0, 1, "9")
        text.replace(1, 2, "ab7cd", 2, 3)
        assertEquals("973", text.toString())
        // Deleting the middle 7 leaves 93, which still matches.
        text.delete(1, 2)
        text.delete(0, 2) // the empty text does not match, so the last digit stays
        assertEquals("93", text.toString())
    }
}
