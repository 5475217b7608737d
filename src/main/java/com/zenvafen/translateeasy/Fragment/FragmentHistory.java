/*
 * Shows the stored translation history in one RecyclerView and, while a keyword is typed, a
 * filtered copy of it in a second RecyclerView that replaces the first. It also shows a native ad
 * card when the user is not subscribed and the history is not empty. The host must implement both
 * listener interfaces. onAttach stores them before onCreate builds the history adapter, which
 * receives them. The host keeps the list in step with the database through clearHistory,
 * addNewHistory, deleteHistory and refreshData, and those calls load or hide the ad as the list
 * becomes non-empty or empty.
 */
package com.zenvafen.translateeasy.Fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.NativeExpressAdView;
import com.zenvafen.helper.NativeAdExpressLoader;
import com.zenvafen.translateeasy.AppSettings;
import com.zenvafen.translateeasy.Database.DatabaseManager;
import com.zenvafen.translateeasy.Database.FromResult;
import com.zenvafen.translateeasy.Fragment.history.FragmentHistoryRecord;
import com.zenvafen.translateeasy.R;

import java.util.List;

public class FragmentHistory extends Fragment {
    /**
     * Passed to NativeAdExpressLoader.height as the height of the ad slot.
     */
    private static final int NATIVE_EXPRESS_AD_HEIGHT = 132;

    private OnFragmentInteractionListener listener;
    private HistoryResultWithAdsAdapter historyResultWithAdsAdapter;
    private ShareTranslationListener shareTranslationListener;

    @BindView(R.id.enter_search_layout)
    RelativeLayout enterSearchLayout;
    @BindView(R.id.enter_search_history)
    EditText enterSearchHistory;
    @BindView(R.id.close_search_image)
    ImageView closeSearchImage;
    @BindView(R.id.history_recycler_view) RecyclerView historyRecyclerView;
    @BindView(R.id.search_history_recycler_view) RecyclerView searchHistoryRecyclerView;

    @BindView(R.id.native_ads_parent_layout) CardView nativeAdsLayout;

    NativeExpressAdView nativeExpressAdView;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public FragmentHistory() {
    }

    /**
     * columnCount is not read, so the result is the same as calling the empty constructor.
     */
    @SuppressWarnings("unused")
    public static FragmentHistory newInstance(int columnCount) {
        FragmentHistory fragment = new FragmentHistory();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after onAttach, so the listener fields are already set when they are handed to the
        // adapter. The adapter is built once per fragment instance and is reused each time
        // onCreateView runs.
        initHistoryData();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reloads the ad after a configuration change, under the same subscription and item-count
        // conditions as initAds.
        initAds();
    }

