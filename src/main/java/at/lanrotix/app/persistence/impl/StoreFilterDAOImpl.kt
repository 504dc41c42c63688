package at.lanrotix.app.persistence.impl

import at.lanrotix.app.entity.StoreFilter
import at.lanrotix.app.persistence.StoreFilterDAO
import at.lanrotix.app.persistence.impl.greendao.DaoSession
import at.lanrotix.app.persistence.impl.greendao.StoreFilterDao
import org.greenrobot.greendao.AbstractDao
import at.lanrotix.app.persistence.impl.greendao.StoreFilter as GreenStoreFilter

class StoreFilterDAOImpl(daoSession: DaoSession,
                         private val deletionHelper: DeletionHelper
) : DAOImpl<StoreFilter, GreenStoreFilter>(daoSession), StoreFilterDAO {

    override fun getGreenDAO(): AbstractDao<GreenStoreFilter, Long> =
        session.storeFilterDao

    /**
     * The row's key and name columns become filterKey and filterName, and toPersistence writes
     * them back by position as id, key, name, category, active flag.
     */
    override fun toDomain(persisted: GreenStoreFilter): StoreFilter =
        StoreFilter(
            key = StoreFilter.Key(id = persisted.id),
            filterKey = persisted.key,
            filterName = persisted.name,
            filterCategory = persisted.category,
            isActive = persisted.isActive
        )

    override fun toPersistence(entity: StoreFilter): GreenStoreFilter =
        GreenStoreFilter(
            entity.id,
            entity.filterKey,
            entity.filterName,
            entity.filterCategory,
            entity.isActive
        )

    override fun cascadeDelete(entity: GreenStoreFilter) {
        cascadeDelete(entity.id)
    }

    override fun cascadeDelete(id: Long) {
        deletionHelper.cascadeStoreFilter(id)
    }

    /**
     * Both conditions must match. If several rows share the category and key, only the first
     * returned is used, and no match gives null.
     */
    override fun find(category: String, key: String): StoreFilter? =
        session.storeFilterDao.queryBuilder().apply {
            where(StoreFilterDao.Properties.Category.eq(category), StoreFilterDao.Properties.Key.eq(key))
        }.list().firstOrNull()?.let {
            toDomain(it)
        }

    override fun findByCategory(category: String): List<StoreFilter> =
        toDomain(session.storeFilterDao.queryBuilder().apply {
            where(StoreFilterDao.Properties.Category.eq(category))
        }.list())

    /**
     * Collects the distinct categories first, then filters the full list once per category. For
     * example, rows in categories A, A, B give A mapped to two filters and B mapped to one.
     */
    override fun getAll(): HashMap<String, List<StoreFilter>> {
        val filters = toDomain(session.storeFilterDao.queryBuilder().list())
        return HashMap<String, List<StoreFilter>>().apply {
            filters.map { it.filterCategory }.toHashSet().forEach { key ->
                put(key, filters.filter { it.filterCategory == key }.toList())
            }
        }
    }

    /**
     * Reshapes the grouping into category, then filterKey, then Key. If a filterKey repeats within
     * one category, the last filter seen overwrites the earlier key.
     */
    override fun getStoredKeys(): HashMap<String, HashMap<String, StoreFilter.Key>> {
        val filters = getAll()
        return HashMap<String, HashMap<String, StoreFilter.Key>>().apply {
            filters.forEach { (category, filter) ->
                put(category, HashMap())
                filter.forEach { filter ->
                    get(category)!![filter.filterKey] = filter.key
                }
            }
        }
    }
}
