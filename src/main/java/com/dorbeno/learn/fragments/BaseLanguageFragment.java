/*
 * Fragment counterpart of BaseLanguageActivity: extracts LearnLanguageSelectedComponent from
 * DILearn so subclasses need only implement onCreate taking that component.
 */
package com.dorbeno.learn.fragments;

import android.os.Bundle;

import com.dorbeno.learn.dependencyInjection.DILearn;
import com.dorbeno.learn.dependencyInjection.language.LearnLanguageSelectedComponent;

public abstract class BaseLanguageFragment extends BaseFragment<LearnLanguageSelectedComponent> {

    public void onCreate(Bundle savedInstanceState, DILearn component) {
        onCreate(savedInstanceState, component.getLearnLanguageSelectedComponent());
    }
}
