/*
 * Retrofit interface with one authenticated call that redeems a voucher.
 */
package at.lanrotix.app.service.external.api;

import at.lanrotix.app.service.external.api.entity.ApiRedeemVoucherRequest;
import at.lanrotix.app.service.external.api.entity.ApiVoucherRedemptionResult;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiVoucherService {

  /**
   * The request body is serialized by Retrofit's converter. The result type carries the server's
   * answer on redemption.
   */
  @POST("teacher/voucher/redeem")
  Observable<ApiVoucherRedemptionResult> redeem(@Header("Authorization") String authorization,
      @Body ApiRedeemVoucherRequest requestBody);
}
