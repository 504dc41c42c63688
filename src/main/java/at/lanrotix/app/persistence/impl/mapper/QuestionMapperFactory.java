/*
 * Picks the mapper for a question kind, either from a domain class or from the type string stored
 * in a question row. One instance of each of the eight concrete mappers is built in the
 * constructor, and all of them share the same transformers, LessonDAO and DaoSession. forClass
 * dispatches through QuestionDispatcher's class visitor, and forStored switches on the stored type
 * string. Both return the same eight field instances and throw UnexpectedDataException for
 * anything they do not know.
 */
package at.lanrotix.app.persistence.impl.mapper;

import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.entity.question.QuestionDispatcher;
import at.lanrotix.app.persistence.LessonDAO;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;
import at.lanrotix.app.persistence.impl.transformer.AnswerTransformer;
import at.lanrotix.app.persistence.impl.transformer.BlockTransformer;
import at.lanrotix.app.persistence.impl.transformer.TextBlockTransformer;
import at.lanrotix.app.util.UnexpectedDataException;

public class QuestionMapperFactory {

    /**
     * These strings are the type values written to and read from stored question rows.
     * SemiOpenQuestionMapper writes TYPE_SEMI_OPEN and PairingQuestionMapper reports "pairing", so
     * changing a value here breaks the lookup of rows already stored.
     */
    protected static final String TYPE_MC = "multiple_choice";
    protected static final String TYPE_CLOZE = "cloze";
    protected static final String TYPE_PAIR_CLOZE = "pair_cloze";
    protected static final String TYPE_DECISION = "decision";
    protected static final String TYPE_ELIMINATION = "elimination";
    protected static final String TYPE_PAIRING = "pairing";
    protected static final String TYPE_OPEN = "open";
    protected static final String TYPE_SEMI_OPEN = "semi_open";

    /**
     * Each mapper is created once and handed out again on every lookup, so one instance serves all
     * calls for its kind.
     */
    private final MCQuestionMapper mcQuestionMapper;
    private final EliminationQuestionMapper eliminationQuestionMapper;
    private final DecisionQuestionMapper decisionQuestionMapper;
    private final ClozeQuestionMapper clozeQuestionMapper;
    private final PairingQuestionMapper pairingQuestionMapper;
    private final OpenQuestionMapper openQuestionMapper;
    private final SemiOpenQuestionMapper semiOpenQuestionMapper;
    private final PairClozeQuestionMapper pairClozeQuestionMapper;

    /**
     * All mappers get identical dependencies, so they read and write through one shared
     * DaoSession.
     */
    public QuestionMapperFactory(AnswerTransformer answerTransformer,
                                 BlockTransformer blockTransformer,
                                 TextBlockTransformer textBlockTransformer,
                                 LessonDAO lessonDAO,
                                 DaoSession session) {
        mcQuestionMapper = new MCQuestionMapper(answerTransformer, blockTransformer, textBlockTransformer, lessonDAO, session);
        eliminationQuestionMapper = new EliminationQuestionMapper(answerTransformer, blockTransformer, textBlockTransformer, lessonDAO, session);
        decisionQuestionMapper = new DecisionQuestionMapper(answerTransformer, blockTransformer, textBlockTransformer, lessonDAO, session);
        clozeQuestionMapper = new ClozeQuestionMapper(answerTransformer, blockTransformer, textBlockTransformer, lessonDAO, session);
        pairingQuestionMapper = new PairingQuestionMapper(answerTransformer, blockTransformer, textBlockTransformer, lessonDAO, session);
        openQuestionMapper = new OpenQuestionMapper(answerTransformer, blockTransformer, textBlockTransformer, lessonDAO, session);
        semiOpenQuestionMapper = new SemiOpenQuestionMapper(answerTransformer, blockTransformer, textBlockTransformer, lessonDAO, session);
        pairClozeQuestionMapper = new PairClozeQuestionMapper(answerTransformer, blockTransformer, textBlockTransformer, lessonDAO, session);
    }

    /**
     * The visitor callback chosen by QuestionDispatcher for cls decides the result. For example, a
     * cloze question class reaches visitCloze and gets clozeQuestionMapper. A class the dispatcher
     * does not recognise ends in otherwise.
     */
    public QuestionMapper<? extends Question> forClass(final Class<? extends Question> cls) {
        return QuestionDispatcher.visitQuestionClass(cls, new QuestionDispatcher.QuestionClassVisitor<QuestionMapper<? extends Question>>() {
            @Override
            public QuestionMapper<? extends Question> visitCloze() {
                return clozeQuestionMapper;
            }

            @Override
            public QuestionMapper<? extends Question> visitDecision() {
                return decisionQuestionMapper;
            }

            @Override
            public QuestionMapper<? extends Question> visitElimination() {
                return eliminationQuestionMapper;
            }

            @Override
            public QuestionMapper<? extends Question> visitMultipleChoice() {
                return mcQuestionMapper;
            }

            @Override
            public QuestionMapper<? extends Question> visitOpen() {
                return openQuestionMapper;
            }

            @Override
            public QuestionMapper<? extends Question> visitPairCloze() {
                return pairClozeQuestionMapper;
            }

            @Override
            public QuestionMapper<? extends Question> visitPairing() {
                return pairingQuestionMapper;
            }

            @Override
            public QuestionMapper<? extends Question> visitSemiOpen() {
                return semiOpenQuestionMapper;
            }

            @Override
            public QuestionMapper<? extends Question> otherwise() {
                // The message names the class so an unsupported question kind can be traced to its
                // class.
                throw new UnexpectedDataException("Unmapped question class: " + cls);
            }
        });
    }

    /**
     * Used when loading a row whose only clue to its kind is the type column. For example,
     * "semi_open" returns semiOpenQuestionMapper. A null type throws NullPointerException, because
     * Java's switch on a String does that, before any case is compared.
     */
    public QuestionMapper<? extends Question> forStored(String type) {
        switch (type) {
            case QuestionMapperFactory.TYPE_CLOZE:
                return clozeQuestionMapper;
            case QuestionMapperFactory.TYPE_DECISION:
                return decisionQuestionMapper;
            case QuestionMapperFactory.TYPE_ELIMINATION:
                return eliminationQuestionMapper;
            case QuestionMapperFactory.TYPE_MC:
                return mcQuestionMapper;
            case QuestionMapperFactory.TYPE_OPEN:
                return openQuestionMapper;
            case QuestionMapperFactory.TYPE_PAIR_CLOZE:
                return pairClozeQuestionMapper;
            case QuestionMapperFactory.TYPE_PAIRING:
                return pairingQuestionMapper;
            case QuestionMapperFactory.TYPE_SEMI_OPEN:
                return semiOpenQuestionMapper;
            default:
                // The match is an exact, case-sensitive String equality test, so "Cloze" or "cloze
                // " also end up here.
                throw new UnexpectedDataException("This kind of question is not registered: " + type);
        }
    }
}
