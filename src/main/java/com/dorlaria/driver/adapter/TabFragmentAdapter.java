/*
 * Backs a ViewPager with fragments and titles kept in two parallel lists filled by addTab, so
 * index i gives both a page and its tab title. Each addTab puts the title and type, and in one
 * overload an id, into a new arguments Bundle on the fragment before adding it.
 */
package com.dorlaria.driver.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mList = new ArrayList();
    private List<String> titleList = new ArrayList<>();
    public TabFragmentAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }
    public void addTab(Fragment fragment, String title, String tabType) {
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putString("type",tabType);
        // setArguments replaces any Bundle the fragment already had, so arguments the caller set
        // earlier are lost.
        fragment.setArguments(bundle);
        mList.add(fragment);
        titleList.add(title);
    }
    public void addTab(Fragment fragment, String title, String tabType,String id) {
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putString("type",tabType);
        bundle.putString("id",id);
        fragment.setArguments(bundle);
        mList.add(fragment);
        titleList.add(title);
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
