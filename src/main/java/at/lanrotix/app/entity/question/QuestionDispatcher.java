/*
 * Routes a question, a result, or a question together with its result to the handler for its kind,
 * among eight question kinds, with an otherwise fallback. visitQuestionClass and visitResultClass
 * decide the kind from a Class alone. visitQuestion and visitResult wrap them in adapters that
 * cast the object and pass it to a typed visitor. visitQuestionAndResult builds on visitQuestion
 * and also checks that the result belongs to the same kind. Question classes must match exactly,
 * while result classes also match through subclasses.
 */
package at.lanrotix.app.entity.question;

public class QuestionDispatcher {

  /**
   * Compares with ==, so only the exact class matches; a subclass of MCQuestion, for instance,
   * reaches otherwise. Checks run in the listed order and the first hit wins.
   */
  public static <T> T visitQuestionClass(Class<? extends Question> questionClass, QuestionClassVisitor<T> visitor) {
    if (questionClass == MCQuestion.class) {
      return visitor.visitMultipleChoice();
    }
    if (questionClass == DecisionQuestion.class) {
      return visitor.visitDecision();
    }
    if (questionClass == ClozeQuestion.class) {
      return visitor.visitCloze();
    }
    if (questionClass == OpenQuestion.class) {
      return visitor.visitOpen();
    }
    if (questionClass == SemiOpenQuestion.class) {
      return visitor.visitSemiOpen();
    }
    if (questionClass == EliminationQuestion.class) {
      return visitor.visitElimination();
    }
    if (questionClass == PairingQuestion.class) {
      return visitor.visitPairing();
    }
    if (questionClass == PairClozeQuestion.class) {
      return visitor.visitPairCloze();
    }
    // Reached for any other Question class, including subclasses of the eight listed ones.
    return visitor.otherwise();
  }

  /**
   * Uses isAssignableFrom, so unlike visitQuestionClass a subclass of a result type is dispatched
   * like its parent; the first matching check in this order wins.
   */
  public static <T> T visitResultClass(Class<? extends Question.Result> resultClass, ResultClassVisitor<T> visitor) {
    if (MCQuestion.MCResult.class.isAssignableFrom(resultClass)) {
      return visitor.visitMultipleChoice();
    }
    if (DecisionQuestion.DecisionResult.class.isAssignableFrom(resultClass)) {
      return visitor.visitDecision();
    }
    if (ClozeQuestion.ClozeResult.class.isAssignableFrom(resultClass)) {
      return visitor.visitCloze();
    }
    if (OpenQuestion.OpenResult.class.isAssignableFrom(resultClass)) {
      return visitor.visitOpen();
    }
    if (SemiOpenQuestion.SemiOpenResult.class.isAssignableFrom(resultClass)) {
      return visitor.visitSemiOpen();
    }
    if (EliminationQuestion.EliminationResult.class.isAssignableFrom(resultClass)) {
      return visitor.visitElimination();
    }
    if (PairingQuestion.PairingResult.class.isAssignableFrom(resultClass)) {
      return visitor.visitPairing();
    }
    if (PairClozeQuestion.PairClozeResult.class.isAssignableFrom(resultClass)) {
      return visitor.visitPairCloze();
    }
    // Reached when resultClass is none of the eight result types and extends none of them.
    return visitor.otherwise();
  }


