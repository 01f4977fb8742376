/*
 * Hosts the section tabs in a ViewPager and shares state with the fragments and view holders
 * through static fields: the request queue, the tab title list, the host value and the article
 * switches. The menu removes the current tab or opens Publishers. fab appends a section that has
 * no tab, and fab2 flips the open article between two addresses. Static fields outlive the
 * activity, so values set by one instance stay for the next.
 */
package com.beldevia.bbcjapanese;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    // tab titles as string ids
    static List<Integer> maintits = new ArrayList<>(Arrays.asList(R.string.tab1, R.string.tab2,
            R.string.tab3, R.string.tab4, R.string.tab5, R.string.tab6, R.string.tab7));
    static ViewPager viewPager;
    static TabLayout tabs;
    static FloatingActionButton fab, fab2;
    /**
     * This value is pasted into the host name, so "1" makes FirstFragment fetch from
     * media1.example.
     */
    static String lastcharVal = "1";
    static boolean vp;
    /**
     * onBackPressed restores the tabs only when this is 3, then sets it back to 0.
     */
    static int whereami;
    static int prdtlst = R.layout.product_list;
    static RequestQueue requestQueue;
    SectionsPagerAdapter sectionsPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The queue is built once per process on the application context, so a recreated activity
        // reuses it and the queue holds no activity.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getApplicationContext());
        sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(sectionsPagerAdapter);
        tabs = findViewById(R.id.tabs);
        fab = findViewById(R.id.fab);
        fab2 = findViewById(R.id.fab2);
        // adds back the first section that has no tab
        fab.setOnClickListener(v -> {
            // Scans the names tab2 up to tab<secnum>, so tab1 is never added back.
            for (int i = 2; i <= SectionsPagerAdapter.secnum; i++) {
                int sec = getResources().getIdentifier("tab" + i, "string", getPackageName());
                if (!maintits.contains(sec)) {
                    // Appends at the end of the tabs and returns, so one click adds at most one
                    // section.
                    sectionsPagerAdapter.addItem(maintits.size(), sec);
                    return;
                }
            }
        });
        // switches the article shown between its direct and its proxied address
        fab2.setOnClickListener(v -> {
            // The flag is flipped before loading so the address matches the new state; true loads
            // urlvp.
            vp = !vp;
            ThirdFragment.wvu.loadUrl(vp ? ThirdFragment.urlvp : ThirdFragment.urleng);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_remove) sectionsPagerAdapter.removeItem(viewPager.getCurrentItem());
        if (item.getItemId() == R.id.action_pubs) startActivity(new Intent(this, Publishers.class));
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super runs first so the article's back stack entry is popped before the tabs reappear.
        super.onBackPressed();
        // back from an article shows the tabs again
        if (whereami == 3) {
            whereami = 0;
            viewPager.setVisibility(View.VISIBLE);
            tabs.setVisibility(View.VISIBLE);
        }
    }

    static void showfab() {
        fab.setVisibility(View.VISIBLE);
    }

    static void hidefab() {
        fab.setVisibility(View.GONE);
    }

    static void showfab2() {
        fab2.setVisibility(View.VISIBLE);
    }

    static void hidefab2() {
        fab2.setVisibility(View.GONE);
    }
}
