/*
 * Shows one category's sentences and words as two tabbed pages and speaks the texts that the view
 * model publishes, in the locale of the chosen language. startMainActivity packs the category id,
 * the category name and the language name into intent extras. onCreate requires all three and
 * throws otherwise. It then sets up the toolbar, pages and tabs, starts TextToSpeech, observes the
 * model's current text, and loads the category. An empty text stops speech. Utterance progress
 * callbacks turn the visible page's playing indicator on and off. The model and the language name
 * are static, so every instance shares them.
 */
package com.dorbeno.learn.activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorbeno.learn.Locales;
import com.dorbeno.learn.R;
import com.dorbeno.learn.adapters.AppContentViewPager;
import com.dorbeno.learn.dependencyInjection.language.LearnLanguageSelectedComponent;
import com.dorbeno.learn.entities.Category;
import com.dorbeno.learn.fragments.BaseLanguageActivity;
import com.dorbeno.learn.fragments.SentencesFragment;
import com.dorbeno.learn.fragments.WordFragment;
import com.dorbeno.learn.model.Language;
import com.dorbeno.learn.viewModels.LanguageViewModelFactory;
import com.dorbeno.learn.viewModels.PhrasesAndWordsVM;

import java.util.HashMap;

import javax.inject.Inject;

import timber.log.Timber;

public class MainActivity extends BaseLanguageActivity {
	/**
	 * Keys for the three intent extras. onCreate refuses to run unless all three are present.
	 */
	private static final String K_CATEGORY_ID = "k_id";
	private static final String K_CATEGORY_NAME = "k_name";
	private static final String K_LANGUAGE_NAME = "k_language_name";

	private Toolbar toolbar;
	TabLayout tabLayout;
	ViewPager viewPager;
	/**
	 * Static, so these are shared across instances and overwritten by each successful onCreate.
	 * The static speech helpers read languageName to choose the locale.
	 */
	private static PhrasesAndWordsVM model;
	private TextToSpeech tts;
	private boolean ttsInitialized;
	private static String languageName;
	@Inject
	LanguageViewModelFactory factory;

	/**
	 * Copies the category id and name and the language name into the intent through prepareIntent.
	 */
	public static void startMainActivity(Fragment fragment, Category category, Language language) {
		fragment.startActivity(prepareIntent(fragment.getContext(), category, language));
	}

	private static Intent prepareIntent(Context context, Category category, Language language) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra(K_CATEGORY_ID, category.getId());
		intent.putExtra(K_CATEGORY_NAME, category.getName());
		intent.putExtra(K_LANGUAGE_NAME, language.getName());
		return intent;
	}


	@Override
	public void onCreate(Bundle savedInstanceState, LearnLanguageSelectedComponent languageSelectedComponent) {
		// Injection precedes the ViewModelProviders call, which reads factory.
		languageSelectedComponent.inject(this);
		setContentView(R.layout.learnmulti_activity_main);
		Intent intent = getIntent();

		// All three extras are required. If any is missing, or the intent is null, control falls
		// through to the exception. The default of 0 is never used because hasExtra has already
		// been checked.
		if (intent != null && intent.hasExtra(K_CATEGORY_ID)
				&& intent.hasExtra(K_CATEGORY_NAME) && intent.hasExtra(K_LANGUAGE_NAME)) {
			long categoryId = intent.getLongExtra(K_CATEGORY_ID, 0);
			String categoryName = intent.getStringExtra(K_CATEGORY_NAME);
			languageName = intent.getStringExtra(K_LANGUAGE_NAME);
			Log.w("loadDataFromDB", "id category is : " + categoryId);
			toolbar = (Toolbar) findViewById(R.id.tool_bar);
			setSupportActionBar(toolbar);
			Timber.d("Category name: %s", categoryName);
			getSupportActionBar().setTitle(categoryName);
			toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});

			viewPager = (ViewPager) findViewById(R.id.view_pager);
			// Page 0 is SentencesFragment and page 1 is WordFragment. setPlaying casts according
			// to this order.
			addPages();
			tabLayout = (TabLayout) findViewById(R.id.tab_layout);
			tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
			tabLayout.setupWithViewPager(viewPager);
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
			model = ViewModelProviders.of(this, factory).get(PhrasesAndWordsVM.class);
			model.getCurrentTextToSpeech().observe(this, new Observer<String>() {

				@Override
				public void onChanged(@Nullable String phrase) {
					speechText(phrase);
				}
			});

			// Loading starts only after the observer is registered, so the observer receives every
			// text posted from then on.
			model.loadCategory(categoryId);

			return;
		}

		// Reached when the intent is null or any of the three extras is missing.
		throw new IllegalArgumentException("Category Id and Category Name are mandatory");
	}

	private void speechText(String text) {
		if (text != null && ttsInitialized) {
			// An empty string works as a stop request. It halts speech and clears the indicator
			// only if the engine is currently speaking; otherwise nothing happens.
			if (!text.equals("")) {
				// The listener is set again before each utterance; the engine calls it on its own
				// thread, so its callbacks update the play indicator of the visible page on the main
				// thread.
				tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
					@Override
					public void onStart(String utteranceId) {
						runOnUiThread(() -> setPlaying(true));
					}

					@Override
					public void onDone(String utteranceId) {
						runOnUiThread(() -> setPlaying(false));
					}

					@Override
					public void onError(String utteranceId) {
						runOnUiThread(() -> setPlaying(false));
					}
				});

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					String utteranceId = String.valueOf(hashCode()) + text.hashCode();
					ttsGreater21(text, tts, utteranceId);
				} else {
					ttsUnder20(text, tts);
				}
			} else {
				if (tts.isSpeaking()) {
					tts.stop();
					setPlaying(false);
				}
			}

		}
	}

	/**
	 * Does nothing until the pager has an adapter. It asks the adapter for the fragment at the
	 * visible position, and any position other than 0 is treated as the word page.
	 */
	private void setPlaying(boolean isPlaying) {
		if (viewPager.getAdapter() != null) {
			if (viewPager.getCurrentItem() == 0) {
				SentencesFragment fragment = ((SentencesFragment) viewPager.getAdapter().instantiateItem(viewPager, 0));
				fragment.setPhrasePlaying(isPlaying);
			} else {
				WordFragment fragment = ((WordFragment) viewPager.getAdapter().instantiateItem(viewPager, 1));
				fragment.setPhrasePlaying(isPlaying);
			}
		}
	}

	@SuppressWarnings("deprecation")
	private static void ttsUnder20(String text, TextToSpeech tts) {
		HashMap<String, String> map = new HashMap<>();
		map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
		// The locale is set before every utterance from the static languageName, so the language
		// of the most recently created instance applies.
		tts.setLanguage(Locales.getLocaleFromLanguageName(languageName));
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, map);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private static void ttsGreater21(String text, TextToSpeech tts, String utteranceId) {
		tts.setLanguage(Locales.getLocaleFromLanguageName(languageName));
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// tts is null when onCreate threw before creating it. Stop comes before shutdown so that
		// current speech ends before the engine is released.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
	}

	private void addPages() {
		AppContentViewPager adapter = new AppContentViewPager(getSupportFragmentManager());
		adapter.addFragment(new SentencesFragment());
		adapter.addFragment(new WordFragment());
		viewPager.setAdapter(adapter);
	}

	public interface PlayingInterface {
		void playingSentence(boolean isPlaying);
	}
}