  /**
   * Dispatches on the runtime class. Each adapter method casts question to the type whose exact
   * class was just matched, so the casts hold. A null question throws at getClass().
   */
  public static <T> T visitQuestion(Question question, QuestionVisitor<T> visitor) {
    return visitQuestionClass(question.getClass(), new QuestionClassVisitor<T>() {
      @Override
      public T visitMultipleChoice() {
        return visitor.visit((MCQuestion) question);
      }

      @Override
      public T visitDecision() {
        return visitor.visit((DecisionQuestion) question);
      }

      @Override
      public T visitCloze() {
        return visitor.visit((ClozeQuestion) question);
      }

      @Override
      public T visitOpen() {
        return visitor.visit((OpenQuestion) question);
      }

      @Override
      public T visitSemiOpen() {
        return visitor.visit((SemiOpenQuestion) question);
      }

      @Override
      public T visitElimination() {
        return visitor.visit((EliminationQuestion) question);
      }

      @Override
      public T visitPairing() {
        return visitor.visit((PairingQuestion) question);
      }

      @Override
      public T visitPairCloze() {
        return visitor.visit((PairClozeQuestion) question);
      }

      @Override
      public T otherwise() {
        return visitor.otherwise(question);
      }
    });
  }

  /**
   * First picks the question's kind through visitQuestion, then requires result to be an instance
   * of that kind's result type. A mismatched result, such as a ClozeResult with an MCQuestion, or
   * a null result, since instanceof is false for null, goes to otherwise with both objects
   * unchanged.
   */
  public static <T> T visitQuestionAndResult(final Question question, final Question.Result result, final QuestionResultVisitor<T> visitor) {
    return visitQuestion(question, new QuestionVisitor<T>() {
      @Override
      public T visit(MCQuestion typedQuestion) {
        if (result instanceof MCQuestion.MCResult) {
          return visitor.visit(typedQuestion, (MCQuestion.MCResult) result);
        } else {
          return visitor.otherwise(question, result);
        }
      }

      @Override
      public T visit(DecisionQuestion typedQuestion) {
        if (result instanceof DecisionQuestion.DecisionResult) {
          return visitor.visit(typedQuestion, (DecisionQuestion.DecisionResult) result);
        } else {
          return visitor.otherwise(question, result);
        }
      }

      @Override
      public T visit(ClozeQuestion typedQuestion) {
        if (result instanceof ClozeQuestion.ClozeResult) {
          return visitor.visit(typedQuestion, (ClozeQuestion.ClozeResult) result);
        } else {
          return visitor.otherwise(question, result);
        }
      }

      @Override
      public T visit(OpenQuestion typedQuestion) {
        if (result instanceof OpenQuestion.OpenResult) {
          return visitor.visit(typedQuestion, (OpenQuestion.OpenResult) result);
        } else {
          return visitor.otherwise(question, result);
        }
      }

      @Override
      public T visit(SemiOpenQuestion typedQuestion) {
        if (result instanceof SemiOpenQuestion.SemiOpenResult) {
          return visitor.visit(typedQuestion, (SemiOpenQuestion.SemiOpenResult) result);
        } else {
          return visitor.otherwise(question, result);
        }
      }

      @Override
      public T visit(EliminationQuestion typedQuestion) {
        if (result instanceof EliminationQuestion.EliminationResult) {
          return visitor.visit(typedQuestion, (EliminationQuestion.EliminationResult) result);
        } else {
          return visitor.otherwise(question, result);
        }
      }

      @Override
      public T visit(PairingQuestion typedQuestion) {
        if (result instanceof PairingQuestion.PairingResult) {
          return visitor.visit(typedQuestion, (PairingQuestion.PairingResult) result);
        } else {
          return visitor.otherwise(question, result);
        }
      }

      @Override
      public T visit(PairClozeQuestion typedQuestion) {
        if (result instanceof PairClozeQuestion.PairClozeResult) {
          return visitor.visit(typedQuestion, (PairClozeQuestion.PairClozeResult) result);
        } else {
          return visitor.otherwise(question, result);
        }
      }

      @Override
      public T otherwise(Question otherQuestion) {
        return visitor.otherwise(otherQuestion, result);
      }
    });
  }

