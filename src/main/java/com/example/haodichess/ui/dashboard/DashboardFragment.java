/*
 * Runs a mahjong tutorial screen as an activity. onCreate sets the layout, binds the banner with
 * ButterKnife, fills the banner, shows a consent dialog, and wires six tiles that open
 * OssVideosActivity with a fixed playlist. Each tile builds a list of Fruit entries, each pairing
 * a title with a video URL, and sends the first URL as "raw" and the whole list as "list". The
 * dialog's answer is stored in the "user" SharedPreferences file, and once that flag is true the
 * dialog is skipped. Banner items and the dialog's two links open PrivacyActivity with a "url" or
 * a "type" extra, and any menu item opens NotificationsFragment.
 */
package com.example.haodichess.ui.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.haodichess.ChessModel.Fruit;
import com.example.haodichess.R;
import com.example.haodichess.activity.BaseAppCompatActivity;
import com.example.haodichess.activity.OssVideosActivity;
import com.example.haodichess.activity.PrivacyActivity;
import com.example.haodichess.ui.notifications.NotificationsFragment;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Despite its name, this class extends BaseAppCompatActivity, so it has an activity's lifecycle
 * (onCreate, onDestroy, menus) rather than a fragment's.
 */
public class DashboardFragment extends BaseAppCompatActivity {

    private static final String TAG = "DashboardFragment";
    /**
     * Filled by ButterKnife.bind in onCreate and null before that, so initBanner may only run
     * after the bind.
     */
    @BindView(R.id.banner)
    Banner banner;
    private boolean mIsExpress = true;
    private boolean mIsLoaded = false;
    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Set only when the consent dialog is actually built; it stays null when the user agreed
     * earlier, which is why onDestroy checks it.
     */
    private Dialog clauseDialog;

