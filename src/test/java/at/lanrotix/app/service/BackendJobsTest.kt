/*
 * Runs login, full sync, upsync and voucher redemption through the app's real services, which it
 * takes from the application's component, against a test server with known accounts, courses and
 * vouchers. Each test logs in first, either with a fixed recovery code or as a freshly registered
 * nickname user, because sync, course activation and vouchers all act for the stored account.
 * RxJava observables are turned into plain values with toBlocking. Two-sided results are unpacked
 * with forceLeft for success and forceRight for the error side. Services the component does not
 * expose are found by reflection: the helper picks the first declared method with no parameters
 * whose return type is the wanted class.
 */
package at.lanrotix.app.service

import at.lanrotix.app.AppTest
import at.lanrotix.app.AppTestRunner
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.entity.Account
import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.service.entity.ApiError
import at.lanrotix.app.service.entity.LoginError
import at.lanrotix.app.service.event.entity.SyncStateEvent
import at.lanrotix.app.service.external.ExternalCourseService
import at.lanrotix.app.service.external.LeaderboardService
import at.lanrotix.app.service.external.SyncService
import at.lanrotix.app.service.external.VoucherService
import at.lanrotix.app.service.external.api.entity.ApiMiscInformation
import at.lanrotix.app.service.external.api.entity.ApiRegistration
import at.lanrotix.app.service.external.api.entity.ApiRegistrationMethod
import at.lanrotix.app.service.external.api.entity.ApiUserNicknameCredentials
import at.lanrotix.app.service.external.api.entity.ApiVoucherRedemptionResult
import at.lanrotix.app.service.entity.TransientQuestionState
import at.lanrotix.app.service.local.LessonAttemptService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.TimeUnit

/**
 * The backend jobs through the app's own services, as its Dagger component joins them, against the
 * stand-in server: login by recovery code, the full sync into the database, a lesson attempt
 * upsynced onto the leaderboard, and voucher redemption.
 */
@RunWith(AppTestRunner::class)
class BackendJobsTest : AppTest() {

    /**
     * This is a getter, so every access reads the component the application holds at that moment.
     */
    private val component get() = SquirrelApplication.component
    private val auth get() = component.authService()

    /** A service the component builds but does not expose (VoucherService, LeaderboardService, ...). */
    private inline fun <reified T> service(): T = component.javaClass.declaredMethods
        .first { it.parameterCount == 0 && it.returnType == T::class.java }
        .apply { isAccessible = true }.invoke(component) as T

    /** As the login pages do: authenticate by code, then store the account. */
    private fun login(code: String): Account =
        auth.authenticateUserByCode(code).toBlocking().first().forceLeft().also { auth.loginUser(it) }

    /** A new nickname user, logged in with the recovery code the registration hands out. */
    private fun loginNewUser(): Account {
        // nanoTime modulo 100000 gives a suffix of at most five digits. For example, 123456789
        // gives Tester56789, so repeated runs against the same server rarely reuse a nickname.
        val method = ApiRegistrationMethod.RegularWithNickname(ApiUserNicknameCredentials("Tester" + System.nanoTime() % 100000))
        // forceLeft takes the registered user from the success side, and its authentication code
        // is then used to log in.
        val user = auth.registerUser(ApiRegistration(method, null, null, ApiMiscInformation("de"))).toBlocking().first().forceLeft()
        // The !! fails the test if registration handed out no code.
        return login(user.authenticationCode!!)
    }

    private fun fullSync() {
        // last() blocks until the final event of the sync. The timeout turns a sync that runs
        // longer than 60 seconds into an error instead of letting it block the test.
        val last = component.eventFacade().triggerFullSync().timeout(60, TimeUnit.SECONDS).toBlocking().last()
        // When the last event is Failed, its reason goes into the assertion message; otherwise the
        // message shows null.
        assertTrue("full sync: ${(last as? SyncStateEvent.Failed)?.reason}", last is SyncStateEvent.Succeeded)
    }

