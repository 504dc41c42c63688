/*
 * Holds school grade, school type and country filters, each as string pairs.
 */
package at.lanrotix.app.service.external.api.entity

data class ApiStoreFilters(
    val schoolGrades: List<Pair<String, String>>,
    val schoolTypes: List<Pair<String, String>>,
    val countries: List<Pair<String, String>>
)
