/*
 * Groups two Dagger scope annotations retained at runtime; ApplicationScope lacks public, so only
 * this package can apply it.
 */
package com.zenvafen.translateeasy.application.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

public class DaggerScope {

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    @interface ApplicationScope {
    }

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ActivityScope {
    }
}
