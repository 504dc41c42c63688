/*
 * Pairs a user with the auth token held for them.
 */
package at.lanrotix.app.entity

data class Account(val authToken: String, val user: User)
