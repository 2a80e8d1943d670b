package com.cyralin.app.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that Gson leaves out (see RestModule's exclusion strategy): the strategy keeps a
 * field only in the directions set to true, so a bare @Exclude leaves it out of both.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Exclude {
    boolean serialize() default false;

    boolean deserialize() default false;
}
