/*
 * Pairs a voucher code string with the target to redeem it against.
 */
package at.lanrotix.app.service.external.api.entity

data class ApiRedeemVoucherRequest (
    val code: String,
    val target: ApiVoucherRedemptionTarget
)
