/*
 * Contract for reading and writing an optional account, plus an Rx stream of account values.
 */
package at.lanrotix.app.persistence

import at.lanrotix.app.entity.Account
import at.lanrotix.app.util.data.Maybe
import rx.Observable

interface AccountDAO {
    fun getAccount(): Maybe<Account>
    fun setAccount(maybeAccount: Maybe<Account>)
    fun getAccountRx(): Observable<Maybe<Account>>
}
