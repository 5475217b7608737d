/*
 * Declares the root graph, bound to the Application scope and fed by LearnApplicationModule. Its
 * only entry point is plus(), which opens a language-scoped child graph.
 */
package com.dorbeno.learn.dependencyInjection.application;

import com.dorbeno.learn.dependencyInjection.LearnScopes;
import com.dorbeno.learn.dependencyInjection.language.LearnLanguageSelectedComponent;
import com.dorbeno.learn.dependencyInjection.language.LearnLanguageSelectedModule;

import dagger.Component;

@LearnScopes.Application
@Component(modules = LearnApplicationModule.class)
public interface LearnApplicationComponent {

    /**
     * Takes the module holding the chosen languages; each call returns a fresh child graph.
     */
    LearnLanguageSelectedComponent plus(LearnLanguageSelectedModule learnLanguageSelectedModule);
}
