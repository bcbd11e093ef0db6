// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (alpha API, not served): marks the
// constructor Hilt builds a ViewModel with. The factories are hand-written, so nothing reads it.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
