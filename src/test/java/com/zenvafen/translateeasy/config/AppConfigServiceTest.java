/*
 * Downloads the app config through AppConfigService from AppServersStub and checks what
 * AppSettings keeps. Readiness must go from false to true, the success callback must fire, and the
 * stored API keys must equal the ones the stub serves.
 */
package com.zenvafen.translateeasy.config;

import static com.zenvafen.translateeasy.screens.ScreensTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.zenvafen.translateeasy.application.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import loopback.appservers.AppServersStub;

@RunWith(RobolectricTestRunner.class)
public class AppConfigServiceTest {

    private AppSettings appSettings;

    @Before
    public void setUp() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        AppServersStub.start();
        appSettings = new AppSettings(context, "es");
    }

    @Test
    public void downloadKeepsTheConfigWithItsApiKeys() throws Exception {
        // A fresh AppSettings starts without a config, so readiness afterwards can only come from
        // this download.
        assertFalse(appSettings.isAppConfigReady());
        // Records which callback fired; it stays null until one of them does.
        AtomicReference<String> outcome = new AtomicReference<>();

        AppConfigService.downloadAppConfig(appSettings, new AppConfigService.AppConfigInterface() {
            @Override
            public void onSuccess() {
                outcome.set("success");
            }

            @Override
            public void onFailure() {
                outcome.set("failure");
            }
        });
        // Polls for up to ten seconds; the next assertion then tells a failure apart from a
        // missing callback.
        waitFor(() -> outcome.get() != null, 10);

        assertEquals("success", outcome.get());
        assertTrue(appSettings.isAppConfigReady());
        AppConfig config = appSettings.getAppConfig();
        assertEquals(AppServersStub.API_KEYS.get("microsoft"), config.getApisKeys().get("microsoft"));
        assertEquals(AppServersStub.API_KEYS.get("priridex_client"), config.getApisKeys().get("priridex_client"));
        // The same key must also come out through the typed keys accessor, and the other
        // translation flag must stay off.
        assertEquals(AppServersStub.API_KEYS.get("microsoft"), config.getKeys().getMicrosoftTranslateKey());
        assertFalse(config.getUsePriridexTranslations());
    }
}
