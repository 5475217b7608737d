/*
 * Robolectric helpers for tests of the learn screens. host builds a plain activity and
 * openCategories attaches CategoriesFragment to it. row and nextStarted give a test a list row and
 * the next activity started. idle runs the main-looper tasks queued so far, so the helpers call it
 * after acting.
 */
package com.dorbeno.learn;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeno.learn.fragments.CategoriesFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;

/**
 * Opens the learn screens the way the app does: the categories tab first (it copies the pair's
 * database), then the screens it starts. Database work runs at once on the calling thread; the
 * results reach the screens through the main looper, as in the app.
 */
public final class LearnScreens {

    private LearnScreens() {
    }

    public static CategoriesFragment openCategories(AppCompatActivity host) {
        // The io scheduler stays replaced for the rest of the run, because the handler holds until
        // RxJavaPlugins.reset.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        CategoriesFragment fragment = CategoriesFragment.newInstance(host.getPackageName());
        // commitNow attaches the fragment at once, so its views exist before idle runs their
        // queued work.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    public static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out so that its rows exist, and returns the row at position. */
    public static View row(RecyclerView list, int position) {
        // Exact bounds of 480 by 4000 pixels give the list room for many rows. A position outside
        // the laid-out rows yields a null holder and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static Intent nextStarted(AppCompatActivity activity) {
        // The intent is taken off the shadow's queue, so a second call returns the next started
        // activity, or null.
        return shadowOf(activity).getNextStartedActivity();
    }
}
