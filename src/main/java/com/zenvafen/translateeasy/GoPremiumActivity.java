/*
 * Shows the premium subscription screen. On creation it starts a billing checkout tied to this
 * activity and loads existing purchases plus the one-month and one-year subscription SKUs. Once
 * both SKUs arrive, it swaps the loading layout for price cards. Tapping a card, or the matching
 * FragmentGoPremium callback, launches a subscription purchase through the shared purchase flow,
 * whose listener records the subscription or reports failure. The checkout is started in onCreate,
 * given activity results, and stopped in onDestroy, so those three calls must stay paired.
 */
package com.zenvafen.translateeasy;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvafen.translateeasy.application.App;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import kotlin.Unit;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.ResponseCodes;
import org.solovyev.android.checkout.Sku;

public class GoPremiumActivity extends AppCompatActivity
        implements FragmentGoPremium.OnClickedGoPremiumListener {

    /**
     * Built in the constructor rather than in onCreate, so App.getInstance() must already hold its
     * billing object when the activity is instantiated; it is stopped in onDestroy.
     */
    private final ActivityCheckout mCheckout;

    @BindView(R.id.loading_subscription_layout)
    RelativeLayout loadingSubscriptionLayout;

    @BindView(R.id.premium_button_layout)
    LinearLayout premiumButtonLayout;

    @BindView(R.id.premium_one_month_layout)
    RelativeLayout premiumOneMonthCardView;

    @BindView(R.id.premium_one_year_layout)
    RelativeLayout premiumOneYearCardView;

    @BindView(R.id.premium_one_month_text_view)
    TextView premiumOneMonthTextView;

    @BindView(R.id.premium_one_month_price_text_view)
    TextView premiumOneMonthPriceTextView;

    @BindView(R.id.start_free_trial_text_view)
    TextView startFreeTrialTextView;

    @BindView(R.id.premium_one_year_price_text_view)
    TextView premiumOneYearPriceTextView;

    @BindView(R.id.save_text_view)
    TextView saveTextView;

    @BindView(R.id.close_image_view)
    ImageView closeImageView;

    public GoPremiumActivity() {
        mCheckout = Checkout.forActivity(this, App.getInstance().getBilling());
    }

    /**
     * Uses the same fade pair as onBackPressed, so entering and leaving the screen animate alike.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, GoPremiumActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_go_premium);
        ButterKnife.bind(this);

        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decor; onDestroy clears it
        // again on the same API levels.
        if (Build.VERSION.SDK_INT >= 21) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        initBilling();

    }

    /**
     * The two SKU ids come from the same string resources that InventoryCallback and the purchase
     * methods read, so they always match.
     */
    private void initBilling() {
        List<String> skus = new ArrayList<>();
        skus.add(getString(R.string.premium_1_month_prod_id));
        skus.add(getString(R.string.premium_1_year_prod_id));

        // Order matters: start opens the billing connection, and createPurchaseFlow registers the
        // listener that getPurchaseFlow later returns. Only then is the inventory queried, and its
        // result arrives asynchronously in InventoryCallback.
        mCheckout.start();
        mCheckout.createPurchaseFlow(new PurchaseListener());
        final Inventory mInventory = mCheckout.makeInventory();

        mInventory.load(Inventory.Request.create()
                .loadAllPurchases()
                .loadSkus(ProductTypes.SUBSCRIPTION, skus), new InventoryCallback());
    }

    @Override
    protected void onDestroy() {
        if (Build.VERSION.SDK_INT >= 21) {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        mCheckout.stop();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result on lets the purchase flow learn how the billing screen ended and call
        // PurchaseListener.
        mCheckout.onActivityResult(requestCode, resultCode, data);
    }

    public void showPurchaseIsNotAvailable() {
        // Not cancelable, so the user must press OK; the button has no callback and the screen
        // stays open.
        MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR())
                .icon(R.mipmap.ic_launcher, null)
                .title(R.string.app_name, null)
                .message(R.string.purchase_not_available, null, null)
                .cancelable(false)
                .positiveButton(R.string.ok, null, null);
        dialog.show();
    }

    public void showPurchaseThank() {
        MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR())
                .icon(R.mipmap.ic_launcher, null)
                .title(R.string.app_name, null)
                .message(R.string.purchase_thank, null, null)
                .cancelable(false)
                .positiveButton(R.string.ok, null, materialDialog -> {
                        // OK closes the screen. The lambda returns Unit.INSTANCE because the
                        // dialog expects a Kotlin function.
                        finish();
                        return Unit.INSTANCE;
                });
        dialog.show();
    }

    public void showSubscriptionDialog(final String productId) {
        // whenReady runs the purchase request once the billing connection from initBilling is
        // ready, and the outcome reaches PurchaseListener through the shared flow.
        mCheckout.whenReady(new Checkout.EmptyListener() {
            @Override
            public void onReady(@NonNull BillingRequests requests) {
                requests.purchase(ProductTypes.SUBSCRIPTION, productId, null, mCheckout.getPurchaseFlow());
            }
        });
    }

    @Override
    public void onClickedPremiumOneMonth() {
        showSubscriptionDialog(getString(R.string.premium_1_month_prod_id));
    }

    @Override
    public void onClickedPremiumOneYear() {
        showSubscriptionDialog(getString(R.string.premium_1_year_prod_id));
    }

    @Override
    public void onClosedGoPremium() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The super call finishes the activity, so the transition override must follow it to
        // replace the default exit animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Both SKUs are required; if either is null, the unavailable dialog is shown and the loading
     * layout stays visible.
     */
    private void updateSubscription(Sku oneMonth, Sku oneYear) {
        if (oneMonth != null && oneYear != null) {
            loadingSubscriptionLayout.setVisibility(View.GONE);
            premiumButtonLayout.setVisibility(View.VISIBLE);

            Currency currency = Currency.getInstance(oneYear.detailedPrice.currency);
            String premiumOneMonthString;
            String premiumOneYearDetailsString;
            String saveString;
            boolean oneMonthHasFreeTrial;

            if (currency != null) {
                // Prices are reported in micros
                double oneMonthToOneYear = oneMonth.detailedPrice.amount * 1e-06 * 12;
                double mountlyPriceInOneYear = oneYear.detailedPrice.amount * 1e-06;
                double mountlyPriceInMonth = mountlyPriceInOneYear / 12;
                // Example: a month at 2,990,000 micros gives 2.99 × 12 = 35.88 a year, and a year
                // at 17,990,000 gives 17.99. That is shown as 17.99 / 12 ≈ 1.50 per month, with
                // savePercent = floor((1 − 17.99 / 35.88) × 100) = floor(49.86) = 49.
                int savePercent = (int) Math.floor((1 - mountlyPriceInOneYear / oneMonthToOneYear) * 100);


                // Uses the device locale for layout but the SKU's currency for the symbol.
                NumberFormat formaterCurrency = NumberFormat.getCurrencyInstance();
                formaterCurrency.setCurrency(currency);

                // With a free trial, the trial label replaces the month price text, and the flag
                // set below switches the card to the trial style.
                premiumOneMonthString = !TextUtils.isEmpty(oneMonth.freeTrialPeriod) ?
                        getString(R.string.start_free_trial) : oneMonth.price;

                premiumOneYearDetailsString = getString(R.string.per_month,
                        formaterCurrency.format(mountlyPriceInMonth));

                saveString = getString(R.string.save, savePercent);

                oneMonthHasFreeTrial = !TextUtils.isEmpty(oneMonth.freeTrialPeriod);
            } else {
                premiumOneMonthString = !TextUtils.isEmpty(oneMonth.freeTrialPeriod) ?
                        getString(R.string.start_free_trial) : oneMonth.price;
                premiumOneYearDetailsString = oneYear.price;
                saveString = getString(R.string.save_45);
                oneMonthHasFreeTrial = !TextUtils.isEmpty(oneMonth.freeTrialPeriod);
            }

            // The trial style shows only the trial label on green; otherwise the month label and
            // price show on white.
            premiumOneMonthCardView.setBackgroundColor(ContextCompat.getColor(this,
                    oneMonthHasFreeTrial ? R.color.green : R.color.white));
            premiumOneMonthTextView.setVisibility(oneMonthHasFreeTrial ? View.GONE : View.VISIBLE);
            premiumOneMonthPriceTextView.setVisibility(oneMonthHasFreeTrial ? View.GONE : View.VISIBLE);
            startFreeTrialTextView.setVisibility(oneMonthHasFreeTrial ? View.VISIBLE : View.GONE);

            saveTextView.setText(saveString);
            premiumOneMonthPriceTextView.setText(premiumOneMonthString);
            premiumOneYearPriceTextView.setText(premiumOneYearDetailsString);

            // Card taps are wired only after prices load, so the cards do nothing while loading is
            // shown.
            premiumOneMonthCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSubscriptionDialog(getString(R.string.premium_1_month_prod_id));
                }
            });

            premiumOneYearCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSubscriptionDialog(getString(R.string.premium_1_year_prod_id));
                }
            });

        } else {
            showPurchaseIsNotAvailable();
        }
    }

    /**
     * If no product comes back, nothing is updated and loading stays visible; a null from getSku
     * for either id leads to the unavailable dialog.
     */
    private class InventoryCallback implements Inventory.Callback {

        @Override
        public void onLoaded(@NonNull Inventory.Products products) {
            // Only the first product is used
            Iterator<Inventory.Product> iterator = products.iterator();
            if (iterator.hasNext()) {
                Inventory.Product product = iterator.next();
                Sku oneMonth = product.getSku(getString(R.string.premium_1_month_prod_id));
                Sku oneYear = product.getSku(getString(R.string.premium_1_year_prod_id));
                updateSubscription(oneMonth, oneYear);
            }
        }
    }

    private class PurchaseListener extends EmptyRequestListener<Purchase> {
        @Override
        public void onSuccess(@Nonnull Purchase result) {
            super.onSuccess(result);
            // The subscribed flag is saved before the thank-you dialog, whose OK closes the
            // screen.
            AppSettings.setIsSubscribed(true);
            showPurchaseThank();
        }

        @Override
        public void onError(int response, @Nonnull Exception e) {
            super.onError(response, e);
            // A user cancelling the billing screen gets no dialog; any other response code shows
            // the unavailable message.
            if(response != ResponseCodes.USER_CANCELED) {
                showPurchaseIsNotAvailable();
            }
        }
    }
}
