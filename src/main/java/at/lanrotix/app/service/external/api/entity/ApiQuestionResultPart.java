/*
 * Names an answer number and an optional question block number, which is null when unset.
 */
package at.lanrotix.app.service.external.api.entity;

public class ApiQuestionResultPart {

    public long answerNumber;

    public Long questionBlockNumber;

}
