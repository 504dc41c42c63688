/*
 * Generic base for the greenDAO-backed DAOs: subclasses supply the generated DAO and the two
 * conversion methods, and this class builds saving, deletion, lookup and listing on top of them.
 * Domain entities of type T are turned into row objects of type P before each write and rebuilt
 * from rows after each read. Every delete path calls the subclass's cascadeDelete hook first, so
 * dependent rows are removed before the row itself.
 */
package at.lanrotix.app.persistence.impl;

import at.lanrotix.app.entity.BaseLocalEntity;
import at.lanrotix.app.persistence.DAO;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;
import at.lanrotix.app.util.data.Maybe;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public abstract class DAOImpl<T extends BaseLocalEntity, P> implements DAO<T> {

    private static final Logger logger = LoggerFactory.getLogger(DAOImpl.class);

    private final DaoSession session;

    public DAOImpl(DaoSession session) {
        this.session = session;
    }

    protected DaoSession getSession() {
        return session;
    }

    protected abstract AbstractDao<P, Long> getGreenDAO();

    protected abstract T toDomain(P persistence);

    protected abstract P toPersistence(T entity);


    @Override
    public T save(T entity) {
        P persistence = toPersistence(entity);
        // insertOrReplace inserts a new row or overwrites the row with the same key; greenDAO
        // writes the generated key back into the row object, so the entity rebuilt from it carries
        // its id.
        getGreenDAO().insertOrReplace(persistence);
        return toDomain(persistence);
    }

    @Override
    public List<T> save(Collection<T> entities) {
        List<P> persistences = Stream.of(entities)
                .map(this::toPersistence)
                .collect(Collectors.toList());

        // All rows are written in one greenDAO transaction.
        getGreenDAO().insertOrReplaceInTx(persistences);

        // Results are rebuilt from the written rows in input order, so each carries its stored id.
        return Stream.of(persistences).map(this::toDomain).collect(Collectors.toList());
    }

    @Override
    public void delete(T entity) {
        // An entity without an id was never stored, so there is no row to delete and nothing to
        // cascade.
        if (entity.getId() == null) {
            throw new IllegalArgumentException("Trying to delete an unsaved entity");
        }
        // Dependent rows are removed before the row itself.
        cascadeDelete(entity.getId());
        getGreenDAO().deleteByKey(entity.getId());
    }

    @Override
    public void delete(Collection<T> entities) {
        // Each entity goes through the single delete, with its null-id check and cascade; no
        // transaction spans the whole collection here.
        Stream.of(entities)
                .forEach(t -> {
                    delete(t);
                });
    }

    protected abstract void cascadeDelete(long id);

    @Override
    public void deleteAll() {
        // Every row is loaded so each can be cascaded before the whole set is removed in one
        // transaction.
        List<P> persistences = getGreenDAO().loadAll();
        Stream.of(persistences).forEach(this::cascadeDelete);
        getGreenDAO().deleteInTx(persistences);
    }

    protected abstract void cascadeDelete(P persistence);

    @Override
    public Maybe<T> findById(long id) {
        // load returns null for an unknown id, which becomes an empty Maybe.
        return Maybe.ofNullable(getGreenDAO().load(id)).map(this::toDomain);
    }

    @Override
    public List<T> all() {
        // An unfiltered query, so every row of the table is loaded and converted.
        return toDomain(getGreenDAO().queryBuilder().list());
    }

    protected List<T> toDomain(List<P> persistences) {
        return Stream.of(persistences)
                .map(this::toDomain)
                .collect(Collectors.toList());
    }

    protected List<P> toPersistence(List<T> entities) {
        return Stream.of(entities)
                .map(this::toPersistence)
                .collect(Collectors.toList());
    }

}
