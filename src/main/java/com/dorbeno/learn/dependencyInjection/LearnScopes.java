/*
 * Declares two scope annotations, Application and Language, retained at runtime so components can
 * mark bindings as one instance per component.
 */
package com.dorbeno.learn.dependencyInjection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

public class LearnScopes {
    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Application {
    }

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Language {
    }
}
