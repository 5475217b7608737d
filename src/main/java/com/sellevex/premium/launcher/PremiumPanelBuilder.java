/*
 * Starts an activity from the host the builder was made with: an activity, a fragment or a plain
 * context, checked in that order by launch. Subclasses supply only the Intent, through
 * prepareIntent, which receives a context taken from that host. An optional request code, set
 * before launch, switches the activity and fragment paths to startActivityForResult; the context
 * path never uses it.
 */
package com.sellevex.premium.launcher;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class PremiumPanelBuilder implements PremiumActivityLauncher {

    // Null means no result is expected; any int, zero included, makes launch ask for a result.
    private Integer mRequestCode = null;

    private final AppCompatActivity activity;
    private final Fragment fragment;
    private final Context context;

    // Each public constructor passes exactly one non-null host, and that host decides the branch
    // taken in launch.
    private PremiumPanelBuilder(
            @Nullable AppCompatActivity activity,
            @Nullable Fragment fragment,
            @Nullable Context context
    ) {
        this.activity = activity;
        this.fragment = fragment;
        this.context = context;
    }

    public PremiumPanelBuilder(@NonNull AppCompatActivity activity) {
        this(activity, null, null);
    }

    public PremiumPanelBuilder(@NonNull Fragment fragment) {
        this(null, fragment, null);
    }

    public PremiumPanelBuilder(@NonNull Context context) {
        this(null, null, context);
    }

    public PremiumPanelBuilder requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    @Override
    public void launch() {
        if (activity != null) {
            showFromActivity();
        } else if (fragment != null) {
            showFromFragment();
        } else {
            showFromContext();
        }
    }

    private void showFromActivity() {
        Intent intent = prepareIntent(activity);
        if (mRequestCode == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, mRequestCode);
        }
    }

    private void showFromFragment() {
        // requireContext throws if the fragment is not attached, so launch must run while it is.
        Intent intent = prepareIntent(fragment.requireContext());
        if (mRequestCode == null) {
            fragment.startActivity(intent);
        } else {
            fragment.startActivityForResult(intent, mRequestCode);
        }
    }

    // The request code is ignored here, because a plain context has no result callback.
    private void showFromContext() {
        context.startActivity(prepareIntent(context));
    }

    protected abstract Intent prepareIntent(Context context);

}
