/*
 * Builds and maintains the navigation drawer of a BaseActivity and turns taps on its entries into
 * navigation, external links, feedback mail or logout. makeDrawer clears the slider, attaches an
 * account header whose profiles depend on whether an account is present, then appends menu entries
 * gated by the tenant feature set and the marketing flag. Every profile and item carries an
 * integer identifier from the companion counter, and both the item listener and the header
 * listener pass it to onDrawerItemClick. makeDrawer must store a non-null slider before
 * refreshDrawer or saveInstanceState is called. Logout first checks for unsynced lesson attempts
 * and may offer a sync instead.
 */
package at.lanrotix.app.ui.parts.home

import android.app.ProgressDialog
import android.os.Bundle
import at.lanrotix.app.R
import at.lanrotix.app.databinding.DialogInfoTwoButtonBinding
import at.lanrotix.app.entity.Account
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.event.EventFacade
import at.lanrotix.app.service.external.AuthService
import at.lanrotix.app.service.local.AccountService
import at.lanrotix.app.service.local.LessonAttemptService
import at.lanrotix.app.service.local.PortalService
import at.lanrotix.app.service.local.android.FeedbackMailService
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.service.tenant.TenantFeatureSet
import at.lanrotix.app.service.tenant.TenantService
import at.lanrotix.app.ui.parts.BaseActivity
import at.lanrotix.app.ui.util.Dispatcher
import at.lanrotix.app.ui.util.IntentUtil
import at.lanrotix.app.ui.util.MaterialDialogUtil
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.data.Maybe
import at.lanrotix.app.util.exhaustive
import at.lanrotix.app.util.logErrors
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.iconics.iconicsIcon
import com.mikepenz.materialdrawer.model.DividerDrawerItem
import com.mikepenz.materialdrawer.model.ProfileDrawerItem
import com.mikepenz.materialdrawer.model.ProfileSettingDrawerItem
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.iconRes
import com.mikepenz.materialdrawer.model.interfaces.nameRes
import com.mikepenz.materialdrawer.util.addItems
import com.mikepenz.materialdrawer.util.removeAllItems
import com.mikepenz.materialdrawer.widget.AccountHeaderView
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import com.trello.rxlifecycle.android.ActivityEvent

