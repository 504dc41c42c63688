/*
 * Fetches a course leaderboard from the remote API and maps it to the app's Leaderboard entity.
 * getLeaderboard first obtains an optional auth token, then calls the course API with it. Each
 * response goes through a transformer built once in the constructor.
 */
package at.lanrotix.app.service.external;

import at.lanrotix.app.service.entity.Leaderboard;
import at.lanrotix.app.service.external.api.ApiCourseService;
import at.lanrotix.app.service.external.api.transformer.LeaderboardTransformer;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;

import rx.Observable;

public class LeaderboardService {

    private static final Logger logger = LoggerFactory.getLogger(LeaderboardService.class);

    private final ApiHeaderService apiHeaderService;
    private final ApiCourseService apiCourseService;
    private final LeaderboardTransformer leaderboardTransformer;

    public LeaderboardService(ApiHeaderService apiHeaderService, ApiCourseService apiCourseService) {
        this.apiHeaderService = apiHeaderService;
        this.apiCourseService = apiCourseService;
        leaderboardTransformer = new LeaderboardTransformer();
    }

    public Observable<Leaderboard> getLeaderboard(long courseId) {
        // The API call starts only after the token stream emits. An absent token is passed on as
        // null through orNull, and transform receives null as its second argument.
        return SyncUtil.getAuthObservable(apiHeaderService)
                .flatMap(optToken -> apiCourseService.getLeaderBoard(optToken.orNull(), courseId)
                        .map(apiLeaderboard -> leaderboardTransformer.transform(apiLeaderboard, null)));
    }
}