  /**
   * Dispatches on the result's runtime class; because visitResultClass matched by assignability,
   * each cast to that result type holds. A null result throws at getClass().
   */
  public static <T> T visitResult(Question.Result result, ResultVisitor<T> visitor) {
    return visitResultClass(result.getClass(), new ResultClassVisitor<T>() {
      @Override
      public T visitMultipleChoice() {
        return visitor.visit((MCQuestion.MCResult) result);
      }

      @Override
      public T visitDecision() {
        return visitor.visit((DecisionQuestion.DecisionResult) result);
      }

      @Override
      public T visitCloze() {
        return visitor.visit((ClozeQuestion.ClozeResult) result);
      }

      @Override
      public T visitOpen() {
        return visitor.visit((OpenQuestion.OpenResult) result);
      }

      @Override
      public T visitSemiOpen() {
        return visitor.visit((SemiOpenQuestion.SemiOpenResult) result);
      }

      @Override
      public T visitElimination() {
        return visitor.visit((EliminationQuestion.EliminationResult) result);
      }

      @Override
      public T visitPairing() {
        return visitor.visit((PairingQuestion.PairingResult) result);
      }

      @Override
      public T visitPairCloze() {
        return visitor.visit((PairClozeQuestion.PairClozeResult) result);
      }

      @Override
      public T otherwise() {
        return visitor.otherwise(result);
      }
    });
  }


  /**
   * Callbacks that get no object, only the branch visitQuestionClass picked from a class.
   */
  public interface QuestionClassVisitor<T> {
    T visitMultipleChoice();

    T visitDecision();

    T visitCloze();

    T visitOpen();

    T visitSemiOpen();

    T visitElimination();

    T visitPairing();

    T visitPairCloze();

    T otherwise();
  }

  /**
   * Same eight kinds plus fallback, picked by visitResultClass from a result class.
   */
  public interface ResultClassVisitor<T> {
    T visitMultipleChoice();

    T visitDecision();

    T visitCloze();

    T visitOpen();

    T visitSemiOpen();

    T visitElimination();

    T visitPairing();

    T visitPairCloze();

    T otherwise();
  }

  /**
   * Typed callbacks for visitQuestion; the adapters choose each overload at compile time on an
   * already cast question. otherwise receives questions whose exact class is none of the eight.
   */
  public interface QuestionVisitor<T> {

    T visit(MCQuestion question);

    T visit(DecisionQuestion question);

    T visit(ClozeQuestion question);

    T visit(OpenQuestion question);

    T visit(SemiOpenQuestion question);

    T visit(EliminationQuestion question);

    T visit(PairingQuestion question);

    T visit(PairClozeQuestion question);

    T otherwise(Question question);
  }

  /**
   * Callbacks for visitQuestionAndResult: a visit overload runs only when question and result are
   * of the same kind, and otherwise receives the pair in every other case.
   */
  public interface QuestionResultVisitor<T> {

    T visit(MCQuestion question, MCQuestion.MCResult result);

    T visit(DecisionQuestion question, DecisionQuestion.DecisionResult result);

    T visit(ClozeQuestion question, ClozeQuestion.ClozeResult result);

    T visit(OpenQuestion question, OpenQuestion.OpenResult result);

    T visit(SemiOpenQuestion question, SemiOpenQuestion.SemiOpenResult result);

    T visit(EliminationQuestion question, EliminationQuestion.EliminationResult result);

    T visit(PairingQuestion question, PairingQuestion.PairingResult result);

    T visit(PairClozeQuestion question, PairClozeQuestion.PairClozeResult result);

    T otherwise(Question question, Question.Result result);
  }

  /**
   * Typed callbacks for visitResult; otherwise receives results that are none of the eight result
   * types.
   */
  public interface ResultVisitor<T> {

    T visit(MCQuestion.MCResult result);

    T visit(DecisionQuestion.DecisionResult result);

    T visit(ClozeQuestion.ClozeResult result);

    T visit(OpenQuestion.OpenResult result);

    T visit(SemiOpenQuestion.SemiOpenResult result);

    T visit(EliminationQuestion.EliminationResult result);

    T visit(PairingQuestion.PairingResult result);

    T visit(PairClozeQuestion.PairClozeResult result);

    T otherwise(Question.Result result);
  }

}