class DrawerManager(
        private val activity: BaseActivity,
        private val accountService: AccountService,
        private val portalService: PortalService,
        private val lessonAttemptService: LessonAttemptService,
        private val feedbackMailService: FeedbackMailService,
        private val authService: AuthService,
        private val eventFacade: EventFacade,
        private val analytics: Analytics,
        private val schedulers: Schedulers,
        private val tenantService: TenantService
) {

    /**
     * Stays null until makeDrawer receives a non-null slider; refreshDrawer throws on null and
     * saveInstanceState dereferences it with !!, so both depend on makeDrawer having run first.
     */
    private var drawer: MaterialDrawerSliderView? = null

    /**
     * The default argument is the stored slider, so a call without one rebuilds the current
     * drawer; if none was ever stored, the method only logs a warning and builds nothing.
     */
    fun makeDrawer(savedInstanceState: Bundle?, drawer: MaterialDrawerSliderView? = this.drawer) {

        if (drawer == null) {
            logger.warn("Drawer is currently null. Returning.")
            return
        }

        this.drawer = drawer
        // Clearing first matters because refreshDrawer calls this again on the same slider;
        // without it every rebuild would append a second copy of each entry.
        drawer.removeAllItems()
        // The library keeps identifiers as Long; they are narrowed back to Int, which is lossless
        // for the small counter values assigned in the companion object.
        drawer.onDrawerItemClickListener = { _, iDrawerItem, _ -> onDrawerItemClick(iDrawerItem.identifier.toInt()) }
        drawer.closeOnClick = true
        drawer.setSavedInstance(savedInstanceState)

        val header = AccountHeaderView(activity).apply {
            attachToSliderView(drawer)
            withSavedInstance(savedInstanceState)
            dividerBelowHeader = false
            setBackgroundResource(R.color.primary)

            // Header profiles (own profile, logout, login) go through the same dispatcher as the
            // list items, so their identifiers share one numbering.
            onAccountHeaderListener = { _, profile, _ -> onDrawerItemClick(profile.identifier.toInt()) }
        }

        // A present account yields a profile entry showing display name and identifier plus a
        // logout setting; an absent one yields only a login entry.
        val accountOpt = accountService.account
        if (accountOpt.isPresent()) {
            val account = accountOpt.get()

            val name = account.user.displayName
            val identifier = account.user.displayIdentifier

            val ownProfile = ProfileDrawerItem().apply {
                this.name = StringHolder(name)
                iconRes = R.drawable.person_24_with_background
                description = StringHolder(identifier)
                isNameShown = true
                this.identifier = DRAWER_PROFILE.toLong()
            }

            header.addProfiles(
                    ownProfile,
                    ProfileSettingDrawerItem().apply {
                        nameRes = R.string.action_logout
                        iconicsIcon = GoogleMaterial.Icon.gmd_remove
                        this.identifier = DRAWER_LOGOUT.toLong()
                    }
            )

        } else {
            // Without an account, the header's first line shows the login label, the second line
            // is hidden, and the login entry is inserted at index 0.
            header.apply {
                selectionSecondLineShown = false
                selectionFirstLine = activity.getString(R.string.loginaction)
                addProfile(
                        ProfileSettingDrawerItem().apply {
                            nameRes = R.string.loginaction
                            iconicsIcon = GoogleMaterial.Icon.gmd_login
                            this.identifier = DRAWER_LOGIN.toLong()
                        }, 0)
                alternativeProfileHeaderSwitching = false
            }
        }

        drawer.accountHeader = header

        // add configurable items, which are also sensitive to available features
        when (tenantService.tenantConfig.featureSet) {
            TenantFeatureSet.FULL -> drawer.addItems(
                    SecondaryDrawerItem().apply {
                        nameRes = R.string.drawer_author_portal
                        iconicsIcon = FontAwesome.Icon.faw_book
                        this.identifier = DRAWER_PORTAL_AUTHOR.toLong()
                        isSelectable = false
                    }
            )

            // PARTIAL adds nothing, so the author portal entry appears only for the FULL feature
            // set.
            TenantFeatureSet.PARTIAL -> {
            }
        }.exhaustive

        drawer.addItems(
                SecondaryDrawerItem().apply {
                    nameRes = R.string.drawer_teacher_portal
                    iconicsIcon = FontAwesome.Icon.faw_graduation_cap
                    this.identifier = DRAWER_PORTAL_TEACHER.toLong()
                    // Items are not selectable, so a tap runs its action without leaving the entry
                    // highlighted; the same applies to all the secondary items below.
                    isSelectable = false
                }
                ,
                DividerDrawerItem()
                ,
                SecondaryDrawerItem().apply {
                    nameRes = R.string.drawer_rate_use
                    iconicsIcon = FontAwesome.Icon.faw_star
                    this.identifier = DRAWER_RATE_US.toLong()
                    isSelectable = false
                }
        )
        // the follow-us entry is only shown if marketing is enabled
        val config = tenantService.tenantConfig

        // When the flag is set, the follow-us entry lands between rate-us and feedback, because
        // items are appended in call order.
        if (config.lanroTixMarketingEnabled) {
            drawer.addItems(
                    SecondaryDrawerItem().apply {
                        nameRes = R.string.drawer_follow_us
                        iconicsIcon = FontAwesome.Icon.faw_heart
                        this.identifier = DRAWER_FOLLOW_US.toLong()
                        isSelectable = false
                    }
            )
        }

        drawer.addItems(
                SecondaryDrawerItem().apply {
                    nameRes = R.string.drawer_feedback
                    iconicsIcon = FontAwesome.Icon.faw_bullhorn
                    this.identifier = DRAWER_FEEDBACK.toLong()
                    isSelectable = false
                }
                ,
                SecondaryDrawerItem().apply {
                    nameRes = R.string.helpaction
                    iconicsIcon = FontAwesome.Icon.faw_question
                    this.identifier = DRAWER_HELP.toLong()
                    isSelectable = false
                }
                ,
                SecondaryDrawerItem().apply {
                    nameRes = R.string.drawer_privacy
                    iconicsIcon = FontAwesome.Icon.faw_shield_alt
                    this.identifier = DRAWER_PRIVACY.toLong()
                    isSelectable = false
                }
                ,
                SecondaryDrawerItem().apply {
                    nameRes = R.string.drawer_about
                    iconicsIcon = FontAwesome.Icon.faw_info
                    this.identifier = DRAWER_ABOUT.toLong()
                    isSelectable = false
                }
                ,
                DividerDrawerItem()
                ,
                SecondaryDrawerItem().apply {
                    nameRes = R.string.drawer_settings
                    iconicsIcon = FontAwesome.Icon.faw_cog
                    this.identifier = DRAWER_SETTINGS.toLong()
                    isSelectable = false
                }
        )

        // Clears any selection the restored instance state may have carried over.
        drawer.setSelected(false)

    }

    /**
     * Rebuilds the drawer in place, for example after the signed-in account changes, by passing
     * the slider's current state through a fresh bundle into makeDrawer.
     */
    fun refreshDrawer() {
        if (this.drawer == null) {
            throw IllegalStateException("Drawer does not seem to have been initialised. Use makeDrawer first!")
        }

        val bundle = Bundle();
        this.drawer!!.saveInstanceState(bundle)
        this.makeDrawer(bundle, this.drawer!!)
    }

    /**
     * Throws NullPointerException if makeDrawer has not yet stored a slider.
     */
    fun saveInstanceState(outState: Bundle) {
        this.drawer!!.saveInstanceState(outState)
    }

    /**
     * Compares the identifier against the companion constants in turn; an identifier matching none
     * of them does nothing. Because it always returns false, the click is not reported as
     * consumed, so closeOnClick can close the drawer.
     */
    internal fun onDrawerItemClick(identifier: Int): Boolean {

        // Login and signup both end at the login home screen, login by way of showRegistration.
        if (identifier == DRAWER_LOGIN) {
            showRegistration()

        } else if (identifier == DRAWER_SIGNUP) {
            Dispatcher.showLoginHome(activity)

        } else if (identifier == DRAWER_LOGOUT) {
            tryLogout()

        } else if (identifier == DRAWER_SETTINGS) {
            Dispatcher.showSettings(activity)

        } else if (identifier == DRAWER_HELP) {
            IntentUtil.openUrl(activity, portalService.helpFaqUrl)

        } else if (identifier == DRAWER_FEEDBACK) {
            feedbackMailService.openFeedbackMail(activity)

        } else if (identifier == DRAWER_ABOUT) {
            Dispatcher.showAbout(activity)

        } else if (identifier == DRAWER_PRIVACY) {
            IntentUtil.openUrl(activity, activity.getString(R.string.privacy_url))

        } else if (identifier == DRAWER_PORTAL_AUTHOR) {
            IntentUtil.openUrl(activity, portalService.authorPortalUrl)

        } else if (identifier == DRAWER_PORTAL_TEACHER) {
            IntentUtil.openUrl(activity, portalService.teacherPortalUrl)

        } else if (identifier == DRAWER_RATE_US) {
            IntentUtil.openOwnStorePage(activity)

        } else if (identifier == DRAWER_FOLLOW_US) {
            Dispatcher.showFollowUs(activity)
        } else if (identifier == DRAWER_EDIT_PROFILE) {
            IntentUtil.openUrl(activity, portalService.profileUrl)
        } else if (identifier == DRAWER_PROFILE) {
            Dispatcher.showProfile(activity)
        }

        return false
    }

    private fun showRegistration() {
        // dispatch to signup entry
        Dispatcher.showLoginHome(activity)
    }

    private fun tryLogout() {

        // This identifier selects whose unsynced attempts are checked before signing out.
        val userId = accountService.identifier

        // check unsynced attempts
        if (!lessonAttemptService.getUnsyncedSyncableAttemptsByUser(userId).isEmpty()) {

            val dialogBundle = MaterialDialogUtil.infoDialogTwoButton(
                    activity,
                    activity.getString(R.string.logoutdialog_title),
                    activity.getString(R.string.logoutdialog_content))

            // The cast assumes infoDialogTwoButton returns this binding type and would throw
            // ClassCastException otherwise.
            val binding = dialogBundle.binding as DialogInfoTwoButtonBinding

            binding.buttonNegative.apply {
                setText(R.string.logoutdialog_negative)
                setOnClickListener {
                    // The negative button logs out regardless of the pending attempts.
                    forceLogout()
                    dialogBundle.dialog.dismiss()
                }
            }

            binding.buttonPositive.apply {
                setText(R.string.logoutdialog_positive)
                setOnClickListener {
                    // The positive button starts a full sync and leaves the user signed in;
                    // logging out then needs another tap.
                    eventFacade.triggerFullSync()
                    dialogBundle.dialog.dismiss()
                }
            }

        } else forceLogout()
    }

    /**
     * Shows a blocking progress dialog, runs the logout off the main thread, and dismisses the
     * dialog on either outcome.
     */
    private fun forceLogout() {

        val progressDialog = ProgressDialog.show(
                activity,
                activity.getString(R.string.logout_progress_title),
                activity.getString(R.string.logout_progress_text))

        authService.logoutUser()
                .compose(activity.bindUntilEvent<Maybe<Account>>(ActivityEvent.DESTROY))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .logErrors()
                .subscribe(
                        {
                            progressDialog.dismiss()
                        },
                        { error ->
                            progressDialog.dismiss()
                            // Failures are reported to analytics after the dialog is closed; no
                            // message is shown to the user here.
                            analytics.logException(error)
                        }
                )
    }

    companion object {
        private val logger = LoggerFactory.getLogger(DrawerManager::class.java)

        /**
         * Companion properties initialise in declaration order, so the constants below take 0
         * through 13: DRAWER_SETTINGS is 0, DRAWER_HELP is 1, and DRAWER_PROFILE is 13. Reordering
         * them changes the values, which stay unique because each call increments.
         */
        private var currentId: Int = 0
        /**
         * Post-increment returns the old value, so the first call yields 0 and the counter then
         * holds 1.
         */
        private fun  id(): Int = currentId++

        private val DRAWER_SETTINGS = id()
        private val DRAWER_HELP = id()
        private val DRAWER_FEEDBACK = id()
        private val DRAWER_PRIVACY = id()
        private val DRAWER_ABOUT = id()
        private val DRAWER_PORTAL_AUTHOR = id()
        private val DRAWER_PORTAL_TEACHER = id()
        private val DRAWER_RATE_US = id()
        private val DRAWER_FOLLOW_US = id()
        private val DRAWER_LOGIN = id()
        private val DRAWER_LOGOUT = id()
        private val DRAWER_SIGNUP = id()
        private val DRAWER_EDIT_PROFILE = id()
        private val DRAWER_PROFILE = id()
    }
}
