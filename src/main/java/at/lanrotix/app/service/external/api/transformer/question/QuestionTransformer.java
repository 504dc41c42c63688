/*
 * Dispatches an ApiQuestion to one of eight type-specific transformers, chosen by the question's
 * type string. transform calls getTransformer, which hands the string to ApiQuestionType.visitType
 * together with an anonymous visitor. Each visit method of the visitor returns the matching
 * injected transformer, which then runs with the same input and Args. Args carries only the lesson
 * key that the sub-transformers use to build Question.Key. A type the visitor does not match
 * reaches otherwise, which raises TransformationException.
 */
package at.lanrotix.app.service.external.api.transformer.question;

import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.service.external.api.entity.ApiQuestion;
import at.lanrotix.app.service.external.api.transformer.ApiQuestionType;
import at.lanrotix.app.util.transformer.TransformationException;
import at.lanrotix.app.util.transformer.Transformer;

public class QuestionTransformer implements Transformer<ApiQuestion, Question, QuestionTransformer.Args> {

    private final MCQuestionTransformer mcQuestionTransformer;
    private final DecisionQuestionTransformer decisionQuestionTransformer;
    private final EliminationQuestionTransformer eliminationQuestionTransformer;
    private final OpenQuestionTransformer openQuestionTransformer;
    private final SemiOpenQuestionTransformer semiOpenQuestionTransformer;
    private final ClozeQuestionTransformer clozeQuestionTransformer;
    private final PairingQuestionTransformer pairingQuestionTransformer;
    private final PairClozeQuestionTransformer pairClozeQuestionTransformer;

    public QuestionTransformer(MCQuestionTransformer mcQuestionTransformer,
                               DecisionQuestionTransformer decisionQuestionTransformer,
                               EliminationQuestionTransformer eliminationQuestionTransformer,
                               OpenQuestionTransformer openQuestionTransformer,
                               SemiOpenQuestionTransformer semiOpenQuestionTransformer,
                               ClozeQuestionTransformer clozeQuestionTransformer,
                               PairingQuestionTransformer pairingQuestionTransformer,
                               PairClozeQuestionTransformer pairClozeQuestionTransformer)
    {
        this.mcQuestionTransformer = mcQuestionTransformer;
        this.decisionQuestionTransformer = decisionQuestionTransformer;
        this.eliminationQuestionTransformer = eliminationQuestionTransformer;
        this.openQuestionTransformer = openQuestionTransformer;
        this.semiOpenQuestionTransformer = semiOpenQuestionTransformer;
        this.clozeQuestionTransformer = clozeQuestionTransformer;
        this.pairingQuestionTransformer = pairingQuestionTransformer;
        this.pairClozeQuestionTransformer = pairClozeQuestionTransformer;
    }
    
    @Override
    public Question transform(ApiQuestion input, Args arg) throws TransformationException {
        // Each sub-transformer returns its own Question subclass; the wildcard return type of
        // getTransformer lets them all be returned here as a plain Question.
        return getTransformer(input.type).transform(input, arg);
    }

    /**
     * A new visitor is created on each call and captures type so that otherwise can name it in its
     * error message.
     */
    private Transformer<ApiQuestion, ? extends Question, Args> getTransformer(String type) {
        return ApiQuestionType.visitType(type, new ApiQuestionType.QuestionTypeVisitor<Transformer<ApiQuestion, ? extends Question, Args>>() {
            @Override
            public Transformer<ApiQuestion, ? extends Question, Args> visitMultipleChoice() {
                return mcQuestionTransformer;
            }

            @Override
            public Transformer<ApiQuestion, ? extends Question, Args> visitDecision() {
                return decisionQuestionTransformer;
            }

            @Override
            public Transformer<ApiQuestion, ? extends Question, Args> visitElimination() {
                return eliminationQuestionTransformer;
            }

            @Override
            public Transformer<ApiQuestion, ? extends Question, Args> visitOpen() {
                return openQuestionTransformer;
            }

            @Override
            public Transformer<ApiQuestion, ? extends Question, Args> visitSemiOpen() {
                return semiOpenQuestionTransformer;
            }

            @Override
            public Transformer<ApiQuestion, ? extends Question, Args> visitCloze() {
                return clozeQuestionTransformer;
            }

            @Override
            public Transformer<ApiQuestion, ? extends Question, Args> visitPairing() {
                return pairingQuestionTransformer;
            }

            @Override
            public Transformer<ApiQuestion, ? extends Question, Args> visitPairCloze() {
                return pairClozeQuestionTransformer;
            }

            @Override
            public Transformer<ApiQuestion, ? extends Question, Args> otherwise() {
                // Neither this method nor getTransformer declares the exception, so it travels out
                // through visitType and transform to the caller; for example, the type string "x"
                // gives "No transformer registered for type x".
                throw new TransformationException("No transformer registered for type " + type);
            }
        });
    }

    /**
     * Immutable holder for the lesson key; the same instance is passed unchanged to whichever
     * sub-transformer is chosen.
     */
    public static final class Args {
        private final Question.RemoteLessonKey lessonKey;

        public Args(Question.RemoteLessonKey lessonKey) {
            this.lessonKey = lessonKey;
        }

        public Question.RemoteLessonKey getLessonKey() {
            return lessonKey;
        }
    }
}
