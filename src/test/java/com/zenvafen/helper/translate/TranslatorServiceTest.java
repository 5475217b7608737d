/*
 * Runs TranslatorService against the loopback server and shows which provider handles each request
 * by leaving out keys. A provider whose key is missing refuses, so a correct result proves the
 * route or fallback that was taken. translate wraps the listener so that success stores the
 * Translation and failure stores the string failure, which lets await end in both cases. The
 * Priridex tests instead subscribe to the Rx results of translateWithPriridex and pass the keys as
 * plain arguments.
 */
package com.zenvafen.helper.translate;

import static com.zenvafen.helper.LoopbackServices.await;
import static com.zenvafen.helper.LoopbackServices.keysWithout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.zenvafen.helper.LoopbackServices;
import com.zenvafen.helper.translate.google.GoogleTranslateService;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.translate.naver.NaverTranslateService;
import com.zenvafen.talkaoapi.rx.PriridexApiClientRx;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import java.util.concurrent.atomic.AtomicReference;

/**
 * TranslatorService on each route it chooses, against the loopback server. A route is shown by giving
 * only the keys of the provider it must use: a provider without its key refuses the request.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslatorServiceTest {

    /**
     * Rebuilt before every test from new service objects.
     */
    private TranslatorService translatorService;

    @BeforeClass
    public static void startServer() {
        LoopbackServices.start();
    }

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        translatorService = new TranslatorService(context,
                new LanguageHelperImpl(context, false),
                new MicrosoftTranslatorServiceV3(context),
                new GoogleTranslateService(),
                new NaverTranslateService(new Gson()),
                new PriridexApiClientRx("test-priridex-client-key", "https://api.translator.example"));
    }

    /**
     * The first boolean asks for language detection before translating; the second is always false
     * in these tests.
     */
    private Object translate(Map<String, String> keys, boolean detect, String from, String to, String text) {
        AtomicReference<Object> result = new AtomicReference<>();
        translatorService.translate(keys, detect, false, from, to, text, new Translator.TranslatorListener() {
            @Override
            public void onSuccess(Translation translation) {
                result.set(translation);
            }

            @Override
            public void onFailure() {
                // A non-null marker is needed because await waits for a non-null value; storing
                // null would make a failure look like a timeout.
                result.set("failure");
            }
        });
        return await(result);
    }

    @Test
    public void microsoftPairIsTranslatedByMicrosoftLineByLine() {
        // Without the Google key only Microsoft can answer. Both lines come back joined by the
        // same newline, and fromText is the unchanged input.
        Translation translation = (Translation) translate(keysWithout("google"), false,
                "en", "fr", "Hello friend\nthe cat drinks milk");

        assertEquals("Bonjour ami\nle chat boit lait", translation.getToText());
        assertEquals("Hello friend\nthe cat drinks milk", translation.getFromText());
    }

    @Test
    public void spanishToEnglishGoesThroughGoogle() {
        // With the Microsoft key removed, a result that still arrives shows that es→en goes to
        // Google. A word the provider does not translate stays as it is.
        Translation translation = (Translation) translate(keysWithout("microsoft"), false,
                "es", "en", "Hola amigo\nmuchas gracias");

        assertEquals("Hello friend\nmuchas thanks", translation.getToText());
    }

    @Test
    public void koreanGoesThroughNaver() {
        // Both other keys are removed, so only the Naver route can produce a result for ko→en.
        Translation translation = (Translation) translate(keysWithout("microsoft", "google"), false,
                "ko", "en", "안녕하세요 친구\n감사합니다");

        assertEquals("hello friend\nthanks", translation.getToText());
    }

    @Test
    public void microsoftFailureFallsBackToGoogle() {
        // en→de is expected to try Microsoft first; its missing key makes it refuse, and the
        // service must then fall back to Google.
        Translation translation = (Translation) translate(keysWithout("microsoft"), false,
                "en", "de", "good night\nmy friend");

        assertEquals("gut nacht\nmein freund", translation.getToText());
    }

    @Test
    public void googleFailureFallsBackToMicrosoft() {
        // The opposite case: es→en is expected to try Google first, and without the Google key
        // Microsoft must answer.
        Translation translation = (Translation) translate(keysWithout("google"), false,
                "es", "en", "el perro\ncome pan");

        assertEquals("the dog\neats bread", translation.getToText());
    }

    @Test
    public void failsWhenNoProviderAnswers() {
        // With both keys missing, en→fr has no provider, so the result is the failure marker
        // rather than a Translation.
        assertEquals("failure", translate(keysWithout("microsoft", "google"), false, "en", "fr", "hello"));
    }

    @Test
    public void detectsTheLanguageBeforeTranslating() {
        // from is empty and detection is on, so the detected code fr must be reported on the
        // Translation together with the English text.
        Translation translation = (Translation) translate(keysWithout(), true, "", "en", "le chat et le chien");

        assertEquals("fr", translation.getFromLanguageCode());
        assertEquals("the cat and the dog", translation.getToText());
    }

    @Test
    public void translatesWithThePriridexApi() {
        AtomicReference<TranslationPriridex> result = new AtomicReference<>();
        // Errors are only printed, so a failed request becomes await's 30 s timeout rather than an
        // exception.
        translatorService.translateWithPriridex("test-priridex-client-key", "test-microsoft-key", false,
                "es", "en", "mi amigo habla").subscribe(result::set, Throwable::printStackTrace);

        TranslationPriridex translation = await(result);
        assertEquals("my friend speaks", translation.getToText());
        // A rate token must come back with this translation.
        assertNotNull(translation.getRateToken());
    }

    @Test
    public void priridexExtraGivesVerbsWithoutSynonymsWhenOnlyVerbsAreAsked() {
        AtomicReference<TranslationPriridexExtra> result = new AtomicReference<>();
        // The two trailing booleans ask for verbs but not synonyms, so fromVerbs is filled and
        // fromSynonyms stays null.
        translatorService.translateWithPriridex("test-priridex-client-key", "test-microsoft-key", false,
                "es", "en", "hablar", true, false).subscribe(result::set, Throwable::printStackTrace);

        TranslationPriridexExtra translation = await(result);
        assertEquals("hablar", translation.getFromVerbs().get(0).getRoot());
        assertNull(translation.getFromSynonyms());
    }
}
