/*
 * Checks LanguageHelperImpl against the app's language resources. It covers the from and to
 * language lists, lookup of a locale by code, and the flag drawable for a code in the two styles
 * chosen by the constructor's boolean. It also covers the checks that assign a language or
 * language pair to a translation, speech or text-to-speech provider.
 */
package com.zenvafen.helper.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.zenvafen.helper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Languages, flags and provider checks of LanguageHelperImpl, read from the app's resources.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageHelperImplTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void listsLanguagesWithAutoFirstOnlyInTheFromList() {
        LanguageHelperImpl languageHelper = new LanguageHelperImpl(context, false);

        List<ExtendedLocale> from = languageHelper.getFromLocales();
        List<ExtendedLocale> to = languageHelper.getToLocales();

        // Only the from list starts with the auto entry, and the to list is exactly one entry
        // shorter.
        assertTrue(from.get(0).isAuto());
        assertEquals(from.size() - 1, to.size());
        assertFalse(to.get(0).isAuto());
        // A regional code with an underscore resolves to its language, while an unknown code falls
        // back to the auto entry rather than null.
        assertEquals("es", languageHelper.getExtendedLocale("es_AR").getLanguageCode());
        assertTrue(languageHelper.getExtendedLocale("xx").isAuto());
        // The hyphenated en-GB must also resolve, and it is marked as needing premium.
        assertTrue(languageHelper.getExtendedLocale("en-GB").isPremiumRequired());
    }

    @Test
    public void flagsComeInLargeAndCircleStyles() {
        // false gives the large flag, true gives the circle one, and an unknown code gets the auto
        // flag. The cast makes both sides primitive, so assertEquals compares numbers.
        assertEquals(R.drawable.flag_spanish, (int) new LanguageHelperImpl(context, false).getFlagId("es"));
        assertEquals(R.drawable.flag_circle_brazil, (int) new LanguageHelperImpl(context, true).getFlagId("pt_BR"));
        assertEquals(R.drawable.flag_auto, (int) new LanguageHelperImpl(context, false).getFlagId("xx"));
    }

    @Test
    public void tellsWhichProviderServesALanguage() {
        LanguageHelperImpl languageHelper = new LanguageHelperImpl(context, false);

        assertTrue(languageHelper.isKorean("ko"));
        // Naver covers ko with en but not ko with pl; la is outside both the Microsoft pairs and
        // the text-to-speech list.
        assertTrue(languageHelper.isNaverPair("ko", "en"));
        assertFalse(languageHelper.isNaverPair("ko", "pl"));
        assertTrue(languageHelper.isMicrosoftPair("en", "fr"));
        assertFalse(languageHelper.isMicrosoftPair("en", "la"));
        assertTrue(languageHelper.isTTSLanguage("en_US"));
        assertFalse(languageHelper.isTTSLanguage("la"));
        // Speech-to-text needs a full tag: es becomes es-ES, and zh becomes the script-qualified
        // cmn-Hans-CN.
        assertEquals("es-ES", languageHelper.getSpeechToTextDefaultLanguageCode("es"));
        assertEquals("cmn-Hans-CN", languageHelper.getSpeechToTextDefaultLanguageCode("zh"));
    }
}
