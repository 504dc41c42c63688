package at.lanrotix.app;

public final class BuildConfig {
    public static final String APPLICATION_ID = "at.lanrotix.app";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "cubtlrfpbs6v9zd5fvjglql32";
    public static final int VERSION_CODE = 20500;
    public static final String VERSION_NAME = "2.5.0-RELEASE-4158abed";
    /** Address of a backend on this machine (LocalConfig), or null: given as -Dat.lanrotix.app.localIp. */
    public static final String LOCAL_IP = System.getProperty("at.lanrotix.app.localIp");
}
