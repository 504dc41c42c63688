/*
 * Declares an empty public class with no fields or methods.
 */
package at.lanrotix.app;

public class DataBindingTriggerClass {
}
