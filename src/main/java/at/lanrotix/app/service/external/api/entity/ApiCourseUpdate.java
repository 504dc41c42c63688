/*
 * Pairs a class course id with a sync action, one of DELETE, UPDATE, CREATE or KEEP.
 */
package at.lanrotix.app.service.external.api.entity;

public class ApiCourseUpdate {

    public long classCourseId;

    public ApiSyncAction syncAction;

    public ApiCourseUpdate() {
    }

    public ApiCourseUpdate(long classCourseId, ApiSyncAction syncAction) {
        this.classCourseId = classCourseId;
        this.syncAction = syncAction;
    }

    /**
     * For id 5 and UPDATE this prints ApiCourseUpdate{classCourseId=5, syncAction=UPDATE}; a null
     * action prints as null.
     */
    @Override
    public String toString() {
        return "ApiCourseUpdate{" +
                "classCourseId=" + classCourseId +
                ", syncAction=" + syncAction +
                '}';
    }

    public static enum ApiSyncAction {
        DELETE, UPDATE, CREATE, KEEP
    }
}
