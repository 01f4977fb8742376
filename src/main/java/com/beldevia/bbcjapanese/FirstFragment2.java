package com.beldevia.bbcjapanese;

// every other tab: the page shown lists the current tab
public class FirstFragment2 extends FirstFragment {

    @Override
    int tab() {
        return MainActivity.viewPager.getCurrentItem();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && adapter != null) load();
    }
}
