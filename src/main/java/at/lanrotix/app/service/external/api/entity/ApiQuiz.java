/*
 * Quiz info extended with the quiz's list of questions.
 */
package at.lanrotix.app.service.external.api.entity;

import java.util.List;

public class ApiQuiz extends ApiQuizInfo {

    public List<ApiQuizQuestion> questions;

}
