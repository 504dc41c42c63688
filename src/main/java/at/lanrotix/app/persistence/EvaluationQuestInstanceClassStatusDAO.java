/*
 * Stores the class statuses of evaluation quest instances, one per instance as a single child,
 * with the usual save and delete operations.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstance;
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstanceClassStatus;

public interface EvaluationQuestInstanceClassStatusDAO extends DAO<EvaluationQuestInstanceClassStatus>, SingleChildDAO<EvaluationQuestInstanceClassStatus, EvaluationQuestInstance> {
}
