/*
 * Persists the account as one greenDAO row under a fixed key and republishes every write.
 * getAccount queries that row and turns it into a domain Account through AccountTransformer;
 * setAccount deletes or upserts the row, then pushes the given value into a PublishSubject that
 * getAccountRx exposes. As a PublishSubject keeps no last value, a subscriber only receives
 * accounts set after it subscribed and must call getAccount for the current one.
 */
package at.lanrotix.app.persistence.impl

import at.lanrotix.app.entity.Account
import at.lanrotix.app.persistence.AccountDAO
import at.lanrotix.app.persistence.impl.greendao.AccountDao
import at.lanrotix.app.persistence.impl.greendao.DaoSession
import at.lanrotix.app.persistence.impl.transformer.AccountTransformer
import at.lanrotix.app.util.data.Maybe
import rx.Observable
import rx.subjects.PublishSubject

class AccountDAOImpl(daoSession: DaoSession) : AccountDAO {

    companion object {
        /**
         * Every query, upsert and delete in this class targets this one key.
         */
        private const val ACCOUNT_ID = 0L
    }

    private val accountDao = daoSession.accountDao

    private val accountTransformer = AccountTransformer()

    private val subject = PublishSubject.create<Maybe<Account>>()

    override fun getAccount(): Maybe<Account> {
        val account = accountDao.queryBuilder()
                .where(AccountDao.Properties.Id.eq(ACCOUNT_ID))
                .unique()

        return Maybe.ofNullable(account).map({
            accountTransformer.transform(it!!, Unit)
        })
    }

    override fun setAccount(maybeAccount: Maybe<Account>) {
        if (!maybeAccount.isPresent()) {
            accountDao.deleteByKey(ACCOUNT_ID)
        } else {
            val (authenticationCode, user) = maybeAccount.get();
            val account = at.lanrotix.app.persistence.impl.greendao.Account(
                    ACCOUNT_ID,
                    user.id,
                    user.firstName,
                    user.lastName,
                    authenticationCode,
                    user.email,
                    user.phoneNumber,
                    user.nickname,
                    user.age,
                    user.country,
                    user.authenticationCode
            );
            accountDao.insertOrReplace(account);
        }

        // Emitted after the database change and also for the absent case, so subscribers learn of
        // deletions as well as new accounts.
        subject.onNext(maybeAccount)
    }


    override fun getAccountRx(): Observable<Maybe<Account>> {
        return subject.asObservable()
    }

}
