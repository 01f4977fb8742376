/*
 * Drives MainActivity under Robolectric against MediaServer, a local HTTPS server fed from
 * articles.tsv, while the stubbed AdLoader hands out ads headed 広告 at once. Each test starts the
 * server first. reset stops it and restores the MainActivity static fields that tests change,
 * since those persist across tests in the same process. settle builds the activity on first use,
 * then waits while idling the main looper. rows and tabs read what the pager shows as plain
 * strings.
 */
package com.beldevia.bbcjapanese;

import static android.view.View.*;
import static com.beldevia.bbcjapanese.MainActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.*;

import media.MediaServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance per test, so this copy holds maintits as it was before that test.
     */
    private final List<Integer> tits = new ArrayList<>(maintits);
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        MediaServer.start();
    }

    @After
    public void reset() {
        MediaServer.stop();
        maintits.clear();
        maintits.addAll(tits);
        lastcharVal = "1";
        vp = false;
    }

    // starts the app, then lets Volley's and Glide's answers arrive
    private void settle() throws InterruptedException {
        if (activity == null) activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Thirty rounds of 100 ms give about three seconds of real time, and each idle runs
        // callbacks that Volley posted back to the main thread.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // a page's rows: title, src label and its colour, or an ad's headline
    private String rows(int page) {
        // FragmentPagerAdapter tags each page fragment android:switcher:<pager id>:<position>.
        RecyclerView list = (RecyclerView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page).getView();
        // Explicit measure and layout make the RecyclerView create child rows, and the 20000
        // height keeps every row a child.
        list.measure(1000 | MeasureSpec.EXACTLY, 20000 | MeasureSpec.EXACTLY);
        list.layout(0, 0, 1000, 20000);
        String rows = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.textViewTitle), src = row.findViewById(R.id.textViewSrc);
            // A row without textViewTitle counts as an ad, whose view is a TextView. The src
            // colour prints as ARGB hex, such as ffbb1919.
            rows += title == null ? ((TextView) row).getText() + ", " : title.getText() + " " + src.getText() + " "
                    + Integer.toHexString(((ColorDrawable) src.getBackground()).getColor()) + ", ";
        }
        return rows;
    }

    private String tabs() {
        String titles = "";
        for (int i = 0; i < tabs.getTabCount(); i++) titles += tabs.getTabAt(i).getText() + " ";
        return titles;
    }

    private ThirdFragment open(String id) throws InterruptedException {
        settle();
        // The first textViewID found gets the wanted id, and then its parent, taken to be the row,
        // is clicked.
        TextView row = activity.findViewById(R.id.textViewID);
        row.setText(id);
        ((View) row.getParent()).performClick();
        settle();
        return (ThirdFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void startShowsTabsAndFab() throws Exception {
        settle();
        assertEquals("トップ 日本 アジア 世界 ビジネス 科学 健康 ", tabs());
        assertTrue(fab.isShown() && !fab2.isShown());
    }

    @Test
    public void publishersOpensFromMenuAndEachControlCloses() throws Exception {
        settle();
        shadowOf(activity).clickMenuItem(R.id.action_pubs);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Publishers.class.getName(), intent.getComponent().getClassName());
        for (int id : new int[] {R.id.ib_close, R.id.close}) {
            Publishers publishers = Robolectric.buildActivity(Publishers.class, intent).setup().get();
            publishers.findViewById(id).performClick();
            assertTrue(publishers.isFinishing());
        }
    }

    @Test
    public void listsShowTheirSectionWithSrcLabelsAndAdsOrNothingWhenTheFetchFails() throws Exception {
        settle();
        // Page 0 asks for sec=tab1, which the server answers with every article, and the ad
        // follows the third product.
        assertEquals("台風 機能と分析 ffbb1919, 新駅 ビデオ ff1565c0, 選挙 その他 ff000000, 広告, 初雪 機能と分析 ffbb1919, ", rows(0));
        viewPager.setCurrentItem(1);
        settle();
        assertEquals("台風 機能と分析 ffbb1919, 新駅 ビデオ ff1565c0, 初雪 機能と分析 ffbb1919, 広告, ", rows(1));
        // With 2 the host becomes media2.example. Moving to page 2, then 1, then back to 2 reloads
        // page 2, whose fetch the test expects to fail, leaving no rows.
        lastcharVal = "2";
        for (int page : new int[] {2, 1, 2}) viewPager.setCurrentItem(page);
        settle();
        assertEquals("", rows(2));
    }

    @Test
    public void adapterPlacesAnAdAfterEveryThreeProductsWhileAdsLast() {
        ProductsAdapter adapter = new ProductsAdapter(null);
        List<UnifiedNativeAd> ads = new ArrayList<>();
        new AdLoader.Builder(null, "").forUnifiedNativeAd(ads::add).build().loadAds(null, 1);
        // Seven products and one ad: type 1 is a product and 0 is the ad, which comes after the
        // third product, with no ad later once the ads run out.
        adapter.setmulti(Collections.nCopies(7, new Product(1, "", "", "", "")), ads, 3);
        String types = "";
        for (int i = 0; i < adapter.getItemCount(); i++) types += adapter.getItemViewType(i);
        assertEquals("11101111", types);
    }

    @Test
    public void tabEditing() throws Exception {
        settle();
        fab.performClick();
        viewPager.setCurrentItem(1);
        settle();
        shadowOf(activity).clickMenuItem(R.id.action_remove);
        settle();
        assertEquals("トップ アジア 世界 ビジネス 科学 健康 ", tabs());
        assertEquals("選挙 その他 ff000000, ", rows(1));
        for (int i = 0; i < 4; i++) shadowOf(activity).clickMenuItem(R.id.action_remove);
        assertEquals("健康 ", tabs());
        fab.performClick();
        assertEquals("トップ 健康 日本 ", tabs());
        settle();
    }

    @Test
    public void articleOpensSwitchesSharesAndGoesBack() throws Exception {
        assertEquals(INVISIBLE, open("1").mProgress.getVisibility());
        assertEquals("https://news.example/1", shadowOf(ThirdFragment.wvu).getLastLoadedUrl());
        assertFalse(tabs.isShown());
        fab2.performClick();
        assertEquals("https://media1.example/jbnews/browse.php?u=1", shadowOf(ThirdFragment.wvu).getLastLoadedUrl());

        // The share goes through a chooser, so the real share intent is read from its
        // EXTRA_INTENT.
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nhttps://news.example/1\nニュースアプリから送信"));

        activity.onBackPressed();
        assertTrue(tabs.isShown() && fab.isShown());
    }

    @Test
    public void unknownArticleStopsProgressBarWithAMessage() throws Exception {
        // Id 99 is not in articles.tsv, so the server answers 404.
        assertEquals(INVISIBLE, open("99").mProgress.getVisibility());
        assertEquals("読み込めませんでした", ShadowToast.getTextOfLatestToast());
    }
}
