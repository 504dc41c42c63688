/*
 * Names the question-type strings used by the remote API and dispatches on them. visitType
 * compares a type string with the constants and calls the matching QuestionTypeVisitor method, so
 * callers get a typed result for each question kind without writing their own string switch. Any
 * string that matches no constant goes to otherwise.
 */
package at.lanrotix.app.service.external.api.transformer;

public class ApiQuestionType {

    public static final String CLOZE = "CLOZE";
    public static final String DECISION = "DECISION";
    public static final String ELIMINATION = "ELIMINATION";
    /**
     * The short constant name stands for a longer wire value: MC matches "MULTIPLE_CHOICE", not
     * "MC".
     */
    public static final String MC = "MULTIPLE_CHOICE";
    public static final String OPEN = "OPEN";
    public static final String PAIR_CLOZE = "PAIR_CLOZE";
    public static final String PAIRING = "PAIRING";
    public static final String SEMI_OPEN = "SEMI_OPEN";

    public interface QuestionTypeVisitor<T> {
        T visitCloze();
        T visitDecision();
        T visitElimination();
        T visitOpen();
        T visitPairCloze();
        T visitPairing();
        T visitMultipleChoice();
        T visitSemiOpen();

        T otherwise();
    }

    public static <T> T visitType(String type, QuestionTypeVisitor<T> visitor) {
        // Matching is exact and case-sensitive, so "open" reaches otherwise rather than visitOpen,
        // and a null type throws NullPointerException from the string switch.
        switch (type) {
            case OPEN:
                return visitor.visitOpen();
            case MC:
                return visitor.visitMultipleChoice();
            case PAIRING:
                return visitor.visitPairing();
            case CLOZE:
                return visitor.visitCloze();
            case PAIR_CLOZE:
                return visitor.visitPairCloze();
            case DECISION:
                return visitor.visitDecision();
            case SEMI_OPEN:
                return visitor.visitSemiOpen();
            case ELIMINATION:
                return visitor.visitElimination();
            default:
                return visitor.otherwise();
        }
    }

}
