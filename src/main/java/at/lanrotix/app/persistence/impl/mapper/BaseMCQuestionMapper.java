/*
 * Saves multiple-choice questions and rebuilds them from their stored rows. save writes or
 * replaces the question row, then wipes its old dependent rows. It writes the question text and
 * inserts one answer row per possible answer, with a correct flag taken from the selected answers
 * of the correct result. On load, completeQuestion transforms the answer entities and gathers the
 * keys of those flagged correct. It then hands both to the subclass's construct. Subclasses also
 * supply the type string that save stores in the question row.
 */
package at.lanrotix.app.persistence.impl.mapper;

import at.lanrotix.app.entity.TextBlock;
import at.lanrotix.app.entity.question.BaseMCQuestion;
import at.lanrotix.app.entity.question.LocalQuestion;
import at.lanrotix.app.persistence.LessonDAO;
import at.lanrotix.app.persistence.impl.greendao.Answer;
import at.lanrotix.app.persistence.impl.greendao.Block;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;
import at.lanrotix.app.persistence.impl.greendao.Question;
import at.lanrotix.app.persistence.impl.transformer.AnswerTransformer;
import at.lanrotix.app.persistence.impl.transformer.BlockTransformer;
import at.lanrotix.app.persistence.impl.transformer.TextBlockTransformer;
import at.lanrotix.app.util.data.Maybe;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseMCQuestionMapper<T extends BaseMCQuestion> extends BaseQuestionMapper<T> {
    public BaseMCQuestionMapper(AnswerTransformer answerTransformer,
                                BlockTransformer blockTransformer,
                                TextBlockTransformer textBlockTransformer, LessonDAO lessonDAO,
                                DaoSession daoSession) {
        super(answerTransformer, blockTransformer, textBlockTransformer, lessonDAO, daoSession);
    }

    @Override
    public LocalQuestion<T> save(LocalQuestion<T> question) {
        // Empty optional image, audio and video values are stored as null. The lesson id comes
        // from the question's key.
        Question questionEntity = new Question(question.getId(), question.getRemoteId(),
                                               question.getQuestion().getMaximumNuts(), getType(),
                                               question.getQuestion().getImage().orNull(),
                                               question.getKey().getLessonKey().getId(),
                                               question.getQuestion().getAudioUrl().orNull(),
                                               question.getQuestion().getVideoUrl().orNull(),
                                               question.getQuestion().getShuffleInQuest());
        // After the row is replaced, its old texts and answers are wiped, so saving a question
        // again does not duplicate them.
        questionDao.insertOrReplace(questionEntity);
        wipeQuestionDependencies(questionEntity.getId());

        saveQuestionText(question.getQuestion().getText(), questionEntity.getId());

        for (at.lanrotix.app.entity.question.Answer answer : question.getQuestion().getPossibleAnswers()) {
            // Correctness is whether the answer's key is among the selected answers. With answers
            // A, B and C and selected {B}, only B is stored with true.
            boolean isCorrect = question.getQuestion().getCorrectResult().getSelectedAnswers().contains(answer.getKey());
            // A null id lets the database assign one. The block id is null because multiple-choice
            // answers are not tied to blocks.
            Answer answerEntity = new Answer(null, answer.getRemoteId(), isCorrect,
                                             questionEntity.getId(), null);
            // After insert, answerEntity holds its new id, which saveAnswerText uses to link the
            // text rows.
            answerDao.insert(answerEntity);
            saveAnswerText(answer.getText(), questionEntity.getId(), answerEntity.getId());
        }

        return toDomain(questionEntity);
    }

    @Override
    protected final T completeQuestion(at.lanrotix.app.entity.question.Question.Key key, List<TextBlock> text, Maybe<String> image,
                                 Maybe<String> audioUrl, Maybe<String> videoUrl, int maximumNuts,
                                 boolean shuffleInQuest,
                                 List<Answer> answerEntities, List<Block> blockEntities,
                                 Map<Long, List<TextBlock>> answerTexts,
                                 Map<Long, List<TextBlock>> blockTexts) {
        // Hash sets, so answer order is not kept and equal answers collapse into one.
        Set<at.lanrotix.app.entity.question.Answer> answers = new HashSet<>();
        Set<at.lanrotix.app.entity.question.Answer.Key> correctAnswers = new HashSet<>();
        for (Answer answerEntity : answerEntities) {
            at.lanrotix.app.entity.question.Answer answer = transformAnswer(answerEntity, answerTexts);
            answers.add(answer);
            if (answerEntity.getCorrect()) {
                correctAnswers.add(answer.getKey());
            }
        }

        return construct(key, text, image, audioUrl, videoUrl, maximumNuts,
                shuffleInQuest,  answers, correctAnswers);
    }

    /**
     * Type string that save writes into the question row.
     */
    protected abstract String getType();

    /**
     * Builds the concrete question from the rebuilt answers and the set of correct answer keys.
     */
    protected abstract T construct(at.lanrotix.app.entity.question.Question.Key key, List<TextBlock> text, Maybe<String> image,
                                   Maybe<String> audioUrl, Maybe<String> videoUrl, int maximumNuts,
                                   boolean shuffleInQuest, Set<at.lanrotix.app.entity.question.Answer> answers,
                                   Set<at.lanrotix.app.entity.question.Answer.Key> correctAnswers);
}
