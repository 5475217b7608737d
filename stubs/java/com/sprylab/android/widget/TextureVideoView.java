/*
 * Stand-in for TextureVideoView (com.sprylab:texturevideoview), because that library is not
 * served here. Only the members the app calls (setVideoURI, setOnCompletionListener, start, pause,
 * seekTo), with the platform VideoView doing the playback.
 */
package com.sprylab.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Plays a video given by URI; the tutorial pages loop their clips with it.
 */
public class TextureVideoView extends VideoView {

    /**
     * Drawn on the platform VideoView's SurfaceView, not the library's TextureView, so view alpha
     * and transforms don't reach the video.
     */
    public TextureVideoView(Context context) {
        super(context);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
