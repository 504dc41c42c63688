/*
 * Implements Injector by carrying the ApplicationComponent it is constructed with, so an instance
 * can be passed to Injector.set.
 */
package at.lanrotix.app

data class SimpleInjector(
	override val component: ApplicationComponent
) : Injector
