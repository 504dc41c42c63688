package at.lanrotix.app

import javax.inject.Scope

/**
 * Dagger scope of the application component: a binding annotated with it is created once per
 * component and then shared.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
