/*
 * Shows the user's favourite phrases and favourite words as two tabs of a ViewPager, and speaks
 * aloud each text that the view model publishes. onCreate injects the view-model factory, builds
 * the toolbar, pages and tabs, starts the TextToSpeech engine, observes the view model's current
 * text, and then asks the view model to load the favourites. Speech is dropped until the engine's
 * asynchronous init callback reports success. The menu's delete action picks a removal for the
 * visible tab and runs it only after the user confirms in a dialog. onDestroy stops and shuts down
 * the engine.
 */
package com.dorbeno.learn.activities;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorbeno.learn.R;
import com.dorbeno.learn.adapters.AppContentViewPager;
import com.dorbeno.learn.dependencyInjection.language.LearnLanguageSelectedComponent;
import com.dorbeno.learn.fragments.BaseLanguageActivity;
import com.dorbeno.learn.fragments.FavouritePhrasesFragment;
import com.dorbeno.learn.fragments.FavouriteWordsFragment;
import com.dorbeno.learn.viewModels.FavouritesPhrasesAndWordsVM;
import com.dorbeno.learn.viewModels.LanguageViewModelFactory;

import java.util.HashMap;

import javax.inject.Inject;

public class FavouriteActivity extends BaseLanguageActivity {

    /**
     * Set by languageSelectedComponent.inject in onCreate. It must be in place before
     * ViewModelProviders reads it.
     */
    @Inject
    LanguageViewModelFactory factory;

    private ViewPager viewPager;
    private FavouritesPhrasesAndWordsVM model;
    private TextToSpeech tts;
    /**
     * Written by the engine's init callback. Until that callback reports SUCCESS, speechText drops
     * every request.
     */
    private boolean ttsInitialized;

    /**
     * Launches the screen from a fragment, using that fragment's context. No extras are passed.
     */
    public static void startActivity(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), FavouriteActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, LearnLanguageSelectedComponent languageSelectedComponent) {
        // Injection has to come first because the factory is read further down. Without it the
        // view model would be requested with a null factory.
        languageSelectedComponent.inject(this);
        setContentView(R.layout.learn_activity_favourites);

        initToolbar();

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // The order in which pages are added fixes the indices that removeAllFavourites relies on:
        // 0 is phrases and 1 is words.
        viewPager.setAdapter(addPages());
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps the pager in step with tab clicks. The unselected and reselected callbacks do
        // nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                ttsInitialized = status == TextToSpeech.SUCCESS;
            }
        });

        model = ViewModelProviders.of(this, factory).get(FavouritesPhrasesAndWordsVM.class);
        // The observer is tied to this activity's lifecycle and is registered before
        // loadFavourites, so every text the model posts afterwards goes to speechText.
        model.getCurrentTextToSpeech().observe(this, new Observer<String>() {

            @Override
            public void onChanged(String phrase) {
                speechText(phrase);
            }
        });

        model.loadFavourites();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.favorites_list_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete_favorites) {
            removeAllFavourites();
            return true;
        }
        // Any item other than delete is reported as not handled.
        return false;
    }


    /**
     * The action follows the visible page. For example, current item 1 selects removeAllWords. Any
     * other index leaves runRemove null, and then no dialog is shown. Deletion happens only
     * through the positive button.
     */
    private void removeAllFavourites() {
        Runnable runRemove = null;
        if (viewPager.getCurrentItem() == 0) {
            runRemove = removeAllPhrases();
        } else if (viewPager.getCurrentItem() == 1) {
            runRemove = removeAllWords();
        }
        if (runRemove != null) {
            // An anonymous class may capture only effectively final locals, and runRemove is
            // assigned more than once, so a final copy is captured instead.
            Runnable finalRunRemove = runRemove;
            new AlertDialog.Builder(this)
                    .setIcon(R.drawable.ic_clear_search)
                    .setTitle(R.string.delete_favorites_title)
                    .setMessage(R.string.delete_favorites_message)
                    .setPositiveButton(R.string.delete_favorites_action, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            finalRunRemove.run();
                        }
                    })
                    .setNegativeButton(R.string.cancel_action, new DialogInterface.OnClickListener() {
                        // Cancelling only dismisses the dialog; nothing is removed.
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
        }
    }

    /**
     * Wrapped in a Runnable so the model call is deferred until the dialog is confirmed.
     */
    private Runnable removeAllPhrases() {
        return new Runnable() {
            @Override
            public void run() {
                model.removeAllPhrases();
            }
        };
    }

    private Runnable removeAllWords() {
        return new Runnable() {
            @Override
            public void run() {
                model.removeAllWords();
            }
        };
    }

    private AppContentViewPager addPages() {
        AppContentViewPager adapter = new AppContentViewPager(getSupportFragmentManager());
        adapter.addFragment(new FavouritePhrasesFragment());
        adapter.addFragment(new FavouriteWordsFragment());
        return adapter;
    }



    private void initToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.search_result_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.list_favorites_title);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }



    /**
     * A null text, or a call made before the engine is ready, is ignored. On API 21 and later the
     * utterance id joins the activity's hash and the text's hash; for example "1234" and "-56"
     * give "1234-56". The same text spoken from the same activity therefore reuses an id.
     */
    private void speechText(String text) {
        if(text != null && ttsInitialized) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String utteranceId=String.valueOf(hashCode()) + text.hashCode();
                ttsGreater21(text,tts,utteranceId);
            } else {
                ttsUnder20(text,tts);
            }
        }
    }

    /**
     * Below API 21 the id is passed through the params map and is the fixed "MessageId" for every
     * utterance. QUEUE_FLUSH drops whatever is playing or queued.
     */
    @SuppressWarnings("deprecation")
    private static void ttsUnder20(String text, TextToSpeech tts) {
        HashMap<String, String> map = new HashMap<>();
        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, map);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void ttsGreater21(String text, TextToSpeech tts, String utteranceId) {
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // tts stays null if onCreate never reached the engine's creation. After shutdown the
        // engine cannot be used again.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }
}
