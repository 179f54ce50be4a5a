package obvatia.dal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runs the annotated class's methods, or the annotated method, in one JDBC transaction. The work
 * is committed at the end only when doCommit is true; a method annotation overrides the class's.
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface AbsTransactional {
    boolean doCommit() default false;
}
