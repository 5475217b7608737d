/*
 * Wraps FragmentManager work for an AppCompatActivity. It offers a lookup by tag and a fluent
 * builder that collects the fragment, container layout, tag, animations and back-stack choice,
 * then commits one add or replace transaction. The setters can be called in any order, but a
 * fragment and a nonzero layout must be set before add or replace, or they throw a
 * RuntimeException.
 */
package com.zenvafen.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentHelper {

    /**
     * Returns the fragment registered under tag, cast to the caller's type, or null when no
     * fragment has that tag.
     */
    @Nullable
    public static <T> T getFragment(@NonNull AppCompatActivity activity, String tag) {
        T fragment = null;
        try {
            fragment = (T)activity.getSupportFragmentManager().findFragmentByTag(tag);
        } catch (ClassCastException e) {
            fragment = null;
        }
        return fragment;
    }

    public static class FragmentHelperBuilder {

        public static FragmentHelperBuilder create(AppCompatActivity activity) {
            return new FragmentHelperBuilder(activity);
        }

        private int layout;
        private @Nullable String tag;
        private @Nullable Fragment fragment;
        /**
         * Zero means unset; custom animations are applied only when both are nonzero.
         */
        private int enterAnimation, exitAnimation;
        private boolean addToBackStack;
        private AppCompatActivity activity;

        private FragmentHelperBuilder(AppCompatActivity activity) {
            this.activity = activity;
        }

        public FragmentHelperBuilder fragment(@NonNull Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public FragmentHelperBuilder tag(@NonNull String tag) {
            this.tag = tag;
            return this;
        }

        public FragmentHelperBuilder enterAnimation(int enterAnimation) {
            this.enterAnimation = enterAnimation;
            return this;
        }

        public FragmentHelperBuilder exitAnimation(int exitAnimation) {
            this.exitAnimation = exitAnimation;
            return this;
        }

        public FragmentHelperBuilder layout(int layout) {
            this.layout = layout;
            return this;
        }

        public FragmentHelperBuilder addToBackStack(boolean addToBackStack) {
            this.addToBackStack = addToBackStack;
            return this;
        }

        /**
         * Replace removes the fragments in the layout container before adding this one. The same
         * enter and exit pair is reused for pop, so going back plays the same animations. The tag
         * also names the back-stack entry and may be null. commit schedules the transaction rather
         * than running it at once.
         */
        public void replace() {
            if(fragment == null) {
                throw new RuntimeException("Did you forget to set fragment?");
            }
            if(layout == 0) {
                throw new RuntimeException("Did you forget to set layout?");
            }
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if(enterAnimation != 0 && exitAnimation != 0) {
                fragmentTransaction.setCustomAnimations(enterAnimation, exitAnimation, enterAnimation, exitAnimation);
            }
            fragmentTransaction.replace(layout, fragment, tag);
            if(addToBackStack) fragmentTransaction.addToBackStack(tag);
            fragmentTransaction.commit();
        }

        /**
         * Same checks and animation handling as replace, but existing fragments in the container
         * stay and the new one is added on top.
         */
        public void add() {
            if(fragment == null) {
                throw new RuntimeException("Did you forget to set fragment?");
            }
            if(layout == 0) {
                throw new RuntimeException("Did you forget to set layout?");
            }
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if(enterAnimation != 0 && exitAnimation != 0) {
                fragmentTransaction.setCustomAnimations(enterAnimation, exitAnimation, enterAnimation, exitAnimation);
            }
            fragmentTransaction.add(layout, fragment, tag);
            if(addToBackStack) fragmentTransaction.addToBackStack(tag);
            fragmentTransaction.commit();
        }
    }
}
