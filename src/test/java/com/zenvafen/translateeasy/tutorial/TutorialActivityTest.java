/*
 * Checks TutorialActivity under Robolectric when it is opened as the first-run tutorial. The tests
 * cover its four pages and the page indicator, which is hidden on the last page, where the
 * policies are shown. They also cover the learn-more link and the agree button, which stores the
 * agreement and closes the screen, including after the activity has been recreated. Every test
 * builds the activity with INITIAL_TUTORIAL true, the opposite of the flag the settings screen
 * sends.
 */
package com.zenvafen.translateeasy.tutorial;

import static com.zenvafen.translateeasy.screens.ScreensTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.zenvafen.translateeasy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    /**
     * Builds the screen as a first run does and runs the looper, so the pager's pages exist before
     * the tests read them.
     */
    private TutorialActivity startInitial() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(context, TutorialActivity.class).putExtra("INITIAL_TUTORIAL", true);
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void pagesPageThroughToThePolicies() {
        TutorialActivity activity = startInitial();
        assertEquals(4, activity.viewPager.getAdapter().getCount());
        // In the first-run tutorial the close button stays hidden.
        assertEquals(View.GONE, activity.closeButton.getVisibility());
        TextView title = activity.viewPager.getChildAt(0).findViewById(R.id.item_tutorial_title);
        assertEquals(activity.getString(R.string.tutorial_title_voice_translations), title.getText().toString());

        // The pager is moved to the last index, 3, one page at a time, with idling after each
        // move.
        activity.viewPager.setCurrentItem(2);
        idle();
        activity.viewPager.setCurrentItem(3);
        idle();
        // On page 3, the policies page, both the indicator and its container are hidden.
        assertEquals(View.GONE, activity.indicator.getVisibility());
        assertEquals(View.GONE, activity.indicatorContainer.getVisibility());

        // Going back to page 1 must show the indicator again, so hiding depends on the current
        // page, not on having once reached the end.
        activity.viewPager.setCurrentItem(1);
        idle();
        assertEquals(View.VISIBLE, activity.indicator.getVisibility());
    }

    @Test
    public void learnMoreOpensThePolicyAndAgreeStoresItAndCloses() {
        TutorialActivity activity = startInitial();
        activity.viewPager.setCurrentItem(3);
        idle();
        // getRootView gives the window's top view, so both policy controls can be found from it.
        View policies = activity.findViewById(R.id.policy_tutorial_agree_button).getRootView();

        policies.findViewById(R.id.policy_tutorial_learn_more_text_view).performClick();
        Intent learnMore = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, learnMore.getAction());
        assertEquals("https://company.example/policy", learnMore.getDataString());

        policies.findViewById(R.id.policy_tutorial_agree_button).performClick();
        // The agreement is the boolean "policy" in the "apprater" preferences. Because the default
        // passed here is false, the check passes only if the tap stored true.
        assertTrue(activity.getSharedPreferences("apprater", Context.MODE_PRIVATE).getBoolean("policy", false));
        // isFinishing is true once finish() has been called, which shows that the agree tap closed
        // the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeAfterTheScreenIsRecreatedClosesTheNewScreen() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(context, TutorialActivity.class).putExtra("INITIAL_TUTORIAL", true);
        // The controller is kept so that the same activity can be recreated below, as on a
        // configuration change.
        ActivityController<TutorialActivity> controller = Robolectric.buildActivity(TutorialActivity.class, intent).setup();
        controller.get().viewPager.setCurrentItem(3);
        idle();

        // recreate() destroys the first instance and builds a new one from its saved state. The
        // agree button is then clicked in the new instance's views, so its listener must finish
        // the new activity rather than the destroyed one.
        TutorialActivity recreated = controller.recreate().get();
        idle();
        recreated.findViewById(R.id.policy_tutorial_agree_button).performClick();
        assertTrue(recreated.isFinishing());
    }
}
