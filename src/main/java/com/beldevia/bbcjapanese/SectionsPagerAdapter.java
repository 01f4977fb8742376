/*
 * Supplies the tab pages: position 0 is a FirstFragment and every later position is a
 * FirstFragment2. Titles come from a list of string resource ids that it shares with MainActivity.
 * removeItem and addItem edit that list and then force the pager to refresh.
 */
package com.beldevia.bbcjapanese;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private final Context mContext;
    /**
     * This is the same List object as MainActivity.maintits, so edits made through either name
     * change the tabs of both.
     */
    static List<Integer> tits =  MainActivity.maintits;

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0 :  return new FirstFragment();
            default: return new FirstFragment2();
        }

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each entry is a string resource id, which is resolved to text here.
        return mContext.getResources().getString(tits.get(position));
    }

    @Override
    public int getCount() {
        return tits.size();
    }
    static Integer secnum = 7;
    static Integer remi;

    private boolean removing;

    @Override
    public int getItemPosition(@NonNull Object object) {
        // While removeItem refreshes, every page reports POSITION_NONE, so the pager drops and
        // rebuilds all of its fragments.
        if (removing) {
            return POSITION_NONE;
        }

        int ind = tits.indexOf(object);
        return ind == -1 ? POSITION_NONE : ind;
    }

    public void removeItem(int index) {
        // With three tabs, both the chosen one and the first are removed. For example, [A,B,C]
        // with index 2 gives [A,B] and then [B].
        if (tits.size() == 3) { tits.remove(index); tits.remove(0);}
        else tits.remove(index);
        removing = true;
        notifyDataSetChanged();
        removing = false;
    }

    public void addItem(int index, int newItem) {
        tits.add(newItem);
        // The new id is always appended at the end. When this brings the list to two entries, tab1
        // is put in front, so [B] plus C gives [tab1,B,C], the reverse of removeItem.
        if (tits.size() == 2) tits.add(0,R.string.tab1);
        notifyDataSetChanged();
    }

}
