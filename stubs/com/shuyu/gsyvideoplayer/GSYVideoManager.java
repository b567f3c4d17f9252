// Stand-in for GSYVideoPlayer, which no registry here serves: only what the app calls.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

/**
 * Holds the one engine that plays. A new play releases the engine that played before.
 */
public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private Context context;
    private IPlayerManager player;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Keeps the application context, which data sources such as android.resource:// need. */
    public void enableRawPlay(Context context) {
        this.context = context.getApplicationContext();
    }

    public void play(String url) {
        releaseAllVideos();
        player = PlayerFactory.getPlayManager();
        player.play(context, url);
    }

    public void pause() {
        if (player != null)
            player.pause();
    }

    public static void releaseAllVideos() {
        if (INSTANCE.player != null) {
            INSTANCE.player.release();
            INSTANCE.player = null;
        }
    }
}
