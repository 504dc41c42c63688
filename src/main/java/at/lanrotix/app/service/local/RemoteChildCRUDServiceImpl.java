/*
 * Base CRUD service for child entities that also carry a remote id. Both parent-scoped lookups go
 * straight to the DAO that each subclass supplies through getRemoteChildDAO.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.persistence.RemoteChildDAO;
import at.lanrotix.app.util.data.Maybe;

import java.util.List;

public abstract class RemoteChildCRUDServiceImpl<T, P> extends CRUDServiceImpl<T> implements
        RemoteChildService<T, P> {

    @Override
    public List<T> findByParentId(long parentId) {
        return getRemoteChildDAO().findByParentId(parentId);
    }

    @Override
    public Maybe<T> findByParentAndRemoteId(long parentId, long remoteId) {
        return getRemoteChildDAO().findByParentAndRemoteId(parentId, remoteId);
    }

    protected abstract RemoteChildDAO<T, P> getRemoteChildDAO();
}
