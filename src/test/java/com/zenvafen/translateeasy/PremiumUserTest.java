/*
 * Follows a purchase from the settings screen to a translation on the main screen, and follows a
 * lapsed subscription from its reminder to the not-available dialog. Private state of the App, the
 * settings activity and its billing client is reached through field, which also searches
 * superclasses. The purchase test waits until the billing client has a pending entry for the
 * product before reportPurchase hands a purchase to the client's listener.
 */
package com.zenvafen.translateeasy;

import static com.zenvafen.translateeasy.screens.ScreensTestSupport.agreePolicy;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.idle;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.layout;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.startServers;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.viewWithText;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.zenvafen.translateeasy.application.App;
import com.zenvafen.translateeasy.settings.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

/**
 * The main screen of a user who has bought a subscription, and of one whose subscription has
 * lapsed. Billing is unavailable here; a purchase is reported as Play Billing reports it, through
 * the app's own PurchasesUpdatedListener.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumUserTest {

    private PremiumHelper premiumHelper;

    @Before
    public void setUp() throws Exception {
        startServers();
        agreePolicy();
        // Read from the App instance by reflection; both tests use its yearly product id, and the
        // first also uses isUserPremium.
        premiumHelper = (PremiumHelper) field(App.getInstance(), "premiumHelper");
    }

    @Test
    public void aPremiumUserTranslatesWithoutAnAdAndLeavesTheScreen() throws Exception {
        // The yearly product id ties together the tapped row, the pending purchase and the
        // reported purchase.
        String yearly = premiumHelper.getSubscriptionYearly().getProductId();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        layout(settings.getWindow().getDecorView());
        // The row is found by the yearly description text, and the click goes to the view two
        // levels above that text.
        View row = viewWithText(settings.getWindow().getDecorView(), settings.getString(R.string.premium_1_year_description));
        ((View) row.getParent().getParent()).performClick();
        // The flow opens on an io thread; the purchase can only be reported once it has
        Object billingClient = field(field(settings, "subscriptionListener"), "billingClient");
        // pendingProductsPurchase is a map keyed by product id; the yearly key appears once the
        // flow has started.
        assertTrue(waitFor(() -> ((Map<?, ?>) field(billingClient, "pendingProductsPurchase")).containsKey(yearly)));
        reportPurchase(settings, yearly);
        // Premium state changes after the report has been handled, so it is polled rather than
        // asserted at once.
        assertTrue(waitFor(premiumHelper::isUserPremium));

        // The controller is kept so the activity can be taken through pause, stop and destroy at
        // the end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        ((EditText) main.findViewById(R.id.input_text)).setText("hello");
        main.findViewById(R.id.translate_button).performClick();
        // The result layout must appear within the wait, and "hello" must come back exactly as
        // "hola".
        assertTrue(waitFor(() -> main.findViewById(R.id.result_layout).getVisibility() == View.VISIBLE));
        assertEquals("hola", ((TextView) main.findViewById(R.id.result_text)).getText().toString());

        controller.pause().stop().destroy();
    }

    @Test
    public void subscribeOnTheLapsedSubscriptionReminderEndsInNotAvailable() throws Exception {
        // Two starts of the loading step: the subscription was active, then no longer
        SubscriptionReminderRepository reminders = new SubscriptionReminderRepository(App.getInstance());
        // Writing an active subscription and then none leaves the repository with the history of a
        // lapsed subscription. blockingAwait makes each write finish before the next one and
        // before the activity starts.
        reminders.setActiveSubscription(premiumHelper.getSubscriptionYearly().getProductId()).blockingAwait();
        reminders.setNoSubscriptionActive().blockingAwait();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The reminder is the first DialogFragment among the activity's fragments; get throws if
        // none is shown.
        DialogFragment reminder = (DialogFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof DialogFragment).findFirst().get();
        // Accepting the reminder starts a subscription, which with billing unavailable must end in
        // the not-available dialog.
        reminder.requireView().findViewById(com.sellevex.premium.visual.R.id.textViewAccept).performClick();

        String notAvailable = main.getString(R.string.purchase_not_available);
        // Up to 30 seconds are allowed for the latest dialog to be showing and to contain the
        // not-available text.
        assertTrue(waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing()
                    && viewWithText(dialog.getWindow().getDecorView(), notAvailable) != null;
        }, 30));
    }

    /** Play Billing tells the app's listener that the product was bought (and acknowledged). */
    private static void reportPurchase(android.app.Activity activity, String productId) throws Exception {
        Object subscriptionListener = field(activity, "subscriptionListener");
        PurchasesUpdatedListener listener = (PurchasesUpdatedListener)
                field(field(subscriptionListener, "billingClient"), "purchasesUpdatedListener");
        // The JSON holds the fields Purchase parses: package, product id, the current time as
        // purchase time, state, token and an acknowledged flag.
        String json = "{\"orderId\":\"GPA.0001\",\"packageName\":\"" + activity.getPackageName()
                + "\",\"productId\":\"" + productId + "\",\"purchaseTime\":" + System.currentTimeMillis()
                + ",\"purchaseState\":0,\"purchaseToken\":\"token-0001\",\"acknowledged\":true}";
        // An OK result with that single purchase is what the listener gets after a successful buy.
        listener.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase(json, "signature")));
    }

    private static Object field(Object owner, String name) throws Exception {
        // Walks from the runtime class up to Object. A field declared on a superclass fails
        // getDeclaredField on the subclass and is found one step up; NoSuchFieldException is
        // thrown only when no class in the chain declares it.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException ignored) {
                // declared higher up
            }
        }
        throw new NoSuchFieldException(name);
    }
}
