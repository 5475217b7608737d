/*
 * Hosts two history pages, the full record and the favorites, in a tabbed ViewPager under a
 * toolbar that has a search box and a settings menu. Each change to the search box queries
 * DatabaseManager for the current page and gives the resulting adapter to that page, which swaps
 * its normal list for a search list. An empty box swaps the list back. Switching tabs or pages
 * clears the box and resets the page being left. The host activity must implement both listener
 * interfaces, which are passed on to every search adapter. The last page index is kept in a static
 * field, so a rebuilt view reopens on the same page.
 */
package com.zenvafen.translateeasy.Fragment.history;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.premium.PremiumHelper;
import com.google.android.material.tabs.TabLayout;
import com.zenvafen.helper.Helper;
import com.zenvafen.translateeasy.Database.DatabaseManager;
import com.zenvafen.translateeasy.Fragment.SearchHistoryResultAdapter;
import com.zenvafen.translateeasy.Fragment.ShareTranslationListener;
import com.zenvafen.translateeasy.MainActivity;
import com.zenvafen.translateeasy.R;
import com.zenvafen.translateeasy.application.App;
import com.zenvafen.translateeasy.settings.SettingsActivity;

import java.util.Objects;

import javax.inject.Inject;

public class FragmentHistory extends Fragment {

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ShareTranslationListener shareTranslationListener;
    private FragmentHistoryRecord.OnFragmentInteractionListener mListener;
    /**
     * Static, so it outlives any single instance of this class: a new instance or a rebuilt view
     * restores the page last shown. Only onPageSelected writes it, and only after it has reset the
     * page being left.
     */
    private static int CURRENT_VIEW_PAGER_PAGE_INDEX = 0;

    @BindView(R.id.history_view_pager)
    ViewPager viewPager;

    @BindView(R.id.history_tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.enter_search_layout)
    RelativeLayout enterSearchLayout;
    @BindView(R.id.enter_search_history)
    EditText enterSearchHistory;
    @BindView(R.id.close_search_image)
    ImageView closeSearchImage;
    @BindView(R.id.history_toolbar)
    Toolbar toolbar;

    @Inject
    PremiumHelper premiumHelper;

    /**
     * Page count reported by the adapter. It must match the cases in getItem, which builds pages
     * only for positions 0 and 1.
     */
    private static int TABS_SIZE = 2;

    /**
     * Request code for SettingsActivity, matched in onActivityResult.
     */
    private static final int REQUEST_SETTINGS = 3;

    public FragmentHistory() {
        //Required empty public constructor
    }

    public static FragmentHistory newInstance(int columnCount) {
        FragmentHistory fragment = new FragmentHistory();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called on this
        // fragment.
        setHasOptionsMenu(true);

        // Fills premiumHelper, which onCreateView reads straight away to choose the toolbar logo.
        App.getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, view);

        // The title is blanked so that only the logo identifies the screen.
        toolbar.setTitle("");

        if (premiumHelper.isUserPremium()) {
            toolbar.setLogo(R.drawable.ic_easy_toolbar_title_premium);
        } else {
            toolbar.setLogo(R.drawable.ic_easy_toolbar_title_free);
        }

        createMenus(toolbar, R.menu.history_menu);

        initViewPager();

        enterSearchHistory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including the setText("") calls in the tab and page
                // handlers, which return the page to its normal list.
                searchHistory();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        closeSearchImage.setOnClickListener(v -> {
            // Clearing the text reaches searchHistory through the watcher above, which hides the
            // search list on the current page.
            if (!enterSearchHistory.getText().toString().isEmpty()) {
                enterSearchHistory.setText("");
            }
        });

        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both interfaces are required because the activity is passed on as the history listener
        // and also as the share listener to search adapters. Any other host makes attach fail.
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
        // Dropped on detach so this fragment holds no reference to the activity after it is gone.
        mListener = null;
        shareTranslationListener = null;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Casts the host to MainActivity so the toolbar can become the action bar. requireNonNull
     * throws if the fragment is not attached. The menu is also inflated straight into the toolbar.
     */
    private void createMenus(Toolbar toolbar, int menuToInflate) {
        ((MainActivity) Objects.requireNonNull(getActivity())).setSupportActionBar(toolbar);
        toolbar.setTitle("");
        toolbar.inflateMenu(menuToInflate);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing first prevents the same items from appearing twice when the options menu is
        // built again.
        menu.clear();
        inflater.inflate(R.menu.history_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            // Started for a result so that onActivityResult can react when the history is cleared
            // in Settings.
            startActivityForResult(new Intent(getActivity(), SettingsActivity.class), REQUEST_SETTINGS);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A history cleared in Settings empties both lists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTINGS && resultCode == SettingsActivity.RESULT_HISTORY_CLEARED) {
            // The record page clears its own list, while favorites are read again from the
            // database.
            getHistoryRecordFragment().clearHistory();
            getHistoryFavoritesFragment().reloadList();
        }
    }

