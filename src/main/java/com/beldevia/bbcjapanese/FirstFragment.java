/*
 * Shows one news section as a list. onCreateView builds a RecyclerView with a ProductsAdapter,
 * requests three native ads and then calls load. load shows a loading row, fetches the section
 * with Volley, parses each line into a Product and passes the products and ads to the adapter. The
 * ads list is created before load runs because the response callback reads it.
 */
package com.beldevia.bbcjapanese;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirstFragment extends Fragment {
    ProductsAdapter adapter;
    List<UnifiedNativeAd> ads;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView rv = new RecyclerView(getActivity());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ProductsAdapter(getActivity());
        rv.setAdapter(adapter);
        ads = new ArrayList<>();
        new AdLoader.Builder(getActivity(), "news").forUnifiedNativeAd(ads::add).build()
                .loadAds(new AdRequest.Builder().build(), 3);
        load();
        return rv;
    }

    // the position of the tab that this page lists
    int tab() {
        return 0;
    }

    // lists the section that the tab's title names: a line a product, its fields split by ####
    void load() {
        // Clearing first matters because FirstFragment2 runs load again on the same fragment.
        adapter.remall();
        adapter.setLoad(Collections.singletonList(new Loaditem()));
        // The section name is the title's resource entry name, so R.string.tab1 gives sec=tab1.
        String sec = getResources().getResourceEntryName(MainActivity.maintits.get(tab()));
        // Each request is tagged with this fragment, so this drops any request still pending from
        // an earlier load.
        MainActivity.requestQueue.cancelAll(this);
        MainActivity.requestQueue.add(new StringRequest(Request.Method.GET,
                "https://media" + MainActivity.lastcharVal + ".example/jbnews/list.php?sec=" + sec,
                response -> {
                    List<Product> products = new ArrayList<>();
                    for (String line : response.split("\n")) {
                        // The pattern #{4} splits on four hashes, and each line needs five fields
                        // with an integer first, else parsing throws.
                        String[] f = line.split("#{4}");
                        products.add(new Product(Integer.valueOf(f[0]), f[1], f[2], f[3], f[4]));
                    }
                    // Both outcomes drop the loading row placed first, so a failed fetch leaves
                    // the list empty.
                    adapter.remove(0);
                    adapter.setmulti(products, ads, 3);
                }, error -> adapter.remove(0)).setTag(this));
    }
}
