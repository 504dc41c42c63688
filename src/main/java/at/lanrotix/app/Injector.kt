/*
 * Holds one process-wide Injector in the companion. set requires that none is stored yet, get
 * requires that one is, reset clears it so set can run again, and the companion's component
 * delegates to the stored injector.
 */
package at.lanrotix.app

interface Injector {

	val component: ApplicationComponent

	companion object : Injector {

		private var injector: Injector? = null

		fun set(injector: Injector) {
			require(this.injector == null)

			this.injector = injector
		}

		fun get(): Injector {
			require(injector != null)

			return injector!!
		}

		fun reset() {
			injector = null
		}

		override val component: ApplicationComponent
			get() = get().component
	}
}
