package at.lanrotix.app.persistence.impl.mapper;

import at.lanrotix.app.entity.TextBlock;
import at.lanrotix.app.entity.question.Answer;
import at.lanrotix.app.entity.question.Block;
import at.lanrotix.app.entity.question.LocalQuestion;
import at.lanrotix.app.entity.question.SemiOpenQuestion;
import at.lanrotix.app.persistence.LessonDAO;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;
import at.lanrotix.app.persistence.impl.greendao.Question;
import at.lanrotix.app.persistence.impl.transformer.AnswerTransformer;
import at.lanrotix.app.persistence.impl.transformer.BlockTransformer;
import at.lanrotix.app.persistence.impl.transformer.TextBlockTransformer;
import at.lanrotix.app.util.MapUtil;
import at.lanrotix.app.util.UnexpectedDataException;
import at.lanrotix.app.util.data.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SemiOpenQuestionMapper extends BaseQuestionMapper<SemiOpenQuestion> {

    public SemiOpenQuestionMapper(AnswerTransformer answerTransformer,
                                  BlockTransformer blockTransformer,
                                  TextBlockTransformer textBlockTransformer,
                                  LessonDAO lessonDAO,
                                  DaoSession session) {
        super(answerTransformer, blockTransformer, textBlockTransformer, lessonDAO, session);
    }

    /**
     * insertOrReplace comes first so that q.getId() identifies the row that the later text, block
     * and answer rows point to. Dependents are wiped before they are re-saved, so a second save of
     * the same question does not keep the old texts and answers next to the new ones.
     */
    @Override
    public LocalQuestion<SemiOpenQuestion> save(LocalQuestion<SemiOpenQuestion> question) {
        Question q = new Question(question.getId(),
                question.getRemoteId(),
                question.getQuestion().getMaximumNuts(),
                QuestionMapperFactory.TYPE_SEMI_OPEN,
                question.getQuestion().getImage().orNull(),
                question.getKey().getLessonKey().getId(),
                question.getQuestion().getAudioUrl().orNull(),
                question.getQuestion().getVideoUrl().orNull(),
                question.getQuestion().getShuffleInQuest()
        );

        questionDao.insertOrReplace(q);

        wipeQuestionDependencies(q.getId());
        saveQuestionText(question.getQuestion().getText(), q.getId());

        // saveBlocks takes a list and returns a map keyed by the domain block. The single
        // beginning block is wrapped in a singleton list, and its stored row is looked up again to
        // get the id that the answers refer to.
        Block answerBeginningTextBlock = question.getQuestion().getAnswerBeginningBlock();
        at.lanrotix.app.persistence.impl.greendao.Block beginningBlock = saveBlocks(Collections.singletonList(answerBeginningTextBlock), q.getId()).get(answerBeginningTextBlock);

        // Every answer is stored with the correct flag set to true and with both the question id
        // and the beginning block's id. The id is null, so the insert assigns one, and
        // answer.getId() then links the answer's text rows.
        for (Answer correctAnswer : question.getQuestion().getCorrectAnswers()) {
            at.lanrotix.app.persistence.impl.greendao.Answer answer = new at.lanrotix.app.persistence.impl.greendao.Answer(
                    null,
                    correctAnswer.getRemoteId(),
                    true,
                    q.getId(),
                    beginningBlock.getId()
            );
            answerDao.insert(answer);
            saveAnswerText(correctAnswer.getText(), q.getId(), answer.getId());
        }

        return toDomain(q);
    }

    /**
     * Reverses save: the rows that belong to one question are turned back into a SemiOpenQuestion.
     * Texts come from maps keyed by the answer id or block id.
     */
    @Override
    protected SemiOpenQuestion completeQuestion(at.lanrotix.app.entity.question.Question.Key key,
                                                List<TextBlock> questionText,
                                                Maybe<String> image,
                                                Maybe<String> audioUrl,
                                                Maybe<String> videoUrl,
                                                int maximumNuts,
                                                boolean shuffleInQuest,
                                                List<at.lanrotix.app.persistence.impl.greendao.Answer> answerOptions,
                                                List<at.lanrotix.app.persistence.impl.greendao.Block> blockOptions,
                                                Map<Long, List<TextBlock>> answerTexts,
                                                Map<Long, List<TextBlock>> blockTexts) {

        // For example, zero blocks, or two blocks left by inconsistent data, fail here instead of
        // yielding a question without its answer start.
        if (blockOptions.size() != 1) {
            throw new UnexpectedDataException("Question contains more/less than 1 block");
        }

        at.lanrotix.app.persistence.impl.greendao.Block firstBlock = blockOptions.get(0);

        // The answers are collected into a HashSet, so two answers that are equal under
        // Answer.equals are kept only once.
        Set<Answer> answers = new HashSet<>();
        for (at.lanrotix.app.persistence.impl.greendao.Answer a : answerOptions) {
            answers.add(transformAnswer(a, answerTexts));
        }

        // A block that has no text rows gets an empty list, so the transformer never receives
        // null.
        List<TextBlock> firstTextBlocks = MapUtil.getOrDefault(blockTexts, firstBlock.getId(), new ArrayList<TextBlock>());
        Block first = blockTransformer.transform(firstBlock, firstTextBlocks);

        // The block is checked only after the transform, because the type test is done on the
        // domain Block.
        if (!first.isText()) {
            throw new UnexpectedDataException("Block type for semi open question must be text but is: " + firstBlock.getType());
        }

        return new SemiOpenQuestion(key,
                questionText,
                image,
                audioUrl,
                videoUrl,
                maximumNuts,
                shuffleInQuest,
                answers,
                first
        );
    }
}
