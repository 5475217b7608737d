/*
 * Wires SynonymsHelperImpl to real translator, language and API helpers and runs synonym searches
 * against the loopback server, which is started once per class. setUp assembles a
 * TranslatorService from the Microsoft, Google and Naver services plus one PriridexApiClientRx,
 * and the synonyms helper receives that same client. search passes the full key map and waits on
 * the main looper for the callback. Each expected list shows which route the helper takes for a
 * given language.
 */
package com.zenvafen.helper.synonyms;

import static com.zenvafen.helper.LoopbackServices.await;
import static com.zenvafen.helper.LoopbackServices.keysWithout;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.zenvafen.helper.LoopbackServices;
import com.zenvafen.helper.talkaoapi.PriridexAPIHelper;
import com.zenvafen.helper.translate.LanguageHelperImpl;
import com.zenvafen.helper.translate.TranslatorService;
import com.zenvafen.helper.translate.google.GoogleTranslateService;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.translate.naver.NaverTranslateService;
import com.zenvafen.helper.wordsapi.WordsAPIHelper;
import com.zenvafen.talkaoapi.rx.PriridexApiClientRx;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;


/**
 * Synonyms of a word against the loopback server: the Priridex API knows Spanish ones, WordsAPI English
 * ones, and other languages go through English.
 */
@RunWith(RobolectricTestRunner.class)
public class SynonymsHelperImplTest {

    private SynonymsHelperImpl synonymsHelper;

    @BeforeClass
    public static void startServer() {
        LoopbackServices.start();
    }

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        // The boolean only selects the flag style (false is the large one), which does not matter
        // for synonyms.
        LanguageHelperImpl languageHelper = new LanguageHelperImpl(context, false);
        // Requests to this host must reach the loopback server for the expected answers to appear.
        PriridexApiClientRx priridexApiClient = new PriridexApiClientRx("test-priridex-client-key", "https://api.translator.example");
        TranslatorService translator = new TranslatorService(context, languageHelper,
                new MicrosoftTranslatorServiceV3(context), new GoogleTranslateService(),
                new NaverTranslateService(new Gson()), priridexApiClient);
        synonymsHelper = new SynonymsHelperImpl(translator, languageHelper, new WordsAPIHelper(),
                new PriridexAPIHelper(), priridexApiClient);
    }

    /**
     * keysWithout() with no names returns every key, so no service refuses. The callback stores
     * the list, and await returns it.
     */
    private List<String> search(String word, String language) {
        AtomicReference<List<String>> result = new AtomicReference<>();
        synonymsHelper.searchSynonyms(keysWithout(), word, language, true, false, result::set);
        return await(result);
    }

    @Test
    public void spanishSynonymsComeFromThePriridexApi() {
        // assertEquals on a List also compares order, so the helper must keep the order of the
        // answers it receives.
        assertEquals(Arrays.asList("enorme", "amplio", "gigante", "vasto"), search("grande", "es"));
    }

    @Test
    public void englishSynonymsComeFromWordsApi() {
        assertEquals(Arrays.asList("large", "huge", "great", "enormous", "vast"), search("big", "en"));
    }

    @Test
    public void otherLanguagesGoThroughEnglish() {
        assertEquals(Arrays.asList("large", "énorme", "formidable", "enormous", "vaste"), search("grand", "fr"));
    }

    @Test
    public void searchWithTheNewPriridexClient() {
        AtomicReference<List<String>> result = new AtomicReference<>();
        // The padded word checks that surrounding spaces do not stop the lookup. Errors are only
        // printed, so a failure shows up as await's 30 s timeout.
        synonymsHelper.searchSynonymsWithPriridex(" hermoso ", "es").subscribe(result::set, Throwable::printStackTrace);

        assertEquals(Arrays.asList("bonito", "lindo", "precioso", "bello"), await(result));
    }
}
