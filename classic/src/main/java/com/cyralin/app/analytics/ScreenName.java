/*
 * Marks a type with the string resource naming its screen, and keeps the mark at runtime so it can
 * be read by reflection.
 */
package com.cyralin.app.analytics;

import androidx.annotation.StringRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ScreenName {

    /**
     * -1 is the default and stands for no name having been given.
     */
    @StringRes int name() default -1;
}