    /**
     * Inflates bottom_nav_menu into the action bar; returning true lets the menu be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.bottom_nav_menu, menu);
        return true;
    }

    /**
     * Every menu item opens NotificationsFragment, whatever its id; the return value is then left
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity (new Intent(DashboardFragment.this, NotificationsFragment.class));
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏返回箭头
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // The content view must be set before ButterKnife.bind, because the bind looks up
        // R.id.banner in this layout; in the other order the banner field would stay null and
        // initBanner would fail.
        setContentView(R.layout.fragment_dashboard);
        // Keeps the Unbinder so that onDestroy can release the bound view references.
        unbinder = ButterKnife.bind(this);
        setTitle("麻将教程");

        // Depends on the banner field bound on the line above.
        initBanner();

        // Showing the dialog does not block, so the tile listeners below are still attached while
        // it is on screen.
        showClauseDialog();
        // Each of the six tiles follows the same pattern: build a fresh list on every click, then
        // hand it to the video screen.
        findViewById(R.id.view1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("ddd");
                Intent intent = new Intent(DashboardFragment.this, OssVideosActivity.class);
                List<Fruit> fruits = new ArrayList<>();
                fruits.add(new Fruit("01血战到底：杠牌的处理技巧", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E8%A1%80%E6%88%98%E5%88%B0%E5%BA%95/01%E8%A1%80%E6%88%98%E5%88%B0%E5%BA%95%EF%BC%9A%E6%9D%A0%E7%89%8C%E7%9A%84%E5%A4%84%E7%90%86%E6%8A%80%E5%B7%A7.mp4"));
                fruits.add(new Fruit("02血战到底：这种牌你会不会胡牌！", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E8%A1%80%E6%88%98%E5%88%B0%E5%BA%95/02%E8%A1%80%E6%88%98%E5%88%B0%E5%BA%95%EF%BC%9A%E8%BF%99%E7%A7%8D%E7%89%8C%E4%BD%A0%E4%BC%9A%E4%B8%8D%E4%BC%9A%E8%83%A1%E7%89%8C%EF%BC%81.mp4"));
                fruits.add(new Fruit("03血战到底：最后4张牌的打法技巧和总结！", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E8%A1%80%E6%88%98%E5%88%B0%E5%BA%95/03%E8%A1%80%E6%88%98%E5%88%B0%E5%BA%95%EF%BC%9A%E6%9C%80%E5%90%8E4%E5%BC%A0%E7%89%8C%E7%9A%84%E6%89%93%E6%B3%95%E6%8A%80%E5%B7%A7%E5%92%8C%E6%80%BB%E7%BB%93%EF%BC%81.mp4"));
                fruits.add(new Fruit("04血战到底：龙七对大牌，行云流水做牌技巧", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E8%A1%80%E6%88%98%E5%88%B0%E5%BA%95/04%E8%A1%80%E6%88%98%E5%88%B0%E5%BA%95%EF%BC%9A%E9%BE%99%E4%B8%83%E5%AF%B9%E5%A4%A7%E7%89%8C%EF%BC%8C%E8%A1%8C%E4%BA%91%E6%B5%81%E6%B0%B4%E5%81%9A%E7%89%8C%E6%8A%80%E5%B7%A7.mp4"));
                fruits.add(new Fruit("05血战到底：遇到这样的牌型处理技巧", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E8%A1%80%E6%88%98%E5%88%B0%E5%BA%95/05%E8%A1%80%E6%88%98%E5%88%B0%E5%BA%95%EF%BC%9A%E9%81%87%E5%88%B0%E8%BF%99%E6%A0%B7%E7%9A%84%E7%89%8C%E5%9E%8B%E5%A4%84%E7%90%86%E6%8A%80%E5%B7%A7.mp4"));
                // "raw" carries the first entry's URL as the starting video; get(0) cannot fail
                // because the list was filled just above.
                intent.putExtra("raw", fruits.get(0).getUrl());
                // The cast selects the Serializable overload of putExtra; at runtime the object is
                // an ArrayList.
                intent.putExtra("list", (Serializable) fruits);
                startActivity(intent);
            }
        });
        // Same flow as the first tile, with its own five entries.
        findViewById(R.id.view2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DashboardFragment.this, OssVideosActivity.class);
                List<Fruit> fruits = new ArrayList<>();
                fruits.add(new Fruit("01血流成河：清一色5门听的好牌", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E8%A1%80%E6%B5%81%E6%88%90%E6%B2%B3/01%E8%A1%80%E6%B5%81%E6%88%90%E6%B2%B3%EF%BC%9A%E6%B8%85%E4%B8%80%E8%89%B25%E9%97%A8%E5%90%AC%E7%9A%84%E5%A5%BD%E7%89%8C.mp4"));
                fruits.add(new Fruit("02血流成河：3家单吊金钩上演三国杀", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E8%A1%80%E6%B5%81%E6%88%90%E6%B2%B3/02%E8%A1%80%E6%B5%81%E6%88%90%E6%B2%B3%EF%BC%9A3%E5%AE%B6%E5%8D%95%E5%90%8A%E9%87%91%E9%92%A9%E4%B8%8A%E6%BC%94%E4%B8%89%E5%9B%BD%E6%9D%80.mp4"));
                fruits.add(new Fruit("03血流成河：渣渣牌最后做成十七罗汉", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E8%A1%80%E6%B5%81%E6%88%90%E6%B2%B3/03%E8%A1%80%E6%B5%81%E6%88%90%E6%B2%B3%EF%BC%9A%E6%B8%A3%E6%B8%A3%E7%89%8C%E6%9C%80%E5%90%8E%E5%81%9A%E6%88%90%E5%8D%81%E4%B8%83%E7%BD%97%E6%B1%89.mp4"));
                fruits.add(new Fruit("04血流成河：6门听清一色，抬走", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E8%A1%80%E6%B5%81%E6%88%90%E6%B2%B3/04%E8%A1%80%E6%B5%81%E6%88%90%E6%B2%B3%EF%BC%9A6%E9%97%A8%E5%90%AC%E6%B8%85%E4%B8%80%E8%89%B2%EF%BC%8C%E6%8A%AC%E8%B5%B0.mp4"));
                fruits.add(new Fruit("05血流成河：杠开加自摸，连续吃鸡，机会都不给", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E8%A1%80%E6%B5%81%E6%88%90%E6%B2%B3/05%E8%A1%80%E6%B5%81%E6%88%90%E6%B2%B3%EF%BC%9A%E6%9D%A0%E5%BC%80%E5%8A%A0%E8%87%AA%E6%91%B8%EF%BC%8C%E8%BF%9E%E7%BB%AD%E5%90%83%E9%B8%A1%EF%BC%8C%E6%9C%BA%E4%BC%9A%E9%83%BD%E4%B8%8D%E7%BB%99.mp4"));
                intent.putExtra("raw", fruits.get(0).getUrl());
                intent.putExtra("list", (Serializable) fruits);
                startActivity(intent);
            }
        });
        // Same flow, with five more entries.
        findViewById(R.id.view3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(DashboardFragment.this, OssVideosActivity.class);
                List<Fruit> fruits = new ArrayList<>();
                fruits.add(new Fruit("01广东大牌：十三幺，实战系列", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E5%B9%BF%E4%B8%9C%E5%A4%A7%E7%89%8C/01%E5%B9%BF%E4%B8%9C%E5%A4%A7%E7%89%8C%EF%BC%9A%E5%8D%81%E4%B8%89%E5%B9%BA.mp4"));
                fruits.add(new Fruit("02广东大牌：七星报喜", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E5%B9%BF%E4%B8%9C%E5%A4%A7%E7%89%8C/03%E5%B9%BF%E4%B8%9C%E5%A4%A7%E7%89%8C%EF%BC%9A%E4%B8%83%E6%98%9F%E6%8A%A5%E5%96%9C.mp4"));
                fruits.add(new Fruit("03广东大牌：清一色", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E5%B9%BF%E4%B8%9C%E5%A4%A7%E7%89%8C/04%E5%B9%BF%E4%B8%9C%E5%A4%A7%E7%89%8C%EF%BC%9A%E6%B8%85%E4%B8%80%E8%89%B2.mp4"));
                fruits.add(new Fruit("04广东大牌：神仙牌型", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E5%B9%BF%E4%B8%9C%E5%A4%A7%E7%89%8C/02%E5%B9%BF%E4%B8%9C%E5%A4%A7%E7%89%8C%EF%BC%9A%E6%AF%94%E5%8D%81%E4%B8%89%E4%B9%88%E8%BF%98%E5%A4%A7%E7%9A%84%E7%89%8C%E5%9E%8B.mp4"));
                fruits.add(new Fruit("05广东大牌：极限转幺九", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E5%B9%BF%E4%B8%9C%E5%A4%A7%E7%89%8C/05%E5%B9%BF%E4%B8%9C%E5%A4%A7%E7%89%8C%EF%BC%9A%E6%9E%81%E9%99%90%E8%BD%AC%E5%B9%BA%E4%B9%9D.mp4"));
                intent.putExtra("raw", fruits.get(0).getUrl());
                intent.putExtra("list", (Serializable) fruits);
                startActivity(intent);
            }
        });
        // Same flow, with five more entries.
        findViewById(R.id.view4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(DashboardFragment.this, OssVideosActivity.class);
                List<Fruit> fruits = new ArrayList<>();
                fruits.add(new Fruit("01广东麻将：打麻将老交学费，看看这种碰牌", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E5%B9%BF%E4%B8%9C%E9%B8%A1%E8%83%A1/01%E5%B9%BF%E4%B8%9C%E9%BA%BB%E5%B0%86%EF%BC%9A%E6%89%93%E9%BA%BB%E5%B0%86%E8%80%81%E4%BA%A4%E5%AD%A6%E8%B4%B9%EF%BC%8C%E7%9C%8B%E7%9C%8B%E8%BF%99%E7%A7%8D%E7%A2%B0%E7%89%8C.mp4"));
                fruits.add(new Fruit("02广东麻将：稳扎稳打，沉着应变", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E5%B9%BF%E4%B8%9C%E9%B8%A1%E8%83%A1/02%E5%B9%BF%E4%B8%9C%E9%BA%BB%E5%B0%86%EF%BC%9A%E7%A8%B3%E6%89%8E%E7%A8%B3%E6%89%93%EF%BC%8C%E6%B2%89%E7%9D%80%E5%BA%94%E5%8F%98.mp4"));
                fruits.add(new Fruit("03广东麻将：该冲还是弃，要有全局观念", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E5%B9%BF%E4%B8%9C%E9%B8%A1%E8%83%A1/03%E5%B9%BF%E4%B8%9C%E9%BA%BB%E5%B0%86%EF%BC%9A%E8%AF%A5%E5%86%B2%E8%BF%98%E6%98%AF%E5%BC%83%EF%BC%8C%E8%A6%81%E6%9C%89%E5%85%A8%E5%B1%80%E8%A7%82%E5%BF%B5.mp4"));
                fruits.add(new Fruit("04广东麻将：高手教科书式的打法", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E5%B9%BF%E4%B8%9C%E9%B8%A1%E8%83%A1/04%E5%B9%BF%E4%B8%9C%E9%BA%BB%E5%B0%86%EF%BC%9A%E9%AB%98%E6%89%8B%E6%95%99%E7%A7%91%E4%B9%A6%E5%BC%8F%E7%9A%84%E6%89%93%E6%B3%95.mp4"));
                fruits.add(new Fruit("05广东麻将：这样的思路你值得学习", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E5%B9%BF%E4%B8%9C%E9%B8%A1%E8%83%A1/05%E5%B9%BF%E4%B8%9C%E9%BA%BB%E5%B0%86%EF%BC%9A%E8%BF%99%E6%A0%B7%E7%9A%84%E6%80%9D%E8%B7%AF%E4%BD%A0%E5%80%BC%E5%BE%97%E5%AD%A6%E4%B9%A0.mp4"));
                intent.putExtra("raw", fruits.get(0).getUrl());
                intent.putExtra("list", (Serializable) fruits);
                startActivity(intent);
            }
        });
        // Same flow, with five more entries.
        findViewById(R.id.view5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(DashboardFragment.this, OssVideosActivity.class);
                List<Fruit> fruits = new ArrayList<>();
                fruits.add(new Fruit("01红中麻将：赌神坐镇，打哭小R本选手", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E7%BA%A2%E4%B8%AD%E9%BA%BB%E5%B0%86/01%E7%BA%A2%E4%B8%AD%E9%BA%BB%E5%B0%86%EF%BC%9A%E8%B5%8C%E7%A5%9E%E5%9D%90%E9%95%87%EF%BC%8C%E6%89%93%E5%93%AD%E5%B0%8FR%E6%9C%AC%E9%80%89%E6%89%8B.mp4"));
                fruits.add(new Fruit("02红中麻将：十二金钗VS十八罗汉", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E7%BA%A2%E4%B8%AD%E9%BA%BB%E5%B0%86/02%E7%BA%A2%E4%B8%AD%E9%BA%BB%E5%B0%86%EF%BC%9A%E5%8D%81%E4%BA%8C%E9%87%91%E9%92%97VS%E5%8D%81%E5%85%AB%E7%BD%97%E6%B1%89.mp4"));
                fruits.add(new Fruit("03红中麻将：高手打麻将的思路和你差多少", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E7%BA%A2%E4%B8%AD%E9%BA%BB%E5%B0%86/03%E7%BA%A2%E4%B8%AD%E9%BA%BB%E5%B0%86%EF%BC%9A%E9%AB%98%E6%89%8B%E6%89%93%E9%BA%BB%E5%B0%86%E7%9A%84%E6%80%9D%E8%B7%AF%E5%92%8C%E4%BD%A0%E5%B7%AE%E5%A4%9A%E5%B0%91.mp4"));
                fruits.add(new Fruit("04红中麻将：生张筋牌不能随意打，小细节看出水平", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E7%BA%A2%E4%B8%AD%E9%BA%BB%E5%B0%86/04%E7%BA%A2%E4%B8%AD%E9%BA%BB%E5%B0%86%EF%BC%9A%E7%94%9F%E5%BC%A0%E7%AD%8B%E7%89%8C%E4%B8%8D%E8%83%BD%E9%9A%8F%E6%84%8F%E6%89%93%EF%BC%8C%E5%B0%8F%E7%BB%86%E8%8A%82%E7%9C%8B%E5%87%BA%E6%B0%B4%E5%B9%B3.mp4"));
                fruits.add(new Fruit("05红中麻将：两个红中，自摸不是简简单单？", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E7%BA%A2%E4%B8%AD%E9%BA%BB%E5%B0%86/05%E7%BA%A2%E4%B8%AD%E9%BA%BB%E5%B0%86%EF%BC%9A%E4%B8%A4%E4%B8%AA%E7%BA%A2%E4%B8%AD%EF%BC%8C%E8%87%AA%E6%91%B8%E4%B8%8D%E6%98%AF%E7%AE%80%E7%AE%80%E5%8D%95%E5%8D%95%EF%BC%9F.mp4"));
                intent.putExtra("raw", fruits.get(0).getUrl());
                intent.putExtra("list", (Serializable) fruits);
                startActivity(intent);
            }
        });
        // Same flow, but this list holds only four entries.
        findViewById(R.id.view6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(DashboardFragment.this, OssVideosActivity.class);
                List<Fruit> fruits = new ArrayList<>();
                fruits.add(new Fruit("01常见千术：麻将暗语", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E9%AA%97%E6%9C%AF/01%E5%B8%B8%E8%A7%81%E5%8D%83%E6%9C%AF%EF%BC%9A%E9%BA%BB%E5%B0%86%E6%9A%97%E8%AF%AD.mp4"));
                fruits.add(new Fruit("02千术演示：瞬间变牌", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E9%AA%97%E6%9C%AF/02%E5%8D%83%E6%9C%AF%E6%BC%94%E7%A4%BA%EF%BC%9A%E7%9E%AC%E9%97%B4%E5%8F%98%E7%89%8C.mp4"));
                fruits.add(new Fruit("03常见千术：快速认牌", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E9%AA%97%E6%9C%AF/03%E5%B8%B8%E8%A7%81%E5%8D%83%E6%9C%AF%EF%BC%9A%E5%BF%AB%E9%80%9F%E8%AE%A4%E7%89%8C.mp4"));
                fruits.add(new Fruit("04千王之王：拿牌换牌0.01秒", "https://media-bucket.example/%E9%BA%BB%E5%B0%86/%E9%AA%97%E6%9C%AF/04%E5%8D%83%E7%8E%8B%E4%B9%8B%E7%8E%8B%EF%BC%9A%E6%8B%BF%E7%89%8C%E6%8D%A2%E7%89%8C0.01%E7%A7%92.mp4"));

                // The first of the four entries becomes the starting video here as well.
                intent.putExtra("raw", fruits.get(0).getUrl());
                intent.putExtra("list", (Serializable) fruits);
                startActivity(intent);
            }
        });
    }
    @Override
    public void onDestroy() {
        // The superclass teardown runs first; the ButterKnife references are released after it.
        super.onDestroy();
        unbinder.unbind();
        // The consent dialog's window belongs to this activity, so it is closed with it.
        if (clauseDialog != null) {
            clauseDialog.dismiss();
        }
    }

    /**
     * 用户协议
     */
    private void showClauseDialog() {
        // Shows the agreement dialog once per install. The flag is read from the "user"
        // preferences file with a default of false, so a first launch always reaches the dialog
        // code. The confirm button below must write the same file and key, or the dialog would
        // return on every launch.
        SharedPreferences userShare = getBaseContext().getSharedPreferences("user", Activity.MODE_PRIVATE);
        boolean user_private_agree = userShare.getBoolean("user_private_agree", false);
        if (user_private_agree) {
            // Returning here leaves clauseDialog null, so onDestroy has nothing to dismiss.
            return;
        }
        //拿到LayoutInflater
        View view = LayoutInflater.from(this).inflate(R.layout.view_dialog_clause, null);
        // The view is inflated with a null root because the dialog supplies its own container.
        // AlertDialog.Builder.show() creates the dialog and displays it at once, so the window
        // adjusted below already exists.
        final Dialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .show();
        // Kept in the field so that onDestroy can dismiss it together with the activity.
        clauseDialog = dialog;
        Window dialogWindow = dialog.getWindow();

        // These are the attributes of the dialog's own window; they are edited here and applied a
        // few lines down.
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸,分别为手机的宽和高(px)
        // Integer arithmetic: 4 * widthPixels is divided by 5 and truncated. For example, 1080 px
        // gives 864 and 1081 px gives 864.
        p.width = 4 * d.widthPixels / 5; // 设置dialog的宽度为当前手机屏幕的4/5
        // WindowManager.LayoutParams sizes are raw pixels, so this fixed 600 gives different
        // physical heights on screens of different density.
        p.height = 600; // 设置dialog的高度为600

        // Without this call the edited width and height would not reach the window.
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);

