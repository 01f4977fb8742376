package com.beldevia.bbcjapanese;

// every other tab: the page shown lists the current tab
public class FirstFragment2 extends FirstFragment {

    @Override
    int tab() {
        return MainActivity.viewPager.getCurrentItem();
    }

    // a page off screen drops its earlier load and fetches once shown
    @Override
    void load() {
        if (getUserVisibleHint()) super.load();
        else MainActivity.requestQueue.cancelAll(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && adapter != null) load();
    }
}
