/*
 * Narrows the DILearn hook by taking its LearnLanguageSelectedComponent, leaving subclasses to
 * implement only the onCreate that receives that component.
 */
package com.dorbeno.learn.fragments;

import android.os.Bundle;

import com.dorbeno.learn.dependencyInjection.DILearn;
import com.dorbeno.learn.dependencyInjection.language.LearnLanguageSelectedComponent;

public abstract class BaseLanguageActivity extends BaseActivity<LearnLanguageSelectedComponent> {

    protected void onCreate(Bundle savedInstanceState, DILearn component) {
        onCreate(savedInstanceState, component.getLearnLanguageSelectedComponent());
    }
}
