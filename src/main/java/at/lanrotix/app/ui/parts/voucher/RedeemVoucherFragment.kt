/*
 * Screen for entering a voucher code. The optional course id argument and the injected logic are
 * combined when the submit button is pressed. inject builds a fragment-scoped subcomponent, and
 * afterCreateView wires the button after the views are bound.
 */
package at.lanrotix.app.ui.parts.voucher

import android.widget.Button
import android.widget.EditText
import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.ui.parts.BaseFragment
import butterknife.BindView
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import android.view.View
import javax.inject.Inject

@FragmentWithArgs
class RedeemVoucherFragment : BaseFragment() {

    @Arg(required = false)
    var courseId: Long? = null

    @BindView(R.id.fragment_redeem_voucher_code)
    lateinit var codeInput: EditText

    @BindView(R.id.fragment_redeem_voucher_submit)
    lateinit var submitButton: Button

    @Inject
    lateinit var redeemVoucherLogic: RedeemVoucherLogic


    override fun getLayout(): Int {
        return R.layout.fragment_redeem_voucher
    }

    override fun inject(component: ApplicationComponent) {
        // The module is created with this fragment, so each fragment instance gets its own scoped
        // graph.
        val redeemVoucherComponent = component.redeemVoucherComponent(RedeemVoucherModule(this))
        redeemVoucherComponent.inject(this)
    }

    override fun afterCreateView(view: View) {
        super.afterCreateView(view)
        submitButton.setOnClickListener {
            val voucherCode = codeInput.text.toString()
            // The text is passed exactly as typed, with no trimming or empty check, and courseId
            // may be null.
            redeemVoucherLogic.redeemVoucher(voucherCode, courseId)
        }
    }
}
