/*
 * Checks entity rules under Robolectric with a bare Application, so the app's own start-up does
 * not run. The tests cover how a lesson's status is derived from its attempts, how keys compare,
 * how store filters sort and match by name, and how a nested key survives a Parcel round trip.
 */
package at.lanrotix.app.entity

import org.robolectric.annotation.Config
import android.app.Application
import android.os.Parcel
import at.lanrotix.app.entity.category.Category
import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.course.CourseStatus
import at.lanrotix.app.entity.lesson.Lesson
import at.lanrotix.app.entity.lesson.LessonAttempt
import at.lanrotix.app.entity.lesson.LessonStudentStatus
import at.lanrotix.app.entity.lesson.LessonStudentStatus.State
import at.lanrotix.app.entity.question.Answer
import at.lanrotix.app.entity.question.Block
import at.lanrotix.app.util.data.Maybe
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EntityRulesTest {

    private val lessonKey = Lesson.Key(7L, 70L, Category.Key(3L, 30L, Course.Key(1L, 10L)))
    private val start = DateTime(2024, 3, 1, 8, 0)

    /**
     * Builds an attempt a given number of hours after the fixed start, with the given state and
     * both optional values absent.
     */
    private fun attempt(hoursAfterStart: Int, state: State) =
        LessonAttempt(LessonAttempt.Key(null, lessonKey), start.plusHours(hoursAfterStart), false, state,
            Maybe.absent(), Maybe.absent())

    @Test
    fun lessonStatusCountsTheWaitFromTheFirstAttemptOfTheLatestState() {
        // With attempts at +30h SILVER, +0h BRONZE and +5h SILVER, the state is SILVER, and the
        // wait counts from +5h, the first SILVER attempt, rather than from +30h or from list
        // order.
        val status = LessonStudentStatus.fromAttempts(listOf(
            attempt(30, State.SILVER), attempt(0, State.BRONZE), attempt(5, State.SILVER)))

        assertEquals(State.SILVER, status.getState(start))
        assertEquals(start.plusHours(5), status.stateFirstCompleted)
        assertFalse(status.isReadyToRepeat(start.plusHours(5).plusDays(3).minusMinutes(1)))
        // The lesson becomes ready exactly three days after +5h, and not one minute earlier.
        assertTrue(status.isReadyToRepeat(start.plusHours(5).plusDays(3)))
    }

    @Test
    fun lessonWithoutAttemptsIsNoneAndAlwaysReady() {
        val status = LessonStudentStatus.fromAttempts(emptyList())

        assertEquals(State.NONE, status.getState(start))
        assertTrue(status.isReadyToRepeat(start))
        assertTrue(status.earliestTimeToRepeat().isAbsent())
    }

    @Test
    fun keysAreEqualOnlyWithinTheirOwnClass() {
        assertEquals(Answer.Key(5), Answer.Key(5))
        // The same number in two key classes does not make the keys equal.
        assertNotEquals(Answer.Key(5) as Any, Block.Key(5) as Any)
        assertEquals(CourseStatus.Key(2), CourseStatus.Key(2))
        // Course keys that differ only in their first value are not equal.
        assertNotEquals(Course.Key(1, 10), Course.Key(2, 10))
    }

    @Test
    fun storeFiltersSortNumbersFirstAndByValue() {
        fun filter(key: String) = StoreFilter(StoreFilter.Key(null), key, key, "grade", false)

        // Numeric keys come first and sort by value, so 2 comes before 10 rather than after it as
        // text would put it; the non-numeric key comes last.
        assertEquals(listOf("2", "10", "abc"), listOf(filter("abc"), filter("10"), filter("2")).sorted().map { it.filterKey })
        // Matches even though the key, the second, fourth and fifth values all differ, and the
        // third values differ only in letter case.
        assertTrue(filter("x").equalsByName(StoreFilter(StoreFilter.Key(1), "y", "X", "type", true)))
    }

    @Test
    fun keysSurviveAParcelRoundTrip() {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(lessonKey, 0)
        // Rewinds the parcel so that the read starts at the written key.
        parcel.setDataPosition(0)

        val read = parcel.readParcelable<Lesson.Key>(Lesson.Key::class.java.classLoader)!!

        assertEquals(lessonKey, read)
        assertEquals(lessonKey.categoryKey.courseKey, read.categoryKey.courseKey)
        parcel.recycle()
    }
}
