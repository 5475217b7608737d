/*
 * Last page of the initial tutorial, showing a link to the policy text and an agree button.
 * Tapping the link opens the policy address in an app that handles ACTION_VIEW. Tapping agree
 * stores a true "policy" flag in the "apprater" shared preferences and then asks the hosting
 * TutorialActivity to finish.
 */
package com.zenvafen.translateeasy.tutorial;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.translateeasy.R;

public class TutorialPoliciesFragment extends Fragment {

    @BindView(R.id.policy_tutorial_learn_more_text_view)
    TextView policiesLearnMoreTv;
    @BindView(R.id.policy_tutorial_agree_button)
    LinearLayout policiesAgreeButtonLl;

    final String POLICY_URL = "https://company.example/policy";

    /**
     * A public no-argument constructor lets the framework recreate the fragment after process
     * death or configuration changes.
     */
    public TutorialPoliciesFragment(){}

    /**
     * Agreeing finishes the activity that the fragment is attached to, also when the system
     * recreated it.
     */
    public static TutorialPoliciesFragment newInstance(){
        return new TutorialPoliciesFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tutorial_policies, container, false);
        ButterKnife.bind(this, view);

        policiesLearnMoreTv.setOnClickListener(v -> {
            Uri uri = Uri.parse(POLICY_URL);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });

        policiesAgreeButtonLl.setOnClickListener(v -> {
            // The flag is written before agree() so it is recorded even though the activity
            // finishes right after; apply() updates the in-memory preferences at once and writes
            // to disk in the background.
            SharedPreferences prefs = requireActivity().getSharedPreferences("apprater", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("policy", true);
            editor.apply();

            agree();
        });

        return view;
    }

    /**
     * requireActivity() throws if the fragment is detached, and the cast fails if the host is any
     * other activity type.
     */
    private void agree() {
        ((TutorialActivity) requireActivity()).finishWithAgree();
    }
}
