/*
 * Converts a stored greenDAO Account row into the domain Account. The token becomes authToken, and
 * the listed profile columns are copied into a nested User. No extra input is needed, so the
 * argument type is Unit.
 */
package at.lanrotix.app.persistence.impl.transformer

import at.lanrotix.app.entity.User
import at.lanrotix.app.persistence.impl.greendao.Account
import at.lanrotix.app.util.transformer.Transformer

class AccountTransformer : Transformer<Account, at.lanrotix.app.entity.Account, Unit> {
    override fun transform(source: Account, arg: Unit): at.lanrotix.app.entity.Account {
        // Every field is copied as is, with no checks or defaults, so the domain User holds
        // exactly what the stored row holds.
        return at.lanrotix.app.entity.Account(
            authToken = source.token,
            user = User(
                id = source.identifier,
                email = source.email,
                phoneNumber = source.phoneNumber,
                firstName = source.firstName,
                lastName = source.lastName,
                nickname = source.nickname,
                age = source.age,
                country = source.country,
                authenticationCode = source.authenticationCode
            )
        )
    }
}
