/*
 * Holds whether help is active plus an optional message wrapped in Maybe.
 */
package at.lanrotix.app.service.entity

import at.lanrotix.app.util.data.Maybe

data class HelpRequest(val active: Boolean, val message: Maybe<String>)
