/*
 * Version check result for an operating system: the version string, an update message, and flags
 * for whether a newer version exists and whether updating is required.
 */
package at.lanrotix.app.service.external.api.entity;

public class ApiVersionInfo {

    public String os;

    public String version;

    public String updateMessage;

    public boolean newerVersionExists;

    public boolean mustUpdate;

    public ApiVersionInfo() {
    }

    public ApiVersionInfo(String os, String version, String updateMessage, boolean newerVersionExists, boolean mustUpdate) {
        this.os = os;
        this.version = version;
        this.updateMessage = updateMessage;
        this.newerVersionExists = newerVersionExists;
        this.mustUpdate = mustUpdate;
    }
}
