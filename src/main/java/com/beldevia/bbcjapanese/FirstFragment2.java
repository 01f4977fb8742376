package com.beldevia.bbcjapanese;

/**
 * Every other tab. The pager keeps its pages while tabs change: the one shown lists the current tab.
 */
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
