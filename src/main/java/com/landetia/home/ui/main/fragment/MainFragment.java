/*
 * Holds HomeFragment and KeyListFragment in one container and switches between them by hiding and
 * showing, so both keep their state. initEventAndData first looks both up by their class-name
 * tags. Only when HomeFragment is missing does it create and add both, with the key list hidden.
 */
package com.landetia.home.ui.main.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.landetia.home.R;
import com.landetia.home.base.fragment.BaseFragment;
import com.landetia.home.base.mvp_common.CommonContract;
import com.landetia.home.base.mvp_common.CommonPresenter;

/**
 * Home tab: shows HomeFragment, or KeyListFragment after the category button; back returns from
 * the key list to the home page.
 */
public class MainFragment extends BaseFragment<CommonPresenter> implements CommonContract.View {

    HomeFragment homeFragment;
    KeyListFragment keyListFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initEventAndData() {
        FragmentManager fm = getChildFragmentManager();
        homeFragment = (HomeFragment) fm.findFragmentByTag(HomeFragment.class.getName());
        keyListFragment = (KeyListFragment) fm.findFragmentByTag(KeyListFragment.class.getName());
        // After a restore, the child manager already holds both fragments under their tags, so
        // they are reused instead of being added a second time.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            keyListFragment = new KeyListFragment();
            fm.beginTransaction()
                    .add(R.id.fl_main_content, homeFragment, HomeFragment.class.getName())
                    .add(R.id.fl_main_content, keyListFragment, KeyListFragment.class.getName())
                    .hide(keyListFragment)
                    .commit();
        }
    }

    public void showKeyList() {
        switchTo(keyListFragment, homeFragment);
    }

    public void showHome() {
        switchTo(homeFragment, keyListFragment);
    }

    private void switchTo(Fragment show, Fragment hide) {
        getChildFragmentManager().beginTransaction().show(show).hide(hide).commit();
    }

    /**
     * @return true when back was used to leave the key list
     */
    public boolean onBackPressed() {
        // Back is consumed only while the key list is showing; on the home page, false leaves it
        // to the caller.
        if (keyListFragment != null && !keyListFragment.isHidden()) {
            showHome();
            return true;
        }
        return false;
    }
}
