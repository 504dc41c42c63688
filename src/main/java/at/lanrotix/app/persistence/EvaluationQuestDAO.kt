/*
 * Evaluation quest persistence contract: DAO, ChildDAO under Course, RemoteDAO with String ids.
 */
package at.lanrotix.app.persistence

import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.evaluationquest.EvaluationQuest

interface EvaluationQuestDAO : DAO<EvaluationQuest>, ChildDAO<EvaluationQuest, Course>, RemoteDAO<EvaluationQuest, String>
