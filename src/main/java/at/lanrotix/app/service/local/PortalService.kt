/*
 * Builds the portal links of the current tenant, reading the tenant's portal URL again on each
 * property access so a tenant change shows at once, and putting one fragment path on a fresh
 * builder per link.
 */
package at.lanrotix.app.service.local

import at.lanrotix.app.service.tenant.TenantService
import at.lanrotix.app.util.AllOpen
import okhttp3.HttpUrl
import rx.Observable

@AllOpen
class PortalService(
  private val tenantService: TenantService
) {

  /**
   * A new builder on each get, so a fragment set for one link never carries into another.
   */
  private val portalUrlBuilder: HttpUrl.Builder get() = tenantService.tenantConfig.portalUrl.newBuilder()

  val portalUrl: String get() = portalUrlBuilder.toString()
  val teacherPortalUrl: String get() = portalUrlBuilder.fragment("/teacher").build().toString()
  val authorPortalUrl: String get() = portalUrlBuilder.fragment("/author").build().toString()
  val passwordResetUrl: String get() = portalUrlBuilder.fragment("/forgotPassword").build().toString()
  val sendRegistrationLinkUrl: String get() = portalUrlBuilder.fragment("/sendRegistrationLink").build().toString()
  val helpFaqUrl: String get() = portalUrlBuilder.fragment("/help-faq").build().toString()
  val privacyPolicyUrl: String get() = portalUrlBuilder.fragment("/privacy-policy").build().toString()
  val profileUrl: String get() = portalUrlBuilder.fragment("/profile").build().toString()
  /**
   * Sets courseId on the tenant's link URL, replacing any courseId already there, and emits the
   * result once.
   */
  fun getStoreUrl(classCourseId: Long): Observable<String> {
    val storeUrl = tenantService.tenantConfig.branchIoLinkUrl.newBuilder()
      .setQueryParameter("courseId", classCourseId.toString())
      .build()
    return Observable.just(storeUrl.toString())
  }
}
