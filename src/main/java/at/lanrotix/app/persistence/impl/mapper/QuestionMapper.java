/*
 * Contract for moving one question kind between its domain form and the stored greenDAO row.
 */
package at.lanrotix.app.persistence.impl.mapper;

import at.lanrotix.app.entity.question.LocalQuestion;
import at.lanrotix.app.entity.question.Question;

public interface QuestionMapper<T extends Question> {
    LocalQuestion<T> save(LocalQuestion<T> question);

    LocalQuestion<T> toDomain(at.lanrotix.app.persistence.impl.greendao.Question question);
}