    /**
     * Empty text restores the normal list on the current page. Any other text builds a fresh
     * search adapter and installs it only on the page currently showing. Example: typing "ho"
     * while page 1 is showing queries with the flag true and fills the favorites search list.
     */
    private void searchHistory() {
        String enterHistorySearchTerm = enterSearchHistory.getText().toString();
        if (!enterHistorySearchTerm.isEmpty()) {
            SearchHistoryResultAdapter searchResultsAdapter;

            // The boolean is true for every page except the first, so the same query serves both
            // tabs.
            searchResultsAdapter = new SearchHistoryResultAdapter(DatabaseManager.getInstance().getTranslationByKeyword(getContext(),
                    viewPager.getCurrentItem() != 0, enterHistorySearchTerm));
            // The same listeners as the normal lists, so search rows support the same actions.
            searchResultsAdapter.setHistoryListener(mListener);
            searchResultsAdapter.setShareTranslationListener(shareTranslationListener);

            if (viewPager.getCurrentItem() == 0) {
                if (getHistoryRecordFragment() != null) {
                    getHistoryRecordFragment().showSearchLayout(true);
                    getHistoryRecordFragment().setSearchHistoryAdapter(searchResultsAdapter);
                }
            } else if (viewPager.getCurrentItem() == 1) {
                if (getHistoryFavoritesFragment() != null) {
                    getHistoryFavoritesFragment().showSearchLayout(true);
                    getHistoryFavoritesFragment().setSearchHistoryAdapter(searchResultsAdapter);
                }
            }
        } else {
            if (viewPager.getCurrentItem() == 0) {
                if (getHistoryRecordFragment() != null) {
                    getHistoryRecordFragment().showSearchLayout(false);
                }
            } else if (viewPager.getCurrentItem() == 1) {
                if (getHistoryFavoritesFragment() != null) {
                    getHistoryFavoritesFragment().showSearchLayout(false);
                }
            }
        }
    }

    private void initViewPager() {
        // Tabs are added in the same order as the pager positions, record at 0 and favorites at 1,
        // so tab and page indices match.
        tabLayout.addTab(tabLayout.newTab().setCustomView(getCustomTab(R.drawable.ic_temp_settings_tab, getString(R.string.history_record_tab))));
        tabLayout.addTab(tabLayout.newTab().setCustomView(getCustomTab(R.drawable.ic_star_favorite, getString(R.string.history_favorites_tab))));

        // The child manager is used, so the pages are kept in this fragment's own manager.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager.setAdapter(mSectionsPagerAdapter);
        // With only two pages, this keeps both alive. The lookup methods at the end can then
        // return pages that already exist.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tap on a tab moves the pager and clears the search. Because this also fires
                // onPageSelected, the search is cleared twice.
                viewPager.setCurrentItem(tab.getPosition());
                enterSearchHistory.setText("");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Captured once so the page listener can hide the keyboard without calling getActivity
        // again.
        final Activity activity = getActivity();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Helper.hideSoftKeyboard(activity);
                // The stored index still holds the page being left, so its search is reset here.
                if (CURRENT_VIEW_PAGER_PAGE_INDEX == 0 && getHistoryRecordFragment() != null) {
                    getHistoryRecordFragment().showSearchLayout(false);
                } else if (CURRENT_VIEW_PAGER_PAGE_INDEX == 1 && getHistoryFavoritesFragment() != null) {
                    getHistoryFavoritesFragment().showSearchLayout(false);
                }
                enterSearchHistory.setText("");

                // Keeps the tab strip in step when the user swipes. Selecting the tab runs
                // onTabSelected, which sets the same page again.
                if (tabLayout != null) {
                    TabLayout.Tab tabAt = tabLayout.getTabAt(position);
                    if (tabAt != null) {
                        tabAt.select();
                    }
                }

                CURRENT_VIEW_PAGER_PAGE_INDEX = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Restores the page saved in the static index. On a fresh start that is page 0.
        if (tabLayout != null) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(CURRENT_VIEW_PAGER_PAGE_INDEX);
            if (tabAt != null) {
                tabAt.select();
            }
        }
        viewPager.setCurrentItem(CURRENT_VIEW_PAGER_PAGE_INDEX);
    }

    private View getCustomTab(int tabIcon, String title) {
        // Inflated without a parent because TabLayout attaches the view itself through
        // setCustomView.
        View customTab = getLayoutInflater().inflate(R.layout.tab_layout, null);
        ImageView tabIconView = customTab.findViewById(R.id.tab_icon);
        TextView titleView = customTab.findViewById(R.id.tab_title_text);
        tabIconView.setImageResource(tabIcon);
        titleView.setText(title);

        return customTab;
    }

    /**
     * Each call to getItem creates a new page. Once created, pages are reached through
     * instantiateItem.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new FragmentHistoryRecord();
                case 1:
                    return new FragmentHistoryFavorites();
                default:
                    // Unreachable while getCount returns 2.
                    return null;
            }
        }

        @Override
        public int getCount() {
            return TABS_SIZE;
        }
    }

    /**
     * instantiateItem returns the page the child manager already holds for position 0, and creates
     * it only if it is missing. The result is null only before initViewPager has created the
     * adapter.
     */
    public FragmentHistoryRecord getHistoryRecordFragment() {
        if (mSectionsPagerAdapter == null) {
            return null;
        }
        return (FragmentHistoryRecord) mSectionsPagerAdapter.instantiateItem(viewPager, 0);
    }

    /**
     * Same lookup as above, for position 1, the favorites page.
     */
    public FragmentHistoryFavorites getHistoryFavoritesFragment() {
        if (mSectionsPagerAdapter == null) {
            return null;
        }
        return (FragmentHistoryFavorites) mSectionsPagerAdapter.instantiateItem(viewPager, 1);
    }
}
