/*
 * Holds the base URLs of the production and development REST endpoints, each ending in a slash.
 */
package at.lanrotix.app

object Constants {
	const val API_PROD_URL = "https://api.learnapp.example/rest/"
	const val API_DEV_URL = "https://api-dev.learnapp.example/rest/"
}
