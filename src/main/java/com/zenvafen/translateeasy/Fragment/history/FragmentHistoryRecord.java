/*
 * Shows the saved translation history in one list, with a second list for search results and a
 * native ad card alongside them. On attach, the host context supplies the delete/star and share
 * callbacks. onCreate then loads every stored translation into the history adapter and wires those
 * callbacks in, after which injection supplies the premium check and the ad source. The view
 * callbacks bind the views, attach the adapter and, for non-premium users, create and then load a
 * native ad, but only while the history has items. The host drives later changes through the
 * public methods, which hide the ad card when the history becomes empty.
 */
package com.zenvafen.translateeasy.Fragment.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class FragmentHistoryRecord extends Fragment {
    /**
     * Set from the host in onAttach and cleared in onDetach; handed to the history adapter when it
     * is built in onCreate.
     */
    private OnFragmentInteractionListener listener;
    private ShareTranslationListener shareTranslationListener;
    private HistoryResultWithAdsAdapter historyResultWithAdsAdapter;
    @BindView(R.id.history_recycler_view)
    RecyclerView historyRecyclerView;
    @BindView(R.id.search_history_recycler_view)
    RecyclerView searchHistoryRecyclerView;
    @BindView(R.id.native_ads_parent_layout)
    CardView nativeAdsLayout;
    @Inject
    PremiumHelper premiumHelper;
    @Inject
    HistoryRecordAdsDelegate adsDelegate;

    /**
     * Current ad mediation object; it stays null until initAds passes its empty-history check, and
     * it is released in onDestroy or when initAds replaces it.
     */
    private NativeAdMediationDelegate nativeAdMediationDelegate = null;

    public static FragmentHistoryRecord newInstance(int rowCount) {
        FragmentHistoryRecord fragment = new FragmentHistoryRecord();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after onAttach, so the listeners handed to the adapter here are already set.
        // Injection comes next, so premiumHelper and adsDelegate cannot be used inside
        // initHistoryData.
        initHistoryData();
        App.getApplicationComponent().inject(this);
    }

    private void initHistoryData() {
        // Reads all stored translations at once on the calling thread; this list becomes the
        // adapter's initial data.
        List<FromResult> allTranslations = DatabaseManager.getInstance().getAllTranslations(getContext());
        historyResultWithAdsAdapter = new HistoryResultWithAdsAdapter(allTranslations);
        historyResultWithAdsAdapter.setHistoryListener(listener);
        historyResultWithAdsAdapter.setShareTranslationListener(shareTranslationListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_record, container, false);
        ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        historyRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is disabled so this list does not dispatch nested scroll events to a
        // scrolling parent.
        historyRecyclerView.setNestedScrollingEnabled(false);
        historyRecyclerView.setAdapter(historyResultWithAdsAdapter);

        LinearLayoutManager searchHistoryLayoutManager = new LinearLayoutManager(getContext());
        searchHistoryRecyclerView.setLayoutManager(searchHistoryLayoutManager);
        // The search list gets no adapter here; the host supplies one later through
        // setSearchHistoryAdapter.
        searchHistoryRecyclerView.setNestedScrollingEnabled(false);

        initAds();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Skipped for premium users; for others, initAds releases any delegate already created and
        // builds a fresh one.
        if(!premiumHelper.isUserPremium()) {
            initAds();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so for a non-premium user with history the delegate is already
        // in place when loadAd is called.
        if (!premiumHelper.isUserPremium()) {
            showAds();
        }

    }

    @Override
    public void onDestroy() {

        // Null if initAds never got past its empty-history check.
        if (nativeAdMediationDelegate != null) {
            nativeAdMediationDelegate.onDestroy();
        }

        super.onDestroy();
    }

    private void initAds() {
        // With no history there is no ad. addNewHistory calls this again when the first item
        // arrives.
        if (historyResultWithAdsAdapter.getItemCount() == 0) {
            return;
        }

        // Each call releases the previous delegate before replacing it.
        if (nativeAdMediationDelegate != null) {
            nativeAdMediationDelegate.onDestroy();
        }
        nativeAdMediationDelegate = adsDelegate.getNativeAd(nativeAdsLayout);
        nativeAdMediationDelegate.onCreate(requireContext());
    }

    private void showAds() {
        if (historyResultWithAdsAdapter.getItemCount() == 0) {
            return;
        }

        // The listener only logs the outcome; neither success nor failure changes the card's
        // visibility here.
        nativeAdMediationDelegate.loadAd(new LoadingAdListener<NativeAdDelegate>() {
            @Override
            public void onAdLoaded(NativeAdDelegate adDelegate) {
                Timber.d("NativeAd cargado correctamente por: %s", adDelegate);
            }

            @Override
            public void onAdLoadFailed(NativeAdDelegate adDelegate, AdLoadError loadError) {
                Timber.e("Error (%s) al cargar el NativeAd mediante: %s", loadError, adDelegate);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The same context must implement both callback interfaces; otherwise attaching fails with
        // a RuntimeException.
        if (context instanceof OnFragmentInteractionListener && context instanceof ShareTranslationListener) {
            listener = (OnFragmentInteractionListener) context;
            shareTranslationListener = (ShareTranslationListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the detached host.
        listener = null;
        shareTranslationListener = null;
    }

    /**
     * Host callbacks for deleting a history entry and for toggling its star; they are passed to
     * the history adapter.
     */
    public interface OnFragmentInteractionListener {
        void onDeleteHistory(FromResult translation);

        void onSelectedStarColor(FromResult translation);
    }


    public void refreshData() {
        // The search list has an adapter only after setSearchHistoryAdapter. The history list gets
        // its adapter in onCreateView, so this method must be called after the view exists.
        if(searchHistoryRecyclerView.getAdapter() != null){
            searchHistoryRecyclerView.getAdapter().notifyDataSetChanged();
        }
        historyRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Only hides the card; the ad delegate is kept until initAds or onDestroy releases it.
     */
    public void removeNativeAds() {
        nativeAdsLayout.setVisibility(View.GONE);
    }

    public void clearHistory() {
        historyResultWithAdsAdapter.clear();
        removeNativeAds();
    }

    /**
     * A count of 1 after inserting means the list was empty before, so the ad that initAds skipped
     * is set up now. For example, 0 items plus one insert gives a count of 1, and initAds runs;
     * the ad is not loaded here.
     */
    public void addNewHistory(FromResult result) {
        historyResultWithAdsAdapter.insertNewResult(result);
        if (historyResultWithAdsAdapter.getItemCount() == 1) {
            initAds();
        }
    }

    public void deleteHistory(FromResult result) {

        // While search results are shown, the history list is left unchanged.
        if(searchHistoryRecyclerView.getVisibility() == View.VISIBLE){
            return;
        }
        if(historyRecyclerView.getVisibility() == View.VISIBLE){
            historyResultWithAdsAdapter.removeItem(result);
            // Removing the last entry hides the ad card.
            if (historyResultWithAdsAdapter.getItemCount() == 0) {
                removeNativeAds();
            }
        }
    }

    public void showSearchLayout(boolean show) {
         // Guards calls made before onCreateView binds the views. Passing true swaps to the search
         // list; false swaps back to the history list.
         if(historyRecyclerView != null && searchHistoryRecyclerView != null){
            historyRecyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
            searchHistoryRecyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
         }
    }

    /**
     * Requires the view to be bound; this replaces any adapter set before.
     */
    public void setSearchHistoryAdapter(SearchHistoryResultAdapter searchAdapter) {
        searchHistoryRecyclerView.setAdapter(searchAdapter);
    }
}
