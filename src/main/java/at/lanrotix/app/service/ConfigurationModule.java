package at.lanrotix.app.service;

import at.lanrotix.app.BuildConfig;
import at.lanrotix.app.service.config.Configuration;
import at.lanrotix.app.service.config.LocalConfig;
import at.lanrotix.app.service.config.ReleaseConfig;

public class ConfigurationModule {

    public Configuration provideConfiguration() {
        // Every call returns the same shared object: LocalConfig when the build names a server on
        // this machine (BuildConfig.LOCAL_IP), else ReleaseConfig.
        return BuildConfig.LOCAL_IP != null ? LocalConfig.INSTANCE : ReleaseConfig.INSTANCE;
    }
}
