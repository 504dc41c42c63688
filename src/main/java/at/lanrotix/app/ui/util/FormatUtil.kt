/*
 * Formats numbers for display, using the locale of the application component's context unless a
 * locale is passed. The default is evaluated on each call. Nuts and scores show at most one
 * decimal digit, evaluation scores turn a fraction into a whole number, and prices use the
 * locale's currency format with the given currency code. @JvmOverloads lets Java callers omit the
 * locale.
 */
package at.lanrotix.app.ui.util

import at.lanrotix.app.SquirrelApplication

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

@Suppress("MemberVisibilityCanBePrivate")
object FormatUtil {
    @JvmStatic
    @JvmOverloads
    fun formatNuts(
        nuts: Float,
        locale: Locale = I18n.currentLocale(SquirrelApplication.component.context()),
    ): String = DecimalFormat("0.#", DecimalFormatSymbols(locale)).format(nuts.toDouble())

    @JvmStatic
    @JvmOverloads
    fun formatScore(
        score: Float,
        locale: Locale = I18n.currentLocale(SquirrelApplication.component.context()),
    ): String = DecimalFormat("0.#", DecimalFormatSymbols(locale)).format(score.toDouble())

    @JvmStatic
    @JvmOverloads
    fun formatEvaluationScore(
        score: Float,
        locale: Locale = I18n.currentLocale(SquirrelApplication.component.context()),
    ): String = DecimalFormat("0", DecimalFormatSymbols(locale)).format(score.toDouble() * 100)

    @JvmStatic
    @JvmOverloads
    fun formatPrice(
        amount: BigDecimal,
        currency: String,
        locale: Locale = I18n.currentLocale(SquirrelApplication.component.context()),
    ): String {
        val format = NumberFormat.getCurrencyInstance(locale)
        // Currency.getInstance throws IllegalArgumentException for a string that is not an ISO
        // 4217 code.
        format.currency = Currency.getInstance(currency)
        return format.format(amount)
    }
}

/**
 * Top-level form of [FormatUtil.formatEvaluationScore] for callers that import it from the package.
 */
fun formatEvaluationScore(score: Float): String = FormatUtil.formatEvaluationScore(score)
