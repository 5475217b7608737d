package com.dorbeno.learn;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeno.learn.fragments.CategoriesFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Opens the learn screens the way the app does: the categories tab first (it copies the pair's
 * database), then the screens it starts. Database work runs at once on the calling thread; the
 * results reach the screens through the main looper, as in the app.
 */
public final class LearnScreens {

    private LearnScreens() {
    }

    public static CategoriesFragment openCategories(AppCompatActivity host) {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        CategoriesFragment fragment = CategoriesFragment.newInstance(host.getPackageName());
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
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static Intent nextStarted(AppCompatActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Lets the engine report the start of an utterance from a thread of its own, as a device engine
     * does, then runs what that posted to the main looper; returns the thread the list was told of
     * the change on.
     */
    public static Thread startUtteranceOnEngineThread(ShadowTextToSpeech engine, RecyclerView list) throws InterruptedException {
        idle();
        AtomicReference<Thread> notifiedOn = new AtomicReference<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifiedOn.set(Thread.currentThread());
            }
        });
        Thread engineThread = new Thread(() -> engine.getUtteranceProgressListener().onStart("utterance"));
        engineThread.start();
        engineThread.join();
        idle();
        return notifiedOn.get();
    }

    /** Whether the row's speech button shows stop, as it does while its text is spoken. */
    public static boolean showsStop(View row) {
        ImageView speech = row.findViewById(R.id.img_speech_text);
        return shadowOf(speech.getDrawable()).getCreatedFromResId() == R.drawable.ic_stop;
    }
}
