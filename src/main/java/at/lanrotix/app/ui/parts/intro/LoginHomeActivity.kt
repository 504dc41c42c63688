/*
 * Shows the login home screen, where two buttons both open RegistrationActivity: one for a code
 * login and one for a new registration by nickname. On create it inflates the binding before the
 * base setup, sets a white navigation bar and a transparent status bar with dark icons, and keeps
 * a padding view sized to the status bar.
 */
package at.lanrotix.app.ui.parts.intro

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.databinding.ActivityLoginHomeBinding
import at.lanrotix.app.ui.parts.BaseActivity
import at.lanrotix.app.ui.parts.registration.RegistrationActivity
import at.lanrotix.app.ui.parts.registration.RegistrationMethod
import at.lanrotix.app.ui.util.DisplayUtil
import at.lanrotix.app.ui.util.UIColorUtil
import at.lanrotix.app.util.LoggerFactory

class LoginHomeActivity : BaseActivity() {

    companion object {
        private val logger = LoggerFactory.getLogger(LoginHomeActivity::class.java)
    }

    private lateinit var binding: ActivityLoginHomeBinding

    override fun getLayout() = R.layout.activity_login_home
    override fun getBindingRoot(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate because getBindingRoot reads this lateinit field and would
        // throw while it is unset.
        binding = ActivityLoginHomeBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)

        setUIColor()

        // Both buttons start the same activity and differ only in the RegistrationMethod value
        // stored under the "method" extra key.
        binding.loginHomeLoginButton.setOnClickListener {
            val intent = Intent(this, RegistrationActivity::class.java)
            intent.putExtra("method", RegistrationMethod.CODE_LOGIN)
            startActivity(intent)
        }

        binding.loginHomeRegistrationButton.setOnClickListener {
            val intent = Intent(this, RegistrationActivity::class.java)
            intent.putExtra("method", RegistrationMethod.NICKNAME)
            startActivity(intent)
        }

        // Pad the view to the status bar height, again on every layout pass
        DisplayUtil.setStatusbarPadding(binding.statusbarPadding, this.window)
        binding.statusbarPadding.viewTreeObserver.addOnGlobalLayoutListener {
            DisplayUtil.setStatusbarPadding(binding.statusbarPadding, this.window)
        }

    }

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    /**
     * A light status bar gets dark icons; the navigation bar is always white with dark icons.
     */
    private fun setUIColor(lightStatusbar: Boolean = true) {
        UIColorUtil.setNavbarColor(this, ContextCompat.getColor(this, R.color.white), UIColorUtil.ICONS_DARK)
        // onCreate calls this without an argument, so here the transparent status bar always gets
        // dark icons.
        UIColorUtil.setStatusBarTransparent(this, if (lightStatusbar) UIColorUtil.ICONS_DARK else UIColorUtil.ICONS_LIGHT)
    }



}
