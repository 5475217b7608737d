/*
 * Shows a swipeable tutorial in a portrait ViewPager with a tab indicator, in one of two modes
 * chosen by a boolean extra that start() puts on the intent. In the initial mode the pager holds
 * three looping video pages followed by a policies page, the close button is not made visible,
 * back presses are ignored and the indicator is hidden on the policies page, so the screen ends
 * only when that page calls finishWithAgree(). In the other mode only the three video pages are
 * shown, and the close button or back finishes the activity.
 */
package com.zenvafen.translateeasy.tutorial;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.zenvafen.translateeasy.R;

public class TutorialActivity extends AppCompatActivity {

    public static final int RESULT_AGREE = 0;

    private static final String INITIAL_TUTORIAL_KEY = "INITIAL_TUTORIAL";
    public static final int REQUEST_POLICY_CODE = 999;

    @BindView(R.id.tutorial_close)
    ImageView closeButton;
    @BindView(R.id.tutorial_view_pager)
    ViewPager viewPager;
    @BindView(R.id.tutorial_indicator)
    TabLayout indicator;
    @BindView(R.id.tutorial_tabs_container)
    View indicatorContainer;

    /**
     * Set once in onCreate from the intent extra; it decides which adapter is used, whether the
     * close button appears, whether back is honoured and whether page changes toggle the
     * indicator.
     */
    private boolean init;

    /**
     * The flag passed here is the only input that selects the mode: true gives the four-page
     * initial tutorial with the policies page, false the three-page one with a close button.
     */
    public static void start(Activity activity, boolean init){
        Intent i = new Intent(activity, TutorialActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(INITIAL_TUTORIAL_KEY, init);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The layout must be set before binding, because binding looks up the annotated views in
        // the window's view tree and throws for any that are missing.
        ButterKnife.bind(this);

        // A missing extra yields false, so an intent without it opens the three-page mode.
        init = getIntent().getBooleanExtra(INITIAL_TUTORIAL_KEY, false);
        if(!init) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(view -> {
                finish();
            });
        }

        // Each adapter builds its pages on demand from their position, and the chosen one fixes
        // the page count the indicator shows, 4 or 3.
        viewPager.setAdapter(init ?
                new TutorialInitialPagerAdapter(getSupportFragmentManager()) : new TutorialSettingsPagerAdapter(getSupportFragmentManager()));
        // Creates one indicator tab per adapter page and keeps the selected tab in step with
        // swipes.
        indicator.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Position 3 exists only in the initial adapter, where it is the policies page;
                // the indicator and its container are hidden there and shown again on any other
                // page, e.g. swiping from 3 back to 2 restores them.
                if (init) {
                    if (i == 3) {
                        indicator.setVisibility(View.GONE);
                        indicatorContainer.setVisibility(View.GONE);
                    } else {
                        if (indicator.getVisibility() == View.GONE) {
                            indicator.setVisibility(View.VISIBLE);
                            indicatorContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void onBackPressed() {
        // In initial mode back does nothing, so leaving the tutorial requires agreeing on the
        // policies page.
        if(!init) {
            super.onBackPressed();
        }
    }

    /**
     * Called by the policies page after it has stored the agreement; it only ends this activity.
     */
    public void finishWithAgree() {
        finish();
    }

    /**
     * Four pages for the first-run tutorial: positions 0 to 2 are videos paired with their title
     * strings, and position 3 is the policies fragment.
     */
    private class TutorialInitialPagerAdapter extends FragmentPagerAdapter {

        public static final int PAGES_COUNT = 4;

        public TutorialInitialPagerAdapter(FragmentManager fm){
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            switch(position){
                case 0:
                    // The android.resource URI, built from the package name and the raw resource
                    // id, lets the video view load the bundled clip.
                    return TutorialVideoFragment.newInstance("android.resource://" + getPackageName() + "/" + R.raw.initial_voice_translate, R.string.tutorial_title_voice_translations);
                case 1:
                    return TutorialVideoFragment.newInstance("android.resource://" + getPackageName() + "/" + R.raw.initial_search_history, R.string.tutorial_title_search_history);
                case 2:
                    return TutorialVideoFragment.newInstance("android.resource://" + getPackageName() + "/" + R.raw.initial_conversation, R.string.tutorial_title_conversation);
                case 3:
                    return TutorialPoliciesFragment.newInstance();
                // ViewPager asks only for positions below getCount(), so the default branch just
                // mirrors page 0.
                default:
                    return TutorialVideoFragment.newInstance("android.resource://" + getPackageName() + "/" + R.raw.initial_voice_translate, R.string.tutorial_title_voice_translations);
            }

        }

        @Override
        public int getCount() {
            return PAGES_COUNT;
        }
    }

    /**
     * Holds the same first three video pages as the initial adapter, without the policies page.
     */
    private class TutorialSettingsPagerAdapter extends FragmentPagerAdapter {

        public static final int PAGES_COUNT = 3;

        public TutorialSettingsPagerAdapter(FragmentManager fm){
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            switch(position){
                case 0:
                    return TutorialVideoFragment.newInstance("android.resource://" + getPackageName() + "/" + R.raw.initial_voice_translate, R.string.tutorial_title_voice_translations);
                case 1:
                    return TutorialVideoFragment.newInstance("android.resource://" + getPackageName() + "/" + R.raw.initial_search_history, R.string.tutorial_title_search_history);
                case 2:
                    return TutorialVideoFragment.newInstance("android.resource://" + getPackageName() + "/" + R.raw.initial_conversation, R.string.tutorial_title_conversation);
                default:
                    return TutorialVideoFragment.newInstance("android.resource://" + getPackageName() + "/" + R.raw.initial_voice_translate, R.string.tutorial_title_voice_translations);
            }
        }

        @Override
        public int getCount() {
            return PAGES_COUNT;
        }
    }
}