    @Test
    fun loginByRecoveryCode() {
        // The fixed code belongs to an existing server account whose nickname is checked next.
        val account = login("lena-2b2b-0001")
        assertEquals("Lena", account.user.nickname)
        // loginUser stored the account, so the account service now returns the very same one and
        // reports it as authenticated.
        assertEquals(account, component.accountService().account.orNull())
        assertTrue(component.accountService().isAuthenticated)

        // An unknown code of the same shape comes back on the error side rather than as an
        // exception.
        val wrong = auth.authenticateUserByCode("lena-0000-0000").toBlocking().first()
        assertEquals(LoginError.INVALID_AUTHENTICATION_CODE, wrong.forceRight())
    }

    @Test
    fun fullSyncStoresTheClassCourse() {
        login("lena-2b2b-0001")
        fullSync()

        // Remote id 1001 is the account's class course. After the sync it is in the local
        // database.
        val course = component.courseService().findByRemoteId(1001)
        assertEquals("Mathematik 2", course.title)
        val chapters = component.categoryDAO().findByParent(course)
        val lessons = chapters.flatMap { component.lessonDAO().findByParent(it) }
        // The course has two chapters with two lessons each. The lessons, flattened in chapter
        // order, hold 3, 3, 3 and 2 questions.
        assertEquals(listOf(2, 2), chapters.map { component.lessonDAO().findByParent(it).size })
        assertEquals(listOf(3, 3, 3, 2), lessons.map { component.questionDAO().findByParent(it).size })
    }

    @Test
    fun upsyncedAttemptCountsOnTheLeaderboard() {
        // A fresh user is used so that its score starts at zero, and any gain can only come from
        // this test's attempt.
        val account = loginNewUser()
        // Joins the class by its code; isLeft means that joining succeeded.
        val joined = service<ExternalCourseService>().activateCourse("MATH-2B").toBlocking().first()
        assertTrue("joined: $joined", joined.isLeft)
        fullSync()
        val leaderboards = service<LeaderboardService>()
        assertEquals(0f, leaderboards.getLeaderboard(1001).toBlocking().first().ownPosition.score)

        // The end of a lesson: every question answered right at the first try.
        val course: Course = component.courseService().findByRemoteId(1001)
        // Takes the first lesson of the first chapter.
        val lesson = component.lessonDAO().findByParent(component.categoryDAO().findByParent(course).first()).first()
        // The keys are question ids, and every question gets the same state.
        val states = component.questionDAO().findByParent(lesson).associate { it.id!! to TransientQuestionState(1, true) }
        service<LessonAttemptService>().createAttempt(lesson, states)
        // The attempt exists only locally until upsync sends it. last() waits for the upsync to
        // end.
        val upsync = service<SyncService>().upsync().toBlocking().last()
        assertTrue("upsync: $upsync", upsync.isLeft)

        // The leaderboard is read again after the upsync, and its own position must now hold the
        // user's nickname and a score above zero.
        val own = leaderboards.getLeaderboard(1001).toBlocking().first().ownPosition
        assertEquals(account.user.nickname, own.name)
        assertTrue("score ${own.score}", own.score > 0f)
    }

    @Test
    fun redeemVouchers() {
        loginNewUser()
        val vouchers = service<VoucherService>()

        // A valid code returns a StudentCourse result whose class course id is 2001. The 13 is
        // passed as the test gives it.
        val valid = vouchers.redeem("PHYS-GUTSCHEIN", 13).toBlocking().first().forceLeft()
        assertEquals(2001L, (valid as ApiVoucherRedemptionResult.StudentCourse).classCourse.id)

        val expired = vouchers.redeem("PHYS-ABGELAUFEN", 13).toBlocking().first().forceRight()
        // An expired code comes back on the error side as an application error whose only reason
        // is voucher_expired.
        assertEquals(listOf("voucher_expired"), (expired as ApiError.Application).apiException.errors.map { it.reason })
    }
}
