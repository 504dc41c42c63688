/*
 * Shows a Material dialog listing each country from CountryUtil's master list as a flag-and-name
 * row, and reports the tapped country to onCountrySelectedListener. The list and adapter are built
 * once per instance and reused by every show call. The listener is read only when a row is tapped,
 * so it may be set after show.
 */
package at.lanrotix.app.ui.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import at.lanrotix.app.R
import at.lanrotix.app.util.CountryUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hbb20.CCPCountry

class CountryPickerDialog(val context: Context) {
    private val language = CountryUtil.getDefaultCCPLanguage()
    private val countryMasterList = CountryUtil.getCCPCountryMasterList(context, language)
    private val adapter = object : ArrayAdapter<CCPCountry?>(
        context,
        R.layout.row_country_picker,
        R.id.name,
        countryMasterList
    ) {
        // super.getView inflates or recycles the row and fills R.id.name from the item's toString.
        // The name and flag are then overwritten from the same position.
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val countryView = super.getView(position, convertView, parent)
            val countryName = countryView.findViewById<TextView>(R.id.name)
            val countryFlag = countryView.findViewById<ImageView>(R.id.flag)
            countryFlag.setImageResource(countryMasterList[position].flagID)
            countryName.text = countryMasterList[position].getName()
            return countryView
        }
    }

    /**
     * A different context changes only the dialog's host; the adapter keeps the constructor's
     * context.
     */
    fun show(context: Context = this.context) {
        val selectionDialog = MaterialAlertDialogBuilder(context)
            .setTitle(context.resources.getString(R.string.country_selector_title))
            .setAdapter(adapter) { _, which ->
                onCountrySelectedListener?.let {
                    it.countrySelected(countryMasterList[which])
                }
            }
        selectionDialog.show()
    }

    interface OnCountrySelectedListener {
        
        fun countrySelected(country: CCPCountry)
    }

    var onCountrySelectedListener: OnCountrySelectedListener? = null
}
