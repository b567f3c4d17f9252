/*
 * Robolectric tests that drive the app's screens: the start screen with its consent dialog, banner
 * and tiles, the video screen, the about screen and PrivacyActivity. Every screen is built through
 * start, which runs the lifecycle to resume and then drains the main looper so posted work has
 * run. Clicks are checked by the Intent they start, which next reads. The video tests register
 * media info for each URL of the first tile's list and collect each MediaPlayer created, so the
 * latest one shows what is playing.
 */
package com.example.haodichess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.haodichess.ChessModel.Fruit;
import com.example.haodichess.activity.OssVideosActivity;
import com.example.haodichess.activity.PrivacyActivity;
import com.example.haodichess.ui.dashboard.DashboardFragment;
import com.example.haodichess.ui.notifications.NotificationsFragment;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup runs create, start, post-create, resume and visible; the idle that follows runs
        // anything those steps posted, such as the consent dialog or the asynchronous prepare of a
        // player.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static DashboardFragment dashboard() {
        return start(DashboardFragment.class, null).get();
    }

    /** The Intent that from has just started, checked to be for type. */
    private static Intent next(Activity from, Class<?> type) {
        // getNextStartedActivity removes the Intent it returns, so two calls in a row see two
        // successive starts. If nothing was started it returns null, and the next line fails with
        // a NullPointerException instead of an assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static boolean backArrow(Activity activity) {
        // Reads the DISPLAY_HOME_AS_UP bit, which setDisplayHomeAsUpEnabled in
        // BaseAppCompatActivity sets and a screen without a way back clears again.
        return (((AppCompatActivity) activity).getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    @Test
    public void startShowsTitleSixTilesAndNoBackArrow() {
        // The start screen is the one screen expected to have no back arrow.
        DashboardFragment activity = dashboard();
        assertEquals("麻将教程", activity.getTitle().toString());
        assertFalse(backArrow(activity));
        int[] tiles = {R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.view5, R.id.view6};
        for (int tile : tiles)
            assertTrue(activity.findViewById(tile).isShown());
        assertEquals("常见千术", ((TextView) activity.findViewById(R.id.view6)).getText().toString());
    }

    @Test
    public void consentIsAskedUntilAgreed() {
        // The first start shows the dialog. Recreating must dismiss the old instance's dialog and
        // show a new one, because nothing has been agreed yet.
        ActivityController<DashboardFragment> recreated = start(DashboardFragment.class, null);
        Dialog left = ShadowDialog.getLatestDialog();
        recreated.recreate();
        assertFalse(left.isShowing());
        DashboardFragment activity = recreated.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Agreeing must dismiss the dialog and store user_private_agree as true in the "user"
        // preferences. After that, a fresh start opens no dialog, so the latest dialog is still
        // this one.
        dialog.findViewById(R.id.clause_submit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean("user_private_agree", false));
        dashboard();
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }

    private static void clickLink(TextView text, String link) {
        // Finds the one ClickableSpan that covers exactly the link text and calls its onClick as a
        // tap would. For example, 《隐私政策》 has six characters, so if it starts at 10 the span must
        // run from 10 to 16.
        Spanned spanned = (Spanned) text.getText();
        int at = spanned.toString().indexOf(link);
        ClickableSpan[] spans = spanned.getSpans(at, at + link.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals(at, spanned.getSpanStart(spans[0]));
        assertEquals(at + link.length(), spanned.getSpanEnd(spans[0]));
        spans[0].onClick(text);
    }

    @Test
    public void consentLinksOpenPolicyAndAgreement() {
        DashboardFragment activity = dashboard();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.webView11);
        clickLink(text, "《隐私政策》");
        // The type extra matches NotificationsFragment's openPage: 2 for the privacy policy and 1
        // for the user agreement. The default 0 means the extra is missing.
        assertEquals(2, next(activity, PrivacyActivity.class).getIntExtra("type", 0));
        clickLink(text, "《用户协议》");
        assertEquals(1, next(activity, PrivacyActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void bannerPageOpensItsClickUrl() {
        DashboardFragment activity = dashboard();
        Banner banner = activity.findViewById(R.id.banner);
        // The banner holds one real page. Its current item is looked up in the RecyclerView inside
        // the banner's ViewPager2.
        assertEquals(1, banner.getRealCount());
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        View page = pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView;
        // Glide keeps its request under this view tag. The check relies on the tag's string form
        // naming the model URL, which shows the image the page loads.
        String load = String.valueOf(page.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        assertTrue(load, load.contains("[model=https://cdn.example/majia/01.png"));
        page.performClick();
        Intent intent = next(activity, PrivacyActivity.class);
        assertTrue(intent.getStringExtra("url").startsWith("https://baike.baidu.com/item/"));
    }

    /** The Intent that the first tile sends, with its videos described to the platform's player. */
    private static Intent firstTile() {
        // Each video URL is registered as a 1000 ms medium with no preparation delay, so the media
        // player can prepare and start it instead of failing on an unknown source.
        DashboardFragment activity = dashboard();
        activity.findViewById(R.id.view1).performClick();
        Intent intent = next(activity, OssVideosActivity.class);
        for (Fruit fruit : (List<Fruit>) intent.getSerializableExtra("list"))
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(fruit.getUrl()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return intent;
    }

    @Test
    public void tileOpensVideosWithItsList() {
        Intent intent = firstTile();
        List<Fruit> fruits = (List<Fruit>) intent.getSerializableExtra("list");
        // The first tile sends five videos. The raw extra carries the first video's URL, which the
        // video screen plays when it opens.
        assertEquals(5, fruits.size());
        assertEquals("01血战到底：杠牌的处理技巧", fruits.get(0).getName());
        assertEquals(fruits.get(0).getUrl(), intent.getStringExtra("raw"));
    }

    /**
     * JUnit creates a new AppTest for each test, so this list starts empty in every test. The
     * create listener appends each MediaPlayer in the order it is made.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    private ActivityController<OssVideosActivity> videos(Intent intent) {
        // The listener is set before start, so the player created while the screen opens is caught
        // as players.get(0).
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return start(OssVideosActivity.class, intent);
    }

    private void assertPlaying(String url) {
        // Checks the most recently created player. If no player was created, get throws.
        MediaPlayer player = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(url), shadowOf(player).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
    }

    @Test
    public void videoScreenPlaysRawAndOpensFullscreen() {
        Intent intent = firstTile();
        OssVideosActivity activity = videos(intent).get();
        assertPlaying(intent.getStringExtra("raw"));
        StandardGSYVideoPlayer player = activity.findViewById(R.id.video_player);
        // The video screen hides the player's own back button and title.
        assertEquals(View.GONE, player.getBackButton().getVisibility());
        assertEquals(View.GONE, player.getTitleTextView().getVisibility());
        // The fullscreen button must hide the action bar and set FLAG_FULLSCREEN on the window, so
        // both flags of startWindowFullscreen are expected true.
        player.getFullscreenButton().performClick();
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View icon(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.fruitimage);
    }

    @Test
    public void rowTapPlaysItsVideoAndMovesTheHiddenIcon() {
        Intent intent = firstTile();
        List<Fruit> fruits = (List<Fruit>) intent.getSerializableExtra("list");
        RecyclerView list = videos(intent).get().findViewById(R.id.list);
        TextView name = row(list, 1).findViewById(R.id.fruitname);
        assertEquals(fruits.get(1).getName(), name.getText().toString());
        // Row 0 is playing, so its icon is hidden and row 1's icon is shown.
        assertEquals(View.GONE, icon(list, 0).getVisibility());
        assertEquals(View.VISIBLE, icon(list, 1).getVisibility());
        // Tapping row 1 makes a new player for its URL. The first player must reach END, because
        // GSYVideoManager.play releases the engine before it, and the hidden icon moves to row 1.
        // The idle lets the new prepare finish.
        row(list, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertPlaying(fruits.get(1).getUrl());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(View.VISIBLE, icon(list, 0).getVisibility());
        assertEquals(View.GONE, icon(list, 1).getVisibility());
    }

    @Test
    public void previewsCycleEveryFourRows() {
        Intent intent = firstTile();
        RecyclerView list = videos(intent).get().findViewById(R.id.list);
        // Rows 0 to 4 expect o0, o1, o3, o4, o0: row 4 repeats row 0, so the preview repeats every
        // four rows. Holders are created and bound by hand, so rows that would be off the screen
        // are checked too.
        int[] previews = {R.mipmap.o0, R.mipmap.o1, R.mipmap.o3, R.mipmap.o4, R.mipmap.o0};
        for (int row = 0; row < previews.length; row++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, row);
            assertEquals(previews[row], shadowOf(((ImageView) holder.itemView.findViewById(R.id.fruitpre)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void videoScreenWithoutListHasAnEmptyList() {
        // With the list extra set to null, the screen sets no adapter and the list has no rows.
        Intent intent = firstTile().putExtra("list", (Serializable) null);
        RecyclerView list = videos(intent).get().findViewById(R.id.list);
        assertNull(list.getAdapter());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void stopPausesOnlyInBackgroundAndDestroyReleases() {
        ActivityController<OssVideosActivity> controller = videos(firstTile());
        OssVideosActivity activity = controller.get();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = activity.getPackageName();
        // While the app's process counts as foreground, stop leaves playback STARTED. The same
        // process object is then set to CACHED, so the next stop pauses. Destroy releases the
        // player, which puts it in END.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(activity.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
        controller.pause().stop();
        ShadowMediaPlayer player = shadowOf(players.get(0));
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        controller.restart().resume();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        controller.pause().stop();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void privacyActivityShowsBundledPageOrUrl() throws Exception {
        DashboardFragment activity = dashboard();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.webView11);
        String[][] pages = {{"《用户协议》", "用户协议", "user_agreement.html"}, {"《隐私政策》", "隐私政策", "privacy_policy.html"}};
        for (String[] page : pages) {
            clickLink(text, page[0]);
            PrivacyActivity privacy = start(PrivacyActivity.class, next(activity, PrivacyActivity.class)).get();
            assertEquals(page[1], privacy.getTitle().toString());
            assertEquals("file:///android_asset/" + page[2], shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
            String html = new String(privacy.getAssets().open(page[2]).readAllBytes(), "UTF-8");
            assertTrue(html.contains("<title>" + page[1] + "</title>"));
        }
        // With a url extra instead of a type, the screen loads that URL directly.
        Intent intent = new Intent(activity, PrivacyActivity.class).putExtra("url", "https://example.com/page");
        PrivacyActivity web = start(PrivacyActivity.class, intent).get();
        assertEquals("https://example.com/page", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void menuOpensAboutWhoseRowsOpenTheBundledPages() {
        DashboardFragment activity = dashboard();
        // This view on the start screen opens the about screen. That screen's two rows send type 1
        // and type 2, as the consent links do.
        activity.findViewById(R.id.navigation_notifications).performClick();
        NotificationsFragment about = start(NotificationsFragment.class, next(activity, NotificationsFragment.class)).get();
        assertEquals("关于", about.getTitle().toString());
        about.findViewById(R.id.user_agreement).performClick();
        assertEquals(1, next(about, PrivacyActivity.class).getIntExtra("type", 0));
        about.findViewById(R.id.privacy_policy).performClick();
        assertEquals(2, next(about, PrivacyActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void backArrowClosesOtherScreens() {
        NotificationsFragment about = start(NotificationsFragment.class, null).get();
        assertTrue(backArrow(about));
        // Clicking the home item goes through onOptionsItemSelected in BaseAppCompatActivity,
        // which finishes the screen.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }
}
