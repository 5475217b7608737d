/*
 * One tutorial page that plays a looping video from a URI string and shows a title from a string
 * resource id, both passed through the fragment's arguments by newInstance(). onCreateView binds
 * the views and, when arguments exist, starts the video and sets the title. Afterwards
 * setUserVisibleHint pauses the video when the pager moves away from this page and restarts it
 * when the page becomes current again.
 */
package com.zenvafen.translateeasy.tutorial;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sprylab.android.widget.TextureVideoView;
import com.zenvafen.translateeasy.R;

public class TutorialVideoFragment extends Fragment {

    public static final String VIDEO_PATH_KEY = "VIDEO_PATH";
    public static final String TITLE_ID_KEY = "TITLE_ID";

    @BindView(R.id.item_tutorial_video)
    TextureVideoView tutorialVideoVv;
    @BindView(R.id.item_tutorial_title)
    TextView tutorialTitleTv;

    /**
     * Storing the values in the arguments bundle rather than in fields keeps them when the system
     * recreates the fragment.
     */
    public static TutorialVideoFragment newInstance(String videoPath, int titleId) {
        TutorialVideoFragment result = new TutorialVideoFragment();
        Bundle arguments = new Bundle();
        arguments.putString(VIDEO_PATH_KEY, videoPath);

        arguments.putInt(TITLE_ID_KEY, titleId);

        result.setArguments(arguments);
        return result;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial_video, container, false);
        ButterKnife.bind(this, view);

        // Without arguments the page is shown with no video and with its layout's default title.
        if (getArguments() != null) {
            initVideo();
            initTitle();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isVisible() is false until the view exists and is attached, so hints that arrive before
        // onCreateView do not touch the unbound video view.
        if (isVisible()) {
            if (!isVisibleToUser) {
                tutorialVideoVv.pause();
            } else {
                tutorialVideoVv.start();
            }
        }
    }

    private void initVideo(){
        Uri uri=Uri.parse(getArguments().getString(VIDEO_PATH_KEY));
        tutorialVideoVv.setVideoURI(uri);

        // Loop the video
        tutorialVideoVv.setOnCompletionListener(mediaPlayer -> {
            // Rewinding to 0 before start() makes each completed playback begin again from the
            // first frame.
            tutorialVideoVv.seekTo(0);
            tutorialVideoVv.start();
        });

        tutorialVideoVv.start();
    }

    private void initTitle() {
        tutorialTitleTv.setText(getResources().getString(getArguments().getInt(TITLE_ID_KEY)));
    }
}
