/*
 * Rebuilds the store filter map from the filter lists returned by the API while keeping what the
 * app already knows about each filter. transform takes the current map, keyed by "schoolGrades",
 * "schoolTypes" or "countries", and for each of these types matches every API key/label pair with
 * the stored filter of the same key, reusing its entity key and active flag. The result holds
 * these three keys, each list sorted.
 */
package at.lanrotix.app.service.external.api.transformer

import at.lanrotix.app.entity.StoreFilter
import at.lanrotix.app.service.external.api.entity.ApiStoreFilters
import at.lanrotix.app.util.Logger
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.transformer.Transformer

import kotlin.Pair

class StoreFilterTransformer :
    Transformer<ApiStoreFilters, HashMap<String, List<StoreFilter>>, HashMap<String, List<StoreFilter>>> {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(StoreFilterTransformer::class.java)

        // does not alter active filters, only adds or removes filters according to updated ApiStoreFilter
        private fun pairsToEntity(
            currentState: HashMap<String, List<StoreFilter>>,
            apiFilters: List<Pair<String, String>>,
            type: String
        ) = apiFilters.map { pair ->
            val previousFilter = currentState[type]?.firstOrNull { it.filterKey == pair.first }
            // A pair with no stored match gets StoreFilter.Key(null) and starts inactive; if
            // several stored filters share the key, the first one is used.
            StoreFilter(
                previousFilter?.key ?: StoreFilter.Key(null),
                pair.first,
                pair.second,
                type,
                previousFilter?.isActive ?: false
            )
        }.sorted()
    }

    override fun transform(
        source: ApiStoreFilters,
        arg: HashMap<String, List<StoreFilter>>
    ): HashMap<String, List<StoreFilter>> {
        // Any other type present in arg is dropped from the returned map.
        return HashMap(
            mapOf(
                "schoolGrades" to pairsToEntity(arg, source.schoolGrades, "schoolGrades"),
                "schoolTypes" to pairsToEntity(arg, source.schoolTypes, "schoolTypes"),
                "countries" to pairsToEntity(arg, source.countries, "countries")
            )
        )
    }
}
