/*
 * Hosts the home screen, which has a drawer, a toolbar and a bottom navigation bar whose selection
 * swaps one fragment into the container. Intent extras pick the starting tab and an optional class
 * code. They are applied in onCreate and on each new intent by setting the navigation selection,
 * whose listener builds and shows the fragment. Course-list fragments send their actions back
 * through observables bound to the activity's lifetime. The activity listens on the update bus
 * from onCreate until onDestroy and shows a blocking dialog when an update is mandatory.
 */
package at.lanrotix.app.ui.parts.home

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.databinding.ActivityHomeBinding
import at.lanrotix.app.service.event.entity.UpdateAvailableEvent
import at.lanrotix.app.service.external.AuthService
import at.lanrotix.app.service.local.AccountService
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.service.tenant.TenantService
import at.lanrotix.app.service.versioning.UpgradeAction
import at.lanrotix.app.service.versioning.VersionManager
import at.lanrotix.app.ui.parts.BaseActivity
import at.lanrotix.app.ui.parts.courseadd.CourseAddFragmentBuilder
import at.lanrotix.app.ui.parts.courselist.CourseListAction
import at.lanrotix.app.ui.parts.courselist.CourseListFragmentBuilder
import at.lanrotix.app.ui.parts.courselist.CourseListView
import at.lanrotix.app.ui.parts.store.StoreFragmentBuilder
import at.lanrotix.app.ui.util.Dispatcher
import at.lanrotix.app.ui.util.IntentUtil
import at.lanrotix.app.ui.util.UIColorUtil
import at.lanrotix.app.util.LoggerFactory

import co.mobiwise.materialintro.shape.Focus
import co.mobiwise.materialintro.shape.FocusGravity
import co.mobiwise.materialintro.view.MaterialIntroView

