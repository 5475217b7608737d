/*
 * Shows favorite translations from DatabaseManager in one list and, when FragmentHistory supplies
 * a search adapter, swaps to a second list of search results. Favorites are read in onCreate into
 * an adapter that carries the activity's listeners, and the views are bound in onCreateView. For
 * non-premium users with at least one favorite, a native ad is created in the ad card in
 * onViewCreated and loaded in onActivityCreated. The ad delegate is destroyed along with the
 * fragment.
 */
package com.zenvafen.translateeasy.Fragment.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.mediacion.core.NativeAdMediationDelegate;
import com.sellevex.premium.PremiumHelper;
import com.zenvafen.translateeasy.Database.DatabaseManager;
import com.zenvafen.translateeasy.Database.FromResult;
import com.zenvafen.translateeasy.Fragment.HistoryResultWithAdsAdapter;
import com.zenvafen.translateeasy.Fragment.SearchHistoryResultAdapter;
import com.zenvafen.translateeasy.Fragment.ShareTranslationListener;
import com.zenvafen.translateeasy.R;
import com.zenvafen.translateeasy.application.App;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class FragmentHistoryFavorites extends Fragment {

    /**
     * Created in onCreate, before any view exists, so reloadList and removeFavoriteFromList act on
     * the same instance that the list shows.
     */
    private HistoryResultWithAdsAdapter historyResultWithAdsAdapter;

    private FragmentHistoryRecord.OnFragmentInteractionListener mListener;
    private ShareTranslationListener shareTranslationListener;

    @Inject
    PremiumHelper premiumHelper;

    @Inject
    HistoryFavouritesAdsDelegate adsDelegate;

    @BindView(R.id.history_recycler_view)
    RecyclerView historyRecyclerView;

    @BindView(R.id.search_history_recycler_view)
    RecyclerView searchHistoryRecyclerView;

    @BindView(R.id.native_ads_parent_layout)
    CardView nativeAdsLayout;

    /**
     * Set only by createAds. It stays null for premium users or when there are no favorites, and
     * onDestroy checks for that.
     */
    private NativeAdMediationDelegate nativeAdMediationDelegate = null;

    public FragmentHistoryFavorites() {
        //Required empty public constructor
    }

    public static FragmentHistoryFavorites newInstance(int columnCount) {
        FragmentHistoryFavorites fragment = new FragmentHistoryFavorites();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach has already run at this point, so the listeners passed to the adapter are not
        // null.
        initFavoriteData();

        App.getApplicationComponent().inject(this);
    }

    private void initFavoriteData() {
        List<FromResult> favorites = DatabaseManager.getInstance().getFavoritesTranslations(getContext());

        historyResultWithAdsAdapter = new HistoryResultWithAdsAdapter(favorites);
        historyResultWithAdsAdapter.setHistoryListener(mListener);
        historyResultWithAdsAdapter.setShareTranslationListener(shareTranslationListener);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the record page layout, which supplies the same view ids, including the ad card.
        View view = inflater.inflate(R.layout.fragment_history_record, container, false);
        ButterKnife.bind(this, view);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        historyRecyclerView.setLayoutManager(layoutManager);
        historyRecyclerView.setNestedScrollingEnabled(false);
        historyRecyclerView.setAdapter(historyResultWithAdsAdapter);

        RecyclerView.LayoutManager searchLayoutManager = new LinearLayoutManager(getContext());
        searchHistoryRecyclerView.setLayoutManager(searchLayoutManager);
        // No adapter is set until FragmentHistory calls setSearchHistoryAdapter, which is why
        // refreshData checks for null.
        searchHistoryRecyclerView.setNestedScrollingEnabled(false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The ad is created here and loaded in onActivityCreated, which runs later. showAds relies
        // on the delegate made in this step.
        if (!premiumHelper.isUserPremium()) {
            createAds();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (!premiumHelper.isUserPremium()) {
            showAds();
        }
    }

    @Override
    public void onDestroy() {
        if (nativeAdMediationDelegate != null) {
            nativeAdMediationDelegate.onDestroy();
        }
        super.onDestroy();
    }

    private void createAds() {
        // showAds tests the same condition, so the ad is loaded only when it was created here.
        if (historyResultWithAdsAdapter.getItemCount() == 0) {
            return;
        }

        nativeAdMediationDelegate = adsDelegate.getNativeAd(nativeAdsLayout);
        nativeAdMediationDelegate.onCreate(requireContext());
    }

    private void showAds() {
        if (historyResultWithAdsAdapter.getItemCount() == 0) {
            return;
        }

        // The outcome is only logged. A failed load leaves the card as it is.
        nativeAdMediationDelegate.loadAd(new LoadingAdListener<NativeAdDelegate>() {
            @Override
            public void onAdLoaded(NativeAdDelegate adDelegate) {
                Timber.d("NativeAd cargado correctamente por: %s", adDelegate);
            }

            @Override
            public void onAdLoadFailed(NativeAdDelegate adDelegate, AdLoadError adError) {
                Timber.e("Error (%s) al cargar el NativeAd mediante: %s", adError, adDelegate);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Same contract as FragmentHistory, since the same listeners are passed to this page's
        // adapter.
        if (context instanceof FragmentHistoryRecord.OnFragmentInteractionListener &&
        context instanceof ShareTranslationListener) {
            mListener = (FragmentHistoryRecord.OnFragmentInteractionListener) context;
            shareTranslationListener = (ShareTranslationListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        shareTranslationListener = null;
    }

    /**
     * Redraws both lists from the data their adapters already hold. The search list is redrawn
     * only if an adapter has been installed.
     */
    public void refreshData() {
        if (searchHistoryRecyclerView.getAdapter() != null) {
            searchHistoryRecyclerView.getAdapter().notifyDataSetChanged();
        }
        historyRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Queries the database again and replaces the adapter's contents, clearing it first and then
     * refilling it.
     */
    public void reloadList() {
        List<FromResult> favorites = DatabaseManager.getInstance().getFavoritesTranslations(getContext());

        historyResultWithAdsAdapter.clear();
        historyResultWithAdsAdapter.refreshItems(favorites);
    }

    public void removeFavoriteFromList(FromResult removalResult) {
        historyResultWithAdsAdapter.removeItem(removalResult);
    }

    /**
     * Only hides the card. The delegate stays alive until onDestroy.
     */
    public void removeNativeAds() {
        nativeAdsLayout.setVisibility(View.GONE);
    }

    public void showSearchLayout(boolean show) {
        // The views exist only after onCreateView. FragmentHistory may call this earlier, and the
        // call then does nothing.
        if (historyRecyclerView != null && searchHistoryRecyclerView != null) {
            historyRecyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
            searchHistoryRecyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setSearchHistoryAdapter(SearchHistoryResultAdapter searchResultsAdapter) {
        searchHistoryRecyclerView.setAdapter(searchResultsAdapter);
    }
}
