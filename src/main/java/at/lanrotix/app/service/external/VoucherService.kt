/*
 * Redeems a voucher code for a student course and returns the outcome as an Observable holding
 * either a redemption result or an ApiError.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.service.entity.ApiError
import at.lanrotix.app.service.external.api.ApiVoucherService
import at.lanrotix.app.service.external.api.entity.ApiRedeemVoucherRequest
import at.lanrotix.app.service.external.api.entity.ApiVoucherRedemptionResult
import at.lanrotix.app.service.external.api.entity.ApiVoucherRedemptionTarget
import at.lanrotix.app.util.AllOpen
import at.lanrotix.app.util.data.Either

import rx.Observable

@AllOpen
class VoucherService(
    private val apiHeaderService: ApiHeaderService,
    private val apiVoucherService: ApiVoucherService,
    private val apiErrorHandler: ApiErrorHandler
) {

    fun redeem(
        code: String,
        courseId: Long?
    ): Observable<Either<ApiVoucherRedemptionResult, ApiError>> {
        val request = ApiRedeemVoucherRequest(
            code = code,
            target = ApiVoucherRedemptionTarget.StudentCourse(
                courseId = courseId
            )
        )
        // The auth header is read when the stream is subscribed, and a missing header is passed on
        // as null. The transformer from apiErrorHandler then turns the response stream into the
        // Either result.
        return SyncUtil.getAuthObservable(apiHeaderService)
            .flatMap { auth ->
                apiVoucherService.redeem(
                    auth.orNull(),
                    request
                )
            }
            .compose(apiErrorHandler.handleApiErrors())
    }
}
