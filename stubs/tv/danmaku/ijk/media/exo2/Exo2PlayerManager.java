// Stand-in for GSYVideoPlayer's Exo2 engine, which no registry here serves: it hands playback on
// to the platform's MediaPlayer.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.io.IOException;

public class Exo2PlayerManager implements IPlayerManager {
    private static final String TAG = "Exo2PlayerManager";
    private final MediaPlayer mediaPlayer = new MediaPlayer();

    /** Prepares url asynchronously and starts it once it is prepared. */
    @Override
    public void play(Context context, String url) {
        try {
            mediaPlayer.setDataSource(context, Uri.parse(url));
        } catch (IOException e) {
            Log.e(TAG, "cannot play " + url, e);
            return;
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        mediaPlayer.prepareAsync();
    }

    @Override
    public void pause() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }

    @Override
    public void release() {
        mediaPlayer.release();
    }
}
