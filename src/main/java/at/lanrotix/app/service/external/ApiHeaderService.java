/*
 * Produces the authorization header value from the token held by AccountService.
 */
package at.lanrotix.app.service.external;

import at.lanrotix.app.service.local.AccountService;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;
import at.lanrotix.app.util.data.Maybe;

public class ApiHeaderService {
    private static final Logger logger = LoggerFactory.getLogger(ApiHeaderService.class);

    private AccountService accountService;

    public ApiHeaderService(AccountService accountService) {
        this.accountService = accountService;
    }

    /**
     * Reads the token on every call with nothing cached, so a token change shows up on the next
     * call. The result is what Maybe.map gives when constructAuthHeader is applied to that token.
     */
    public Maybe<String> getHeader() {
        return accountService.getAuthToken().map(ApiHeaderLogic::constructAuthHeader);
    }
}
