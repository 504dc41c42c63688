package at.lanrotix.app.ui.parts.registration

/** Data class for couple country name to country iso code. */
data class Country(val countryCode: String, val displayableName: String)
