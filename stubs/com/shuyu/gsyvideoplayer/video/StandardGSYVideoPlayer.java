// Stand-in for GSYVideoPlayer, which no registry here serves: only what the app calls.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * A black frame with a back button, a title and a fullscreen button. It plays the URL of setUp on
 * the engine that PlayerFactory names, through GSYVideoManager.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final TextView backButton;
    private final TextView titleTextView;
    private final TextView fullscreenButton;
    private String url;
    private boolean isTouchWiget;
    private boolean showFullAnimation;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        backButton = addChild("返回", Gravity.TOP | Gravity.START);
        titleTextView = addChild(null, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        fullscreenButton = addChild("全屏", Gravity.BOTTOM | Gravity.END);
    }

    private TextView addChild(String text, int gravity) {
        TextView child = new TextView(getContext());
        child.setText(text);
        child.setTextColor(Color.WHITE);
        child.setPadding(24, 24, 24, 24);
        addView(child, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return child;
    }

    public TextView getBackButton() {
        return backButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
    }

    /** Plays the URL of setUp, replacing whatever played before. */
    public void startPlayLogic() {
        GSYVideoManager.instance().play(url);
    }

    public void onVideoPause() {
        GSYVideoManager.instance().pause();
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    /** Shows this player over the whole window, hiding the action bar and the status bar if asked. */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = (Activity) context;
        if (actionBar && activity instanceof AppCompatActivity)
            ((AppCompatActivity) activity).getSupportActionBar().hide();
        if (statusBar)
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((ViewGroup) getParent()).removeView(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
