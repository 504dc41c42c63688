/*
 * Two feature levels a tenant can have, stored in TenantConfig.
 */
package at.lanrotix.app.service.tenant

enum class TenantFeatureSet {
    FULL,
    PARTIAL
}
