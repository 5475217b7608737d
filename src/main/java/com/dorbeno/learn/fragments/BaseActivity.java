/*
 * Starts each activity by fetching the DILearn graph from its Application and passing it to an
 * abstract hook, which a subclass narrows to its own component type T.
 */
package com.dorbeno.learn.fragments;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorbeno.learn.dependencyInjection.DILearn;
import com.dorbeno.learn.dependencyInjection.LearnDIInterface;

public abstract class BaseActivity<T> extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the Application does not implement LearnDIInterface.
        LearnDIInterface learnDIInterface = (LearnDIInterface) getApplication();
        onCreate(savedInstanceState, learnDIInterface.getManager());
    }

    protected abstract void onCreate(Bundle savedInstanceState, DILearn component);

    public abstract void onCreate(Bundle savedInstanceState, T component);
}
