/*
 * Robolectric tests check both logout paths: the profile screen reached from the drawer header,
 * and the header's own logout entry. Before each test, a fresh nickname user is registered and
 * logged in, the intro step is marked done and the launcher activity is started. Each test then
 * builds HomeActivity from the next started intent. The header is found by a view-tree search, and
 * its listener is invoked directly with a chosen profile item. Logout is asynchronous, so both
 * tests poll with ScreenSteps.await.
 */
package at.lanrotix.app.ui.parts.registration

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import at.lanrotix.app.AppTest
import at.lanrotix.app.AppTestRunner
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.service.external.api.entity.ApiMiscInformation
import at.lanrotix.app.service.external.api.entity.ApiRegistration
import at.lanrotix.app.service.external.api.entity.ApiRegistrationMethod
import at.lanrotix.app.service.external.api.entity.ApiUserNicknameCredentials
import at.lanrotix.app.service.versioning.UpgradeAction
import at.lanrotix.app.ui.parts.ScreenSteps.await
import at.lanrotix.app.ui.parts.ScreenSteps.next
import at.lanrotix.app.ui.parts.home.HomeActivity
import at.lanrotix.app.ui.parts.profile.ProfileActivity
import com.mikepenz.materialdrawer.widget.AccountHeaderView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Log out from the profile screen and from the drawer's account header. */
@RunWith(AppTestRunner::class)
class LogoutJobsTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each check reads the account service from the current component.
     */
    private val accounts get() = SquirrelApplication.component.accountService()

    /**
     * Builds whichever activity class the intent's component names, runs setup and drains the main
     * looper. The unchecked cast trusts the caller's type argument, and the !! fails for intents
     * without a component.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        (Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get())
            .also { shadowOf(Looper.getMainLooper()).idle() }

    /** A fresh nickname user, logged in as the code login page does; the launcher then opens home. */
    @Before
    fun loginFreshUserAndOpenHome() {
        val auth = SquirrelApplication.component.authService()
        // The "Out" prefix lets the first test pick its own profile from the header's list.
        val method = ApiRegistrationMethod.RegularWithNickname(ApiUserNicknameCredentials("Out" + System.nanoTime() % 100000))
        val user = auth.registerUser(ApiRegistration(method, null, null, ApiMiscInformation("de"))).toBlocking().first().forceLeft()
        auth.loginUser(auth.authenticateUserByCode(user.authenticationCode!!).toBlocking().first().forceLeft())
        // SHOW_INTRO is marked done before launch, so the launcher's intro step counts as handled.
        SquirrelApplication.component.versionManager().setActionDone(UpgradeAction.SHOW_INTRO)
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The launcher activity is resolved from MAIN/LAUNCHER within this package, and the first
        // match is used.
        open<Activity>(main.setClassName(app, app.packageManager.queryIntentActivities(main, 0).first().activityInfo.name))
    }

    /**
     * A depth-first pre-order search that returns the first view of the given class, or null if
     * the tree holds none.
     */
    private fun <T : View> find(v: View, cls: Class<T>): T? {
        if (cls.isInstance(v)) return cls.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), cls)?.let { return it }
        return null
    }

    @Test
    fun drawerHeaderProfileOpensProfileWhoseLogoutEndsTheSession() {
        val home = open<HomeActivity>(next())
        val header = find(home.window.decorView, AccountHeaderView::class.java)!!
        val own = header.profiles!!.first { it.name?.textString.toString().startsWith("Out") }
        // Calls the header's listener directly with the own profile item, as a tap would, and then
        // expects a ProfileActivity intent.
        header.onAccountHeaderListener!!.invoke(header, own, true)
        val profileIntent = next()
        assertEquals(ProfileActivity::class.java.name, profileIntent.component!!.className)

        val profile = open<ProfileActivity>(profileIntent)
        profile.findViewById<View>(R.id.fragment_profile_logout).performClick()
        await("logout") { profile.isFinishing }
        assertTrue(accounts.account.orNull() == null)
    }

    @Test
    fun drawerLogoutEndsTheSessionAndHeaderOffersLogin() {
        val home = open<HomeActivity>(next())
        val header = find(home.window.decorView, AccountHeaderView::class.java)!!
        // The logout entry is a header profile item whose name is the logout string resource.
        val logout = header.profiles!!.first { it.name?.textRes == R.string.action_logout }
        header.onAccountHeaderListener!!.invoke(header, logout, false)
        await("logout") { accounts.account.orNull() == null }
        // The header is looked up again on every poll, and the test waits until the drawer lists a
        // login item in place of the account.
        await("drawer refresh") {
            find(home.window.decorView, AccountHeaderView::class.java)!!.profiles!!.any { it.name?.textRes == R.string.loginaction }
        }
    }
}
