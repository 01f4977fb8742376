/*
 * Shows one article in a WebView. When the view is created, it builds a request URL from the "id"
 * and "sen" arguments and sends it through the shared MainActivity.requestQueue. The response
 * gives two addresses, and MainActivity.vp decides which one is loaded. onResume hides the pager
 * and tabs and swaps the main button for the second one, and onDestroyView swaps them back. The
 * share menu item sends the page title with the first address, which is held in a static field.
 */
package com.beldevia.bbcjapanese;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ThirdFragment extends Fragment {
    ProgressBar mProgress;
    View rootView;
    /**
     * Limits the network fetch to the first onViewCreated of this fragment instance.
     */
    Boolean isloaded =false;
    /**
     * These fields are static, so the response callback and the share action use whichever WebView
     * and addresses were set most recently by any instance.
     */
    static WebView wvu;
    static String urleng,urlvp;
    String urln;
    FloatingActionButton fab2;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.fragment_third, container, false);
        return rootView;

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);

        mProgress = view.findViewById(R.id.progressBar);
        MainActivity.showfab();
        // getArguments() must be non-null, or this throws NullPointerException. A missing key is
        // appended as the text "null".
        urln = "https://media"+MainActivity.lastcharVal+".example/jbnews/c.php?offset="+getArguments().getString("id")+"&sen="+getArguments().getString("sen");

        wvu = rootView.findViewById(R.id.wvu);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        wvu.setWebViewClient(new WebViewClient());
        wvu.getSettings().setJavaScriptEnabled(true);
        wvu.getSettings().setBuiltInZoomControls(true);
        wvu.getSettings().setLoadWithOverviewMode(true);
        wvu.getSettings().setUseWideViewPort(true);
        wvu.setInitialScale(100);

        if (!isloaded){
            fetchUrl();
            isloaded=true;
        }
    }

    // response holds the original URL and the proxied path separated by "####"
    private void fetchUrl() {
        StringRequest stringRequest
                = new StringRequest(Request.Method.GET, urln,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The split is on runs of four '#' characters, so "a####b" gives
                            // ["a","b"]. With no separator, mitem[1] throws, the catch below
                            // swallows it, and the progress bar stays visible.
                            String[] mitem = response.split("#{4}");
                            urleng = mitem[0];
                            urlvp = "https://media"+MainActivity.lastcharVal+".example/jbnews/browse.php?u="+mitem[1];
                            // When vp is false the direct address is loaded, and otherwise the
                            // browse.php address built from the second part is loaded.
                            if (!MainActivity.vp) wvu.loadUrl(urleng);
                            else wvu.loadUrl(urlvp);
                            mProgress.setVisibility(View.INVISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network failure, the spinner is hidden and a long toast reports the
                // failure.
                mProgress.setVisibility(View.INVISIBLE);
                Toast.makeText(mProgress.getContext(), R.string.loadfailed, Toast.LENGTH_LONG).show();
            }
        });
        MainActivity.requestQueue.add(stringRequest);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the button swap made in onResume when this view is removed.
        MainActivity.showfab();
        MainActivity.hidefab2();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so MainActivity's record of the current screen and its hidden
        // pager and tabs are restored after returning to this fragment.
        MainActivity.whereami = 3;
        MainActivity.viewPager.setVisibility(View.GONE);
        MainActivity.tabs.setVisibility(View.GONE);
        MainActivity.hidefab();
        MainActivity.showfab2();

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // This screen shows only the share action and hides search.
        menu.findItem(R.id.action_share).setVisible(true);
        menu.findItem(R.id.action_search).setVisible(false);
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_share) {
            Intent intent=new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            // If the response has not arrived yet, urleng is null and "null" appears in the shared
            // text.
            intent.putExtra(Intent.EXTRA_TEXT, wvu.getTitle() + "\n" +  urleng+"\n"+ getResources().getString(R.string.sentby));
            startActivity(Intent.createChooser(intent,getResources().getString(R.string.selectasoftwaretoshare)));
        }
        // Even after handling share, this returns the superclass result rather than true.
        return super.onOptionsItemSelected(item);
    }
}
