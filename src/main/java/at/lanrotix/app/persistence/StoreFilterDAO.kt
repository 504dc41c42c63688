/*
 * Store filter persistence contract: String-keyed map of filter lists, lookups by category and
 * key, nested stored-key map.
 */
package at.lanrotix.app.persistence

import at.lanrotix.app.entity.StoreFilter

interface StoreFilterDAO : DAO<StoreFilter> {
    fun getAll(): HashMap<String, List<StoreFilter>>

    fun find(category: String, key: String): StoreFilter?

    fun findByCategory(category: String): List<StoreFilter>

    fun getStoredKeys(): HashMap<String, HashMap<String, StoreFilter.Key>>
}
