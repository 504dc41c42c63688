/*
 * Turns an ApiQuestionResult from the API into the matching Question.Result. transform dispatches
 * on the question type through a visitor, and each case calls one of four helpers that reads the
 * field its answer kind needs: the yes flag, the text, answer numbers, or block and answer number
 * pairs. A missing field or an unknown type throws TransformationException, so no partly filled
 * result is returned.
 */
package at.lanrotix.app.service.external.api.transformer.questionresult;

import at.lanrotix.app.entity.question.Answer;
import at.lanrotix.app.entity.question.Block;
import at.lanrotix.app.entity.question.ClozeQuestion;
import at.lanrotix.app.entity.question.DecisionQuestion;
import at.lanrotix.app.entity.question.EliminationQuestion;
import at.lanrotix.app.entity.question.MCQuestion;
import at.lanrotix.app.entity.question.OpenQuestion;
import at.lanrotix.app.entity.question.PairClozeQuestion;
import at.lanrotix.app.entity.question.PairingQuestion;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.entity.question.SemiOpenQuestion;
import at.lanrotix.app.service.external.api.entity.ApiQuestionResult;
import at.lanrotix.app.service.external.api.entity.ApiQuestionResultPart;
import at.lanrotix.app.service.external.api.transformer.ApiQuestionType;
import at.lanrotix.app.util.data.BiMap;
import at.lanrotix.app.util.data.Maybe;
import at.lanrotix.app.util.transformer.TransformationException;
import at.lanrotix.app.util.transformer.Transformer;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;
import java.util.Set;

public class QuestionResultTransformer
    implements Transformer<ApiQuestionResult, Question.Result, Void> {

  @Override
  public Question.Result transform(ApiQuestionResult source, Void param)
      throws TransformationException {
    // Cloze, pair-cloze and pairing share the pairing helper, multiple choice and elimination
    // share the answer-set helper, and open and semi-open share the text helper.
    return ApiQuestionType.visitType(source.questionType,
        new ApiQuestionType.QuestionTypeVisitor<Question.Result>() {
          @Override
          public Question.Result visitCloze() {
            return new ClozeQuestion.ClozeResult(transformPairing(source));
          }

          @Override
          public Question.Result visitDecision() {
            return new DecisionQuestion.DecisionResult(transformDecision(source));
          }

          @Override
          public Question.Result visitElimination() {
            return new EliminationQuestion.EliminationResult(
                transformMultipleChoice(source));
          }

          @Override
          public Question.Result visitMultipleChoice() {
            return new MCQuestion.MCResult(transformMultipleChoice(source));
          }

          @Override
          public Question.Result visitOpen() {
            return new OpenQuestion.OpenResult(transformOpen(source));
          }

          @Override
          public Question.Result visitPairCloze() {
            return new PairClozeQuestion.PairClozeResult(transformPairing(source));
          }

          @Override
          public Question.Result visitPairing() {
            return new PairingQuestion.PairingResult(transformPairing(source));
          }

          @Override
          public Question.Result visitSemiOpen() {
            return new SemiOpenQuestion.SemiOpenResult(transformOpen(source));
          }

          @Override
          public Question.Result otherwise() {
            // Any type the visitor does not map ends here, and the message carries the whole
            // source's string form.
            throw new TransformationException("Unknown question type: " + source);
          }
        });
  }

  private boolean transformDecision(ApiQuestionResult result) {
    // A null yes flag throws instead of defaulting to false.
    return Maybe.ofNullable(result.yes)
        .orElseThrow(() -> new TransformationException(
            "Decision result without yes: " + result));
  }

  private String transformOpen(ApiQuestionResult result) {
    return Maybe.ofNullable(result.text)
        .orElseThrow(() -> new TransformationException(
            "Open result without text: " + result));
  }

  private Set<Answer.Key> transformMultipleChoice(ApiQuestionResult result) {
    List<ApiQuestionResultPart> parts = result.parts;
    if (parts == null) {
      throw new TransformationException("Missing answers for multiple choice: " + result);
    }
    // Each part's number becomes an Answer.Key collected into a set, so equal keys are kept once;
    // an empty list yields an empty set, while a part without a number throws.
    return Stream.of(parts).map(part -> Maybe.ofNullable(part.answerNumber)
        .orElseThrow(() -> new TransformationException("MC answer without number: " + part))
    ).map(Answer.Key::new).collect(Collectors.toSet());
  }

  /**
   * Builds the map with one put per part, e.g. parts (block 1, answer 3) and (block 2, answer 5)
   * give block 1 to answer 3 and block 2 to answer 5; both numbers are required on every part.
   */
  private BiMap<Block.Key, Answer.Key> transformPairing(ApiQuestionResult result) {
    if (result.parts == null) {
      throw new TransformationException("Missing answers for pairing: " + result);
    }
    BiMap<Block.Key, Answer.Key> map = new BiMap<>();
    // Parts run in list order, so a failing part stops the loop and the half-filled map is dropped
    // with the exception.
    Stream.of(result.parts).forEach(part -> {
      Long number = Maybe.ofNullable(part.answerNumber)
          .orElseThrow(() -> new TransformationException(
              "Pairing answer without answer number: " + part));
      Long block = Maybe.ofNullable(part.questionBlockNumber)
          .orElseThrow(() -> new TransformationException(
              "Pairing answer without block number: " + part));
      map.put(new Block.Key(block), new Answer.Key(number));
    });
    return map;
  }
}
