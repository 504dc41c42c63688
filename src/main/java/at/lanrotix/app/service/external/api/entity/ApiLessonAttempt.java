/*
 * Records one attempt at a quest, found by course id, chapter number and quest number, with a
 * timestamp and a level kept as plain strings and one entry per question attempted.
 */
package at.lanrotix.app.service.external.api.entity;

import java.util.List;

public class ApiLessonAttempt {

    public long courseId;

    public long chapterNumber;

    public long questNumber;

    /**
     * Kept as text; nothing in this class parses or checks it.
     */
    public String timestamp;

    public String level;

    public List<ApiQuestionAttempt> questionAttempts;

    public ApiLessonAttempt() {

    }

    public ApiLessonAttempt(long courseId, long chapterNumber, long questNumber, String timestamp, String level, List<ApiQuestionAttempt> questionAttempts) {
        this.courseId = courseId;
        this.chapterNumber = chapterNumber;
        this.questNumber = questNumber;
        this.timestamp = timestamp;
        this.level = level;
        this.questionAttempts = questionAttempts;
    }

}
