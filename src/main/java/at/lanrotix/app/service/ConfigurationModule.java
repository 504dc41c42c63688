package at.lanrotix.app.service;

import at.lanrotix.app.service.config.Configuration;
import at.lanrotix.app.service.config.ReleaseConfig;

public class ConfigurationModule {

    public Configuration provideConfiguration() {
        // Every call returns the same shared ReleaseConfig.INSTANCE object.
        return ReleaseConfig.INSTANCE;
    }
}