import com.afollestad.materialdialogs.MaterialDialog
import com.trello.rxlifecycle.android.ActivityEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity : BaseActivity() {

    private val logger = LoggerFactory.getLogger(HomeActivity::class.java)

    /**
     * Each value maps to one bottom navigation item in showTab, and it travels in EXTRA_ACTIVE_TAB
     * as a serializable extra.
     */
    enum class Tab {
        COURSES,
        ARCHIVED,
        COURSE_ADD,
        STORE
    }

    companion object {
        /**
         * Usage id given to MaterialIntroView for the store tutorial.
         */
        private const val TUTORIAL_STORE_ID = "tutorial_store"
        const val EXTRA_CLASS_CODE = "class_code"
        const val EXTRA_ACTIVE_TAB = "active_tab"
    }

    /**
     * These services are assigned in inject, and onCreate reads them only after super.onCreate has
     * run.
     */
    internal lateinit var accountService: AccountService
    internal lateinit var drawerManager: DrawerManager
    internal lateinit var versionManager: VersionManager
    internal lateinit var updateBus: EventBus
    internal lateinit var tenantService: TenantService
    internal lateinit var authService: AuthService
    internal lateinit var schedulers: Schedulers
    /**
     * Inflated at the very start of onCreate, before super.onCreate, so getBindingRoot can return
     * a view from then on.
     */
    private lateinit var binding: ActivityHomeBinding

    /**
     * The last fragment passed to setFragment, and onActivityResult forwards results to it.
     */
    private var activeFragment: Fragment? = null

    /**
     * Used once by showCourseAdd and then cleared, so later visits to the add tab start without a
     * code.
     */
    private var initialClassCode: String? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The drawer writes its state here, and onRestoreInstanceState hands that state back to
        // makeDrawer.
        drawerManager.saveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityHomeBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)

        // The subscriber is sticky, so an update event posted before this registration is
        // delivered right away.
        updateBus.register(this)

        drawerManager.makeDrawer(savedInstanceState, binding.slider)

        binding.toolbarInclude.toolbar.setNavigationIcon(R.drawable.ic_menu_hamburger)
        binding.toolbarInclude.toolbar.setNavigationOnClickListener {
            binding.root.open()
        }

        // The store item's visibility is fixed here from the tenant config.
        binding.activityHomeBottomNavigation.menu.findItem(R.id.action_home_store).setVisible(storeEnabled())
        // Returning true marks the tapped item as selected, while an unknown id returns false and
        // leaves the selection unchanged.
        binding.activityHomeBottomNavigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.action_home_archived -> showArchived()
                R.id.action_home_courses -> showActive()
                R.id.action_home_scan -> showCourseAdd()
                R.id.action_home_store -> showStore()
                else -> return@setOnNavigationItemSelectedListener false
            }
            true
        }

        // Rebuilds the drawer on the main thread for each account emission until the activity is
        // destroyed.
        accountService.accountRx
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(schedulers.mainThread())
                .subscribe {
                    drawerManager.refreshDrawer()
                }

        // Runs last, so that the navigation listener it triggers is already installed.
        applyIntent()
    }

    private fun applyIntent() {
        // Without extras the class code is null and the tab is COURSES, while a code with tab
        // COURSE_ADD reaches showCourseAdd through the listener.
        initialClassCode = if (intent.hasExtra(EXTRA_CLASS_CODE)) intent.getSerializableExtra(EXTRA_CLASS_CODE) as String else null
        val activeTab = if (intent.hasExtra(EXTRA_ACTIVE_TAB)) intent.getSerializableExtra(EXTRA_ACTIVE_TAB) as Tab else Tab.COURSES
        showTab(activeTab)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The intent is replaced first, so applyIntent reads the new extras instead of those of
        // the intent that created the activity.
        setIntent(intent)

        applyIntent()
    }

    override fun onStart() {
        super.onStart()

        // Refreshes the drawer on every start, including a return from another screen.
        drawerManager.refreshDrawer()
    }

    override fun onResume() {
        super.onResume()

        showTutorialIfNeeded()

        UIColorUtil.setNavbarColor(this, ContextCompat.getColor(this, R.color.background_material), UIColorUtil.ICONS_DARK)
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, matching the register call in onCreate.
        updateBus.unregister(this)
        super.onDestroy()
    }

    override fun inject(component: ApplicationComponent) {
        component.homeComponent(HomeModule(this)).inject(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Do nothing
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Rebuilds the drawer from the restored bundle, this time without passing the slider.
        drawerManager.makeDrawer(savedInstanceState)
    }

    override fun getLayout(): Int {
        return R.layout.activity_home
    }

    override fun getBindingRoot(): View {
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Relies on a tab fragment being set, which applyIntent already does during onCreate.
        activeFragment!!.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onUpdateAvailable(updateAvailableEvent: UpdateAvailableEvent) {
        logger.debug("Got update event: $updateAvailableEvent")

        val updateInfo = updateAvailableEvent.updateInfo

        // Only mandatory updates show a dialog, and all other update events are only logged.
        if (updateInfo.mustUpdate) {
            // Because it cannot be cancelled and does not dismiss itself, the dialog stays up
            // after the update tap opens the store page and keeps blocking the screen.
            MaterialDialog(this)
                    .title(R.string.update_dialog_title)
                    .message(text = updateInfo.message)
                    .positiveButton(R.string.update_dialog_action_update) { d ->
                        IntentUtil.openOwnStorePage(this)
                    }
                    .cancelable(false)
                    .noAutoDismiss()
                    .show()
        }
    }

    private fun showTutorialIfNeeded() {
        // The tutorial runs at most once, because the action is marked done right after it is
        // shown, and it runs only when the store tab is visible.
        if (versionManager.isActionReady(UpgradeAction.SHOW_STORE_TUTORIAL) && storeEnabled()) {
            val target = findViewById<View>(R.id.action_home_store)
            MaterialIntroView.Builder(this)
                    .dismissOnTouch(true)
                    .enableDotAnimation(false)
                    .setFocusGravity(FocusGravity.CENTER)
                    .setFocusType(Focus.MINIMUM)
                    .setDelayMillis(500)
                    .enableFadeAnimation(true)
                    .performClick(true)
                    .setInfoText(getString(R.string.tutorial_store_message))
                    .setTarget(target)
                    .setUsageId(TUTORIAL_STORE_ID)
                    .show()
            versionManager.setActionDone(UpgradeAction.SHOW_STORE_TUTORIAL)
        }
    }

    private fun showTab(tab: Tab) {
        val target = when (tab) {
            Tab.COURSES -> R.id.action_home_courses
            Tab.ARCHIVED -> R.id.action_home_archived
            Tab.COURSE_ADD -> R.id.action_home_scan
            Tab.STORE -> R.id.action_home_store
        }
        // Setting the selected id goes through the navigation listener, which builds and shows the
        // matching fragment.
        binding.activityHomeBottomNavigation.selectedItemId = target
    }

    private fun showActive() {
        // Each visit builds a new fragment and a new subscription, and that subscription lasts
        // until the activity is destroyed, not until the fragment is replaced.
        val f = CourseListFragmentBuilder(CourseListView.DisplayType.ACTIVE).build()
        f.actionObservable
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe { action -> onCourseListAction(action) }
        setFragment(f)
        getToolbar().ifPresent { t -> t.title = getString(R.string.action_home_courses) }
    }

    private fun showArchived() {
        val f = CourseListFragmentBuilder(CourseListView.DisplayType.ARCHIVED).build()
        f.actionObservable
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe { action -> onCourseListAction(action) }
        setFragment(f)
        getToolbar().ifPresent { t -> t.title = getString(R.string.action_home_archived) }
    }

    private fun showStore() {
        val f = StoreFragmentBuilder().build()
        // The store fragment is given the activity's container layout.
        f.parentConstraintLayout = binding.container
        setFragment(f)
        getToolbar().ifPresent { t -> t.title = getString(R.string.action_home_store) }
    }

    private fun showCourseAdd() {
        val builder = CourseAddFragmentBuilder()
        // The code is copied into the builder and cleared, so only the first course-add fragment
        // receives it.
        if (initialClassCode != null) {
            builder.initialClassCode(initialClassCode!!)
            initialClassCode = null
        }
        val f = builder.build()
        setFragment(f)
        getToolbar().ifPresent { t -> t.title = getString(R.string.action_home_registration_code) }
    }

    private fun setFragment(f: Fragment) {
        activeFragment = f
        // Replaces the container's content with a fade animation, and the commit itself runs
        // asynchronously.
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.home_fade_in, R.anim.home_fade_out)
                .replace(R.id.fragment_container, f)
                .commit()
    }

    private fun onCourseListAction(action: CourseListAction) {
        if (action is CourseListAction.OpenCourse) {
            // Requires the opened course to have a non-null id.
            Dispatcher.showCourse(this, action.course.course.id!!)
        } else if (action is CourseListAction.OpenStore) {
            // The store is opened by selecting its navigation item, which runs showStore through
            // the listener.
            binding.activityHomeBottomNavigation.selectedItemId = R.id.action_home_store
        }
    }

    /**
     * Read when the menu is built and again on each resume for the tutorial check.
     */
    private fun storeEnabled() = tenantService.tenantConfig.iapsEnabled
}
