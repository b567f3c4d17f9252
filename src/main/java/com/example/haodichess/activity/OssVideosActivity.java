/*
 * Plays one video in a GSYVideoPlayer view and, when the launching intent carries a list of Fruit
 * items, shows them in a RecyclerView whose rows switch that same player to another URL. onCreate
 * selects the ExoPlayer-based engine, sets up and starts the first source, and hands the player to
 * FruitAdapter. onStop pauses playback only when the whole app has left the foreground, and
 * onDestroy releases every video held by the shared GSYVideoManager.
 */
package com.example.haodichess.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.haodichess.ChessModel.Fruit;
import com.example.haodichess.R;
import com.example.haodichess.adapter.FruitAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class OssVideosActivity extends BaseAppCompatActivity {
    private static final String TAG = "OssVideosActivity";
    /**
     * Both views are filled in by ButterKnife.bind in onCreate, so they are null until that call.
     */
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer standardGSYVideoPlayer;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    OrientationUtils orientationUtils;
    private boolean mIsExpress = true;
    private boolean mIsLoaded = false;
    @Override
    protected void onStop() {
        super.onStop();
        // onStop also runs when another screen of this app covers this one; the process check
        // keeps playback going in that case and pauses only when the app itself went to the
        // background.
        if (!isAppOnForeground()) {
            Log.d("haijiang","-------------进入后台------->");
            standardGSYVideoPlayer.onVideoPause();
        }
    }
    /**
     * Scans the running processes for one whose name equals this package and whose importance is
     * IMPORTANCE_FOREGROUND; a null process list or no match counts as background.
     */
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ossvideo_ui);
        ButterKnife.bind(this);

        // The engine is chosen before setUp so that the source set up below is played through it.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        GSYVideoManager.instance().enableRawPlay(getApplicationContext());	//增加对raw 资源文件播放的支持

        // The "raw" extra is the first source; the title argument is null because the title view
        // is hidden below.
        String raw = getIntent().getStringExtra("raw");
        standardGSYVideoPlayer.setUp(raw, true, null);
        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        standardGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        standardGSYVideoPlayer.setIsTouchWiget(true);
        standardGSYVideoPlayer.performClick();

        standardGSYVideoPlayer.setShowFullAnimation(true);
        // Replaces the default fullscreen handler; the two true flags are the library's action-bar
        // and status-bar options.
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                standardGSYVideoPlayer.startWindowFullscreen(OssVideosActivity.this,true,true);
            }
        });

        //获取数据视频列表
        List<Fruit> fruitList = (List<Fruit>) getIntent().getSerializableExtra("list");
        // Without a "list" extra the RecyclerView gets no adapter and only the first video is
        // shown; the adapter receives this same player so a row tap replaces its source.
        if(fruitList!=null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            FruitAdapter adapter = new FruitAdapter(fruitList,standardGSYVideoPlayer);
            recyclerView.setAdapter(adapter);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
            recyclerView.addItemDecoration(dividerItemDecoration);
        }


        //开始播放
        standardGSYVideoPlayer.startPlayLogic();



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees every video held by the process-wide GSYVideoManager singleton, including the one
        // started in onCreate.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }
}
