/*
 * Hosts FragmentDownloadDictionary on its own screen and closes once the user makes either choice.
 * startActivity opens the screen with a fade. onCreate places the fragment under the tag
 * FRAGMENT_DOWNLOAD_DICTIONARY. The fragment's two listener calls both end in finish, and the
 * download choice first sends the user to the dictionary app.
 */
package com.zenvafen.translateeasy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvafen.helper.FragmentHelper;
import com.zenvafen.helper.Helper;

/**
 * Offers the dictionary app (package com.zenvafen.dictionary) on its store page.
 */
public class DownloadDictionaryActivity extends AppCompatActivity implements FragmentDownloadDictionary.OnClickedFragmentDownloadDictionaryListener
{
    /**
     * Works from any activity. The fade pair replaces the default transition, because
     * overridePendingTransition is called right after startActivity.
     */
    public static void startActivity(Activity from)
    {
        Intent intent = new Intent(from, DownloadDictionaryActivity.class);
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_dictionary);

        FragmentDownloadDictionary fragmentByTag = (FragmentDownloadDictionary) FragmentHelper.getFragment(this, "FRAGMENT_DOWNLOAD_DICTIONARY");
        // A fragment is created only when none is found under the tag, so a recreated activity
        // keeps a single copy. No back-stack entry is added, so Back leaves the activity rather
        // than emptying the container.
        if (fragmentByTag == null)
        {
            fragmentByTag = new FragmentDownloadDictionary();
            FragmentHelper.FragmentHelperBuilder.create(this)
                    .fragment(fragmentByTag)
                    .tag("FRAGMENT_DOWNLOAD_DICTIONARY")
                    .addToBackStack(false)
                    .layout(R.id.download_dictionary_fragment_root)
                    .replace();
        }
    }

    @Override
    public void onClickedDownloadDictionary()
    {
        Helper.showPlayStoreForApp(this, "com.zenvafen.dictionary");
        // finish runs right after the store is opened, so returning to the app does not land on
        // this screen again.
        finish();
    }

    @Override
    public void onClosedFragmentDownloadDictionary()
    {
        finish();
    }
}
