/*
 * Adapts a no-argument success callback to the Unit-taking branch of an Either.
 */
package at.lanrotix.app.ui.parts.registration

class CredentialsSuccessHandler(
    private val onSuccess: () -> kotlin.Unit
) : Function1<Unit, kotlin.Unit> {
    override fun invoke(it: Unit) {
        onSuccess()
    }
}
