// Stand-in for Icepick 3's @State (version not served): a small local replacement written from this app's
// callers, not the library's code. Marks a field whose value the class's checked-in "<Class>$$Icepick"
// injector saves into and restores from the instance state Bundle.
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface State {
}
