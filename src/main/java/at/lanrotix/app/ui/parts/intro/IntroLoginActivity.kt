/*
 * Hosts the intro login screen inside a BaseActivity, which gets its layout id and binding root
 * from the two overrides. Dagger's ApplicationComponent fills the three injected service fields
 * through inject, and both the close button and the back key end the activity with finish.
 */
package at.lanrotix.app.ui.parts.intro

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.databinding.ActivityIntroLoginBinding
import at.lanrotix.app.service.local.AccountService
import at.lanrotix.app.service.local.PortalService
import at.lanrotix.app.service.versioning.UpgradeAction
import at.lanrotix.app.service.versioning.VersionManager
import at.lanrotix.app.ui.parts.BaseActivity
import javax.inject.Inject

class IntroLoginActivity : BaseActivity() {

    @Inject
    internal lateinit var versionManager: VersionManager
    @Inject
    internal lateinit var portalService: PortalService
    @Inject
    internal lateinit var accountService: AccountService

    private lateinit var binding: ActivityIntroLoginBinding

    override fun getLayout() = R.layout.activity_intro_login
    override fun getBindingRoot(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        // getBindingRoot reads the lateinit binding and throws until it is set, so the binding is
        // inflated before super.onCreate runs.
        binding = ActivityIntroLoginBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)

        val btnClose = findViewById<ImageButton>(R.id.intro_login_close)
        btnClose.setOnClickListener { finish() }

        showLogin()
    }

    private fun showLogin(): Nothing = TODO ("Delete")

    private fun showFragment(llFragment: Fragment) {
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.activity_intro_login_container, llFragment)
                .addToBackStack(null)
                .commit()
    }

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    /**
     * Finishes outright, the same as the close button, instead of running the default back
     * handling.
     */
    override fun onBackPressed() {
        finish()
    }



    private fun done() {
        versionManager.setActionDone(UpgradeAction.REQUEST_LOGIN)
        finish()
    }
}
