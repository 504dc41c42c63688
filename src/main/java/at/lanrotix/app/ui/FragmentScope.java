package at.lanrotix.app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps this annotation readable by reflection while the app runs.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {}