    private void initHistoryData() {
        // Every stored translation is read from the database; this list becomes the adapter's
        // data.
        List<FromResult> fromResults = DatabaseManager.getInstance().getAllTranslations(getContext());

        historyResultWithAdsAdapter = new HistoryResultWithAdsAdapter(fromResults);
        historyResultWithAdsAdapter.setHistoryListener(listener);
        historyResultWithAdsAdapter.setShareTranslationListener(shareTranslationListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_history, container, false);

        // Fills every @BindView field through FragmentHistory_ViewBinding, and must run before any
        // of those views is used below.
        ButterKnife.bind(this, view);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        historyRecyclerView.setLayoutManager(layoutManager);
        historyRecyclerView.setNestedScrollingEnabled(false);
        historyRecyclerView.setAdapter(historyResultWithAdsAdapter);

        RecyclerView.LayoutManager searchLayoutManager = new LinearLayoutManager(getContext());
        searchHistoryRecyclerView.setLayoutManager(searchLayoutManager);
        // The search list gets no adapter until the first non-empty keyword is typed, which is why
        // refreshData checks for null.
        searchHistoryRecyclerView.setNestedScrollingEnabled(false);

        initAds();

        enterSearchHistory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every edit queries the database again and replaces the search adapter.
                searchHistory();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        closeSearchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged, and searchHistory then restores the full
                // list. Skipping an already empty field avoids a needless query.
                if(!enterSearchHistory.getText().toString().isEmpty()){
                    enterSearchHistory.setText("");
                }
            }
        });

        return view;
    }

    private void initAds() {
        // The ad is loaded only for unsubscribed users with at least one history item. Each call
        // creates a new NativeExpressAdView for the loader to fill.
        if(!AppSettings.isSubscribed() && historyResultWithAdsAdapter.getItemCount()!=0) {
            nativeExpressAdView = new NativeExpressAdView(getContext());

            NativeAdExpressLoader.create(getContext())
                    .with(nativeExpressAdView)
                    .into(nativeAdsLayout)
                    .key(getString(R.string.native_history_id))
                    .height(NATIVE_EXPRESS_AD_HEIGHT)
                    .load();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement both interfaces; otherwise attaching fails with a
        // RuntimeException.
        if ((context instanceof OnFragmentInteractionListener) && (context instanceof ShareTranslationListener)) {
            listener = (OnFragmentInteractionListener) context;
            shareTranslationListener = (ShareTranslationListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the references to the detached host.
        listener = null;
        shareTranslationListener = null;
    }

    private void searchHistory() {
        String keyword = enterSearchHistory.getText().toString();
        // An empty keyword shows the full history and hides the search results.
        if(keyword.isEmpty())
        {
            historyRecyclerView.setVisibility(View.VISIBLE);
            searchHistoryRecyclerView.setVisibility(View.GONE);
        }else{
            historyRecyclerView.setVisibility(View.GONE);
            searchHistoryRecyclerView.setVisibility(View.VISIBLE);

            // A new adapter is built for each keyword from the database query, and it is wired to
            // the same host listeners as the history adapter.
            SearchHistoryResultAdapter searchResultAdapter = new SearchHistoryResultAdapter(DatabaseManager.getInstance().getTranslationByKeyword(getContext(), false, keyword));
            searchResultAdapter.setHistoryListener(listener);
            searchResultAdapter.setShareTranslationListener(shareTranslationListener);
            searchHistoryRecyclerView.setAdapter(searchResultAdapter);
        }
    }

    public void refreshData() {
        // The search adapter is null until the first search. The history adapter is set in
        // onCreateView, so this method needs the view to exist.
        if(searchHistoryRecyclerView.getAdapter()!=null)
        {
            searchHistoryRecyclerView.getAdapter().notifyDataSetChanged();
        }
        historyRecyclerView.getAdapter().notifyDataSetChanged();
    }

    public void removeNativeAds() {
        nativeAdsLayout.setVisibility(View.GONE);
    }

    /**
     * The host implements this interface. It adds delete, star and dictionary callbacks to the
     * record listener from FragmentHistoryRecord.
     */
    public interface OnFragmentInteractionListener extends FragmentHistoryRecord.OnFragmentInteractionListener {
        void onDeleteHistory(FromResult fromResult);
        void onSelectedStarColor(FromResult fromResult);
        void onClickedDictionary(String url);
    }

    public void clearHistory () {
        // Emptying the list also hides the ad card.
        historyResultWithAdsAdapter.clear();

        removeNativeAds();
    }

    public void addNewHistory (FromResult fromResult) {
        historyResultWithAdsAdapter.insertNewResult(fromResult);

        // A count of 1 right after an insert means the list was empty before. initAds would have
        // skipped the ad then, so the ad is loaded now.
        if(historyResultWithAdsAdapter.getItemCount() == 1) {
            initAds();
        }
    }

    public void deleteHistory(FromResult fromResult) {
        // An item is removed only while the full history is shown and the search results are
        // hidden. During a search this adapter is left unchanged.
        if(searchHistoryRecyclerView.getVisibility()!=View.VISIBLE &&
                historyRecyclerView.getVisibility()==View.VISIBLE)
        {
            historyResultWithAdsAdapter.removeItem(fromResult);
            // Removing the last item hides the ad card.
            if(historyResultWithAdsAdapter.getItemCount() == 0) {
                removeNativeAds();
            }
        }
    }
}