        // Despite its id, this is a TextView that receives the styled agreement text.
        TextView tv_html_content = view.findViewById(R.id.webView11);
        // Character indices of this text: the newline is at 7 and 《 is at 21, so 《隐私政策》 spans 21
        // to 26 and 和 is at 27. The whole text is 28 characters long.
        SpannableStringBuilder protocalStr = new SpannableStringBuilder("尊敬的用户您好\n请您在使用本应用前，请阅读《隐私政策》和");
        // With the end exclusive, the range 21 to 27 covers exactly 《隐私政策》 and not the following
        // 和.
        protocalStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(DashboardFragment.this, PrivacyActivity.class);
                // Type 2 is sent for the privacy-policy link and type 1 for the user-agreement
                // link, so PrivacyActivity is told which page was tapped.
                intent.putExtra("type", 2);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Because the superclass method is not called, the default link look is replaced:
                // the text is blue and has no underline.
                ds.setColor(Color.BLUE);
            }
        }, 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second part of the text starts with 《用户协议》, which spans indices 0 to 5, so the span
        // from 0 to 6 below covers it exactly.
        SpannableStringBuilder protocolStrUser = new SpannableStringBuilder("《用户协议》。如果您同意，请您点击同意开始接受我的服务。");
        protocolStrUser.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(DashboardFragment.this, PrivacyActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.BLUE);
            }
        }, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appending a Spanned copies its spans shifted by the current length. The second link
        // therefore moves from 0–6 to 28–34 in the combined text, and the first link stays at
        // 21–27.
        tv_html_content.setText(protocalStr.append(protocolStrUser));
        // Without LinkMovementMethod, taps on the ClickableSpans would not be delivered and the
        // two links would do nothing.
        tv_html_content.setMovementMethod(LinkMovementMethod.getInstance());
        Button btn_confirm = view.findViewById(R.id.clause_submit);
        btn_confirm.setTextColor(getResources().getColor(R.color.app_blue_color));
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, then the flag is saved. commit() writes synchronously,
                // so the next onCreate reads true and returns early.
                dialog.dismiss();
                SharedPreferences userShare = getBaseContext().getSharedPreferences("user", MODE_PRIVATE);
                SharedPreferences.Editor editor = userShare.edit();//获取编辑器
                editor.putBoolean("user_private_agree", true);
                editor.commit();
            }
        });
        Button btn_cancel = view.findViewById(R.id.clause_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the process without saving the flag, so the dialog shows again on the next
                // launch. Closing the dialog any other way, such as with the back key, also leaves
                // the flag false.
                System.exit(0);
            }
        });
        dialog.show();
    }

    /**
     * Fills the banner from IMGBean.getData() and ties it to this activity's lifecycle through
     * addBannerLifecycleObserver. A CircleIndicator shows the position within the banner.
     */
    private void initBanner() {
        // The adapter's onBindView runs for each banner item as it is shown; the list comes from
        // IMGBean.getData().
        banner.setAdapter(new BannerImageAdapter<IMGBean>(IMGBean.getData()) {
            @Override
            public void onBindView(BannerImageHolder holder, final IMGBean data, int position, int size) {
                //图片加载自己实现
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // FIT_XY, set just above, stretches each image to the item's bounds regardless of
                // aspect ratio. Glide is scoped to the item view, so the load is tied to that
                // view.
                Glide.with(holder.itemView)
                        .load(data.imgUrl)
                        .into(holder.imageView);
                // A new listener is set on every bind and replaces the earlier one. It captures
                // this item's data, so a reused holder opens the item it currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        Intent intent = new Intent(DashboardFragment.this, PrivacyActivity.class);

                        // Banner clicks send a "url" extra instead of the "type" extra that the
                        // consent-dialog links use.
                        intent.putExtra("url", data.clickUrl);
                        startActivity(intent);


                    }
                });
            }
        })
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getBaseContext()));
    }


}
