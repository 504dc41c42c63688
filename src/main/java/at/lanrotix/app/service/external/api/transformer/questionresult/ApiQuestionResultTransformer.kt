/*
 * Converts a locally stored answer to a question into the result record sent to the API. transform
 * hands the result to QuestionDispatcher.visitResult, whose visitor picks a builder by result
 * class and tags the record with a type string. The question number and correctness flag from Args
 * pass through unchanged. Each builder fills only some of the record's parts, yes flag and answer
 * text, and leaves the rest null.
 */
package at.lanrotix.app.service.external.api.transformer.questionresult

import at.lanrotix.app.entity.question.BaseMCQuestion
import at.lanrotix.app.entity.question.BaseOpenQuestion
import at.lanrotix.app.entity.question.BasePairingQuestion
import at.lanrotix.app.entity.question.ClozeQuestion
import at.lanrotix.app.entity.question.DecisionQuestion
import at.lanrotix.app.entity.question.EliminationQuestion
import at.lanrotix.app.entity.question.MCQuestion
import at.lanrotix.app.entity.question.OpenQuestion
import at.lanrotix.app.entity.question.PairClozeQuestion
import at.lanrotix.app.entity.question.PairingQuestion
import at.lanrotix.app.entity.question.Question
import at.lanrotix.app.entity.question.QuestionDispatcher
import at.lanrotix.app.entity.question.SemiOpenQuestion
import at.lanrotix.app.service.external.api.entity.ApiQuestionResult
import at.lanrotix.app.service.external.api.entity.ApiQuestionResultPart
import at.lanrotix.app.util.UnexpectedDataException
import at.lanrotix.app.util.transformer.TransformationException
import at.lanrotix.app.util.transformer.Transformer

/**
 * Transforms a [Question.Result] into an [ApiQuestionResult].
 *
 * @see Transformer
 * @see Question.Result
 * @see ApiQuestionResult
 */
class ApiQuestionResultTransformer :
    Transformer<Question.Result, ApiQuestionResult, ApiQuestionResultTransformer.Args> {

    /**
     * Transformation params.
     *
     * @property correct indicates whether the question was answered correctly.
     * @property questionNumber question's number in the questionnaire.
     */
    data class Args(val correct: Boolean, val questionNumber: Int)

    @Throws(TransformationException::class)
    override fun transform(source: Question.Result, arg: Args): ApiQuestionResult {
        /**
         * arg.correct reaches every builder as its valid parameter.
         */
        val number = arg.questionNumber

        /**
         * Cloze, pair cloze and pairing results share the pairing builder. Elimination and
         * multiple choice share the multiple-choice builder, and open and semi-open share the open
         * builder. Only decision results have a builder of their own.
         */
        return QuestionDispatcher.visitResult(
            source,
            object : QuestionDispatcher.ResultVisitor<ApiQuestionResult> {
                override fun visit(result: ClozeQuestion.ClozeResult): ApiQuestionResult {
                    return transformPairing(number, "CLOZE", arg.correct, result)
                }

                override fun visit(result: DecisionQuestion.DecisionResult): ApiQuestionResult {
                    return transformDecision(number, "DECISION", arg.correct, result)
                }

                override fun visit(result: EliminationQuestion.EliminationResult): ApiQuestionResult {
                    return transformMultipleChoice(number, "ELIMINATION", arg.correct, result)
                }

                override fun visit(result: MCQuestion.MCResult): ApiQuestionResult {
                    return transformMultipleChoice(number, "MULTIPLE_CHOICE", arg.correct, result)
                }

                override fun visit(result: OpenQuestion.OpenResult): ApiQuestionResult {
                    return transformOpen(number, "OPEN", arg.correct, result)
                }

                override fun visit(result: PairClozeQuestion.PairClozeResult): ApiQuestionResult {
                    return transformPairing(number, "PAIR_CLOZE", arg.correct, result)
                }

                override fun visit(result: PairingQuestion.PairingResult): ApiQuestionResult {
                    return transformPairing(number, "PAIRING", arg.correct, result)
                }

                override fun visit(result: SemiOpenQuestion.SemiOpenResult): ApiQuestionResult {
                    return transformOpen(number, "SEMI_OPEN", arg.correct, result)
                }

                // A result class without its own visit method ends here, so it makes the whole
                // transformation fail with UnexpectedDataException.
                override fun otherwise(result: Question.Result): ApiQuestionResult {
                    throw UnexpectedDataException("Unknown result: $result")
                }
            }
        )
    }

    private fun transformPairing(
        number: Int,
        questionType: String,
        valid: Boolean,
        result: BasePairingQuestion.BasePairingResult
    ): ApiQuestionResult {
        // There is one part per pair, with the block as key and the answer as value.
        val parts = result.pairing.map {
            // Each part holds the remote IDs of both sides rather than the local entities, and
            // parts follow the pairing's iteration order.
            ApiQuestionResultPart().apply {
                answerNumber = it.value.remoteId
                questionBlockNumber = it.key.remoteId
            }
        }.toList()

        // Parts are the only payload here, so the yes flag and answer text stay null.
        return ApiQuestionResult(number, questionType, valid, parts, null, null)
    }

    private fun transformMultipleChoice(
        number: Int,
        questionType: String,
        valid: Boolean,
        result: BaseMCQuestion.BaseMCResult
    ): ApiQuestionResult {
        // Each selected answer becomes one part holding only its remote ID, and
        // questionBlockNumber is not set. Two selected answers give two parts, and no selection
        // gives an empty list rather than null.
        val parts = result.selectedAnswers.map {
            ApiQuestionResultPart().apply {
                answerNumber = it.remoteId
            }
        }.toList()

        // Only parts are filled here, as in the pairing case.
        return ApiQuestionResult(number, questionType, valid, parts, null, null)
    }

    private fun transformOpen(
        number: Int,
        questionType: String,
        valid: Boolean,
        result: BaseOpenQuestion.BaseOpenResult
    ): ApiQuestionResult {
        // Open and semi-open results carry just the answer text, with parts and yes flag null.
        return ApiQuestionResult(number, questionType, valid,
            null, null, result.answer)
    }

    private fun transformDecision(
        number: Int,
        questionType: String,
        valid: Boolean,
        result: DecisionQuestion.DecisionResult
    ): ApiQuestionResult {
        // The decision is sent as the yes flag alone, with parts and answer text null.
        return ApiQuestionResult(number, questionType, valid,
            null, result.yes, null)
    }
}
