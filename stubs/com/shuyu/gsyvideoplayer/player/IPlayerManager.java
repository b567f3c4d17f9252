// Stand-in for GSYVideoPlayer, which no registry here serves: only what the app calls.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

/** An engine that PlayerFactory names: it plays one URL until it is released. */
public interface IPlayerManager {
    void play(Context context, String url);

    void pause();

    void release();
}
