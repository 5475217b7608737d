/*
 * Shows a full-screen thank-you screen hosting FragmentThankYou and sends the user on from it.
 * Back opens DownloadDictionaryActivity, the premium choice opens GoPremiumActivity, and closing
 * opens the dictionary download screen only when that app is not installed. Each of these routes
 * finishes this activity, so it leaves the back stack.
 */
package com.zenvafen.translateeasy;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvafen.helper.FragmentHelper;
import com.zenvafen.helper.Helper;

public class FirstThankActivity extends AppCompatActivity implements FragmentThankYou.OnClickedFragmentThankYouListener
{
    public static void startActivity(Activity from)
    {
        Intent intent = new Intent(from, FirstThankActivity.class);
        from.startActivity(intent);
        // A fade replaces the default transition for this launch.
        from.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_thank);
        if (Build.VERSION.SDK_INT >= 21)
        {
            // Lets the layout draw under the system bars on API 21 and later; onDestroy clears the
            // flag again.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // Looks up the fragment by tag first, so a recreated activity, which restores its
        // fragments, does not add a second copy.
        FragmentThankYou fragmentByTag = (FragmentThankYou) FragmentHelper.getFragment(this, "FRAGMENT_THANK_YOU");
        if (fragmentByTag == null)
        {
            fragmentByTag = new FragmentThankYou();
            FragmentHelper.FragmentHelperBuilder.create(this)
                    .fragment(fragmentByTag)
                    .tag("FRAGMENT_THANK_YOU")
                    .addToBackStack(false)
                    .layout(R.id.first_thank_fragment_root)
                    .replace();
        }
    }

    @Override
    protected void onDestroy()
    {
        if (Build.VERSION.SDK_INT >= 21)
        {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        DownloadDictionaryActivity.startActivity(this);
        finish();
    }

    @Override
    public void onClickedGoPremium()
    {
        GoPremiumActivity.startActivity(this);
        finish();
    }

    @Override
    public void onClosedFragmentThankYou()
    {
        // Skips the download screen when the package named here is already installed, then closes
        // in either case.
        if(!Helper.isAppInstalled(this, "com.zenvafen.dictionary"))
        {
            DownloadDictionaryActivity.startActivity(this);
        }
        finish();
    }
}
