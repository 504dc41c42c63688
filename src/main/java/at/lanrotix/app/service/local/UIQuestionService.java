/*
 * Wraps stored questions as UI questions paired with their lesson, and relays help requests for a
 * question to a remote API. findById and all read LocalQuestions from the DAO and pass each
 * through fromQuestion, which looks up the question's lesson through UILessonService. The two
 * help-request methods walk the question key up to its lesson, category and course to collect four
 * remote ids. They then call ApiQuestionService with the current API header, or return a failing
 * Observable when there is no header.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.entity.question.LocalQuestion;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.entity.ui.UILesson;
import at.lanrotix.app.entity.ui.UIQuestion;
import at.lanrotix.app.persistence.QuestionDAO;
import at.lanrotix.app.service.entity.HelpRequest;
import at.lanrotix.app.service.external.ApiHeaderService;
import at.lanrotix.app.service.external.api.ApiQuestionService;
import at.lanrotix.app.service.external.api.entity.ApiHelpRequest;
import at.lanrotix.app.util.data.Maybe;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

import rx.Observable;

public class UIQuestionService implements ReadService<UIQuestion<?>> {

    private final QuestionDAO questionDAO;
    private final UILessonService uiLessonService;
    private final ApiQuestionService apiQuestionService;
    private final ApiHeaderService apiHeaderService;

    public UIQuestionService(QuestionDAO questionDAO, UILessonService uiLessonService,
                             ApiQuestionService apiQuestionService,
                             ApiHeaderService apiHeaderService) {
        this.questionDAO = questionDAO;
        this.uiLessonService = uiLessonService;
        this.apiQuestionService = apiQuestionService;
        this.apiHeaderService = apiHeaderService;
    }

    @Override
    public Maybe<UIQuestion<? extends Question>> findById(long id) {
        // A missing question gives an empty Maybe. A found question still needs its lesson to
        // exist, because fromQuestion calls get() on the lesson lookup.
        return questionDAO.findById(id).map(this::fromQuestion);
    }

    @Override
    public List<UIQuestion<? extends Question>> all() {
        return Stream.of(questionDAO.all()).map(this::fromQuestion).collect(Collectors.toList());
    }

    /**
     * The remote ids come from the nested key chain: the question key, its lesson key, that
     * lesson's category key, and that category's course key.
     */
    public Observable<HelpRequest> getHelpRequestForQuestion(LocalQuestion<?> question) {
        long courseRemoteId = question.getKey().getLessonKey().getCategoryKey()
                .getCourseKey().getRemoteId();
        long categoryRemoteId = question.getKey().getLessonKey().getCategoryKey().getRemoteId();
        long lessonRemoteId = question.getKey().getLessonKey().getRemoteId();
        long questionRemoteId = question.getKey().getRemoteId();

        // getHeader() yields a Maybe. With a header present, the API call's Observable is mapped
        // into a HelpRequest, and a null message becomes an empty Maybe. Without a header, the
        // result is an error Observable saying the user is not logged in.
        return apiHeaderService.getHeader().map(
                header -> apiQuestionService.getHelpRequest(header,
                                                            courseRemoteId,
                                                            categoryRemoteId,
                                                            lessonRemoteId,
                                                            questionRemoteId)
                        .map(apiRequest -> new HelpRequest(
                                apiRequest.active,
                                Maybe.ofNullable(apiRequest.message)
                        )))
                .orElse(Observable.error(new RuntimeException("Not logged in")));
    }

    /**
     * On success this emits the same HelpRequest that was passed in, not anything the API
     * returned.
     */
    public Observable<HelpRequest> setHelpRequest(LocalQuestion<?> question,
                                                  HelpRequest request) {
        long courseRemoteId = question.getKey().getLessonKey().getCategoryKey()
                .getCourseKey().getRemoteId();
        long categoryRemoteId = question.getKey().getLessonKey().getCategoryKey().getRemoteId();
        long lessonRemoteId = question.getKey().getLessonKey().getRemoteId();
        long questionRemoteId = question.getKey().getRemoteId();

        return apiHeaderService.getHeader()
                .map(header -> apiQuestionService.setHelpRequest(header,
                        courseRemoteId,
                        categoryRemoteId,
                        lessonRemoteId,
                        questionRemoteId,
                        toApiHelpRequest(request)).map(value -> request))
                .orElse(Observable.error(new RuntimeException("Not logged in")));
    }

    /**
     * Looks up the lesson by the id of the question key's lesson key and relies on that lesson
     * being present.
     */
    private UIQuestion<? extends Question> fromQuestion(LocalQuestion<?> question) {
        UILesson lesson = uiLessonService.findById(question.getKey().getLessonKey().getId()).get();
        return new UIQuestion<>(question, lesson);
    }

    /**
     * Turns an empty message Maybe into null for the API entity, the reverse of the mapping in
     * getHelpRequestForQuestion.
     */
    private ApiHelpRequest toApiHelpRequest(HelpRequest request) {
        return new ApiHelpRequest(request.getActive(), request.getMessage().orNull());
    }
}
