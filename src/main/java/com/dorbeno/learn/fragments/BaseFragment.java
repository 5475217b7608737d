/*
 * Same injection hand-off as BaseActivity but for fragments: onCreate gets DILearn from the host
 * activity's Application and passes it to an abstract hook that a subclass narrows to T.
 */
package com.dorbeno.learn.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorbeno.learn.dependencyInjection.DILearn;
import com.dorbeno.learn.dependencyInjection.LearnDIInterface;

public abstract class BaseFragment<T> extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        LearnDIInterface learnDIInterface = (LearnDIInterface) requireActivity().getApplication();
        onCreate(savedInstanceState, learnDIInterface.getManager());
    }

    public abstract void onCreate(Bundle savedInstanceState, DILearn component);

    public abstract void onCreate(Bundle savedInstanceState, T component);
}
