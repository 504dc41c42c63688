/*
 * Per-quest class status: chapter and quest numbers, a Joda-Time deadline and a locked flag.
 */
package at.lanrotix.app.service.external.api.entity;

import org.joda.time.DateTime;

public class ApiQuestClassStatus {

    public int chapterNumber;

    public int questNumber;

    public DateTime deadline;

    public boolean locked;

}
