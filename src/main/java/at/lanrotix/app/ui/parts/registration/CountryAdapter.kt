/*
 * Supplies Country rows to a list and builds the country list from the platform's locales. Each
 * row is inflated from a layout, bound with ButterKnife and shows the display name. Tapping a row
 * pushes its Country into the holder's itemClickSubject for subscribers.
 */
package at.lanrotix.app.ui.parts.registration

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import at.lanrotix.app.R
import at.lanrotix.app.ui.util.SimpleAdapter
import at.lanrotix.app.ui.util.SimpleViewHolder
import at.lanrotix.app.util.LoggerFactory

import butterknife.BindView
import butterknife.ButterKnife

import java.util.Locale

class CountryAdapter
constructor(context: Context)
    : SimpleAdapter<Country, CountryAdapter.CountryViewHolder>(context) {

    companion object {
        private val logger = LoggerFactory.getLogger(CountryAdapter::class.java)

        /**
         * This is recomputed on every read. ISO codes with no locale for that country are dropped.
         * Names use the current default locale, so AT becomes Austria under an English default,
         * and the list is sorted by that name.
         */
        val SUPPORTED_COUNTRIES: List<Country>
            get() {
                val availableLocales = java.util.Locale.getAvailableLocales()
                // When a country code repeats, toMap keeps the last locale.
                val map = availableLocales.map { it.country to it }.toMap()
                return java.util.Locale.getISOCountries().mapNotNull { countryCode ->
                    map[countryCode]?.let { countryLocale ->
                        Country(
                                countryCode = countryCode,
                                displayableName = countryLocale.getDisplayCountry(java.util.Locale.getDefault())
                        )
                    }
                }.sortedBy { it.displayableName }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.row_country, parent, false)
        return CountryViewHolder(view)
    }

    inner class CountryViewHolder
    constructor(itemView: View) : SimpleViewHolder<Country>(itemView) {

        @BindView(R.id.row_country_name)
        lateinit var name: TextView

        init {
            // Binding in init fills the lateinit name field before bindItem reads it.
            ButterKnife.bind(this, itemView)
        }

        override fun bindItem(item: Country) {
            name.text = item.displayableName

            // The listener is set on every bind, so a reused row emits its current item.
            itemView.setOnClickListener { itemClickSubject.onNext(item) }
        }
    }
}
