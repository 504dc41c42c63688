/*
 * Names the four build kinds as lowercase enum constants.
 */
package at.lanrotix.app.service.tenant

enum class BuildType {
    local,
    debug,
    beta,
    release
}
