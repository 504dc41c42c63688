/*
 * Plain JUnit checks, with no Robolectric, of the small data helpers: a two-way map whose inverse
 * writes through, a builder-made immutable two-way map, signed time ranges, comparisons across
 * Comparable types, and wrapping an integer into bounds.
 */
package at.lanrotix.app.util

import at.lanrotix.app.util.data.BiMap
import at.lanrotix.app.util.data.ImmutableBiMap
import at.lanrotix.app.util.data.TimeRange
import at.lanrotix.app.util.data.intoRange
import org.joda.time.DateTime
import org.joda.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DataStructuresTest {

    @Test
    fun biMapKeepsPairsOneToOneAndItsInverseIsLive() {
        val pairing = BiMap<String, Int>()
        pairing["a"] = 1
        pairing["b"] = 2
        pairing["c"] = 1 // takes value 1 away from "a"

        assertNull(pairing["a"])
        assertEquals("c", pairing.inverse()[1])
        // A size of 2 shows that "a" was removed rather than kept with no value.
        assertEquals(2, pairing.size)

        // Removing through the inverse also removes the forward pair "b" to 2.
        pairing.inverse().remove(2)
        assertFalse(pairing.containsKey("b"))
        assertEquals(mapOf("c" to 1), pairing.freeze())
    }

    @Test
    fun immutableBiMapLooksUpBothWays() {
        val map = ImmutableBiMap.Builder<String, String>().put("CLASS", "class").put("STORE", "store").build()

        assertEquals("STORE", map.inverse()["store"])
        // The inverse is keyed by values only, so a forward key is not found there.
        assertNull(map.inverse()["STORE"])
    }

    @Test
    fun timeRangeSignFollowsTheOrderOfItsEnds() {
        val start = DateTime(2024, 1, 1, 12, 0)
        val range = TimeRange(start, start.plusHours(3))

        assertTrue(range.isPositive())
        assertTrue(range.reverse().isNegative())
        assertEquals(Duration.standardHours(-3), range.reverse().toDuration())
        // A range whose ends are equal is neither positive nor negative.
        assertFalse(TimeRange(start, start).isPositive() || TimeRange(start, start).isNegative())
    }

    @Test
    fun comparationUtilComparesAcrossComparableTypes() {
        assertTrue(ComparationUtil.less(Duration.standardMinutes(1), Duration.standardHours(1)))
        assertTrue(ComparationUtil.greaterOrEqual(Duration.standardHours(1), Duration.standardMinutes(60)))
        // One day and 24 standard hours compare equal.
        assertTrue(Duration.standardDays(1) comparableEqualTo Duration.standardHours(24))
    }

    @Test
    fun intoRangeWrapsAroundTheBounds() {
        assertEquals(10, 10.intoRange(5, 20))
        // Values outside the bounds wrap to the other end: 21 is one past 20 and gives 5, and 4 is
        // one below 5 and gives 20.
        assertEquals(5, 21.intoRange(5, 20))
        assertEquals(20, 4.intoRange(5, 20))
    }
}
