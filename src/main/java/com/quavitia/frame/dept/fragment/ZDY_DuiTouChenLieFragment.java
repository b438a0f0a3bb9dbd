/*
 * Shows three tabbed child pages (record, apply, checkup) in a NoScrollViewPager tied to a
 * TabLayout, with a back button and a filter button. onCreateView inflates the layout, logs the
 * visit, binds the views and then runs initView before initListener, because both use the bound
 * fields and the listeners use objects that initView creates. The filter button opens the dialog
 * that belongs to the visible page, and each dialog's confirm callback passes the chosen values to
 * that page's onFilterClick. One ProgressDialog is shared by all three pages, and the isLook flag
 * from the arguments goes to the apply page only.
 */
package com.quavitia.frame.dept.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.widget.NoScrollViewPager;
import com.quavitia.frame.dept.widget.ZDY_DuiTouChenLie_ApplyFragmentFilterDialog;
import com.quavitia.frame.dept.widget.ZDY_DuiTouChenLie_CheckupFragmentFilterDialog;
import com.quavitia.frame.dept.widget.ZDY_DuiTouChenLie_RecordFragmentFilterDialog;

/**
 * 指导员堆头陈列
 */
public class ZDY_DuiTouChenLieFragment extends BaseFragment {


    //    在Fragment中通過getArguments()方法和setArguments(Bundle bundle)方法來進行數據傳遞。

    @Bind(R.id.find_back)
    LinearLayout mFindBack;
    @Bind(R.id.tv_filter)
    TextView mTvFilter;
    @Bind(R.id.TableLayout)
    TabLayout mTableLayout;

    @Bind(R.id.NoScrollViewPager)
    NoScrollViewPager mNoScrollViewPager;
    /**
     * Array order fixes the page positions 0, 1 and 2 used by the adapter switches, and its length
     * of 3 is both the page count and the offscreen limit.
     */
    private String[] mTabs = {"报名及检查记录", "火热报名", "执行检查"};
    private MyFragmentPagerAdapter mFragmentPagerAdapter;

    private ZDY_DuiTouChenLie_RecordFragmentFilterDialog mRecordFilterDialog;

    private ZDY_DuiTouChenLie_ApplyFragmentFilterDialog mApplyFilterDialog;
    private ZDY_DuiTouChenLie_CheckupFragmentFilterDialog mCheckupFilterDialog;
    /**
     * Each page field stays null until the pager creates that page through getItem or
     * instantiateItem; the filter click and the dialog callbacks call these fields directly.
     */
    private ZDY_DuiTouChenLie_RecordFragment mZDY_DuiTouChenLie_RecordFragment;
    private ZDY_DuiTouChenLie_ApplyFragment mZDY_DuiTouChenLie_ApplyFragment;
    private ZDY_DuiTouChenLie_CheckupFragment mZDY_DuiTouChenLie_CheckupFragment;

    /**
     * Created in initView and handed to every page, so all three pages share this one
     * non-cancelable dialog.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Read from the arguments in onCreate and passed only to the apply page.
     */
    private boolean isLook;


    /**
     * The flag is stored in the arguments Bundle rather than a field, so Android restores it when
     * it re-creates the fragment.
     */
    public static ZDY_DuiTouChenLieFragment newInstance(boolean isLook) {
        Bundle args = new Bundle();
        args.putBoolean("isLook", isLook);

        ZDY_DuiTouChenLieFragment fragment = new ZDY_DuiTouChenLieFragment();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor, and isLook
        // then keeps its default of false.
        if (getArguments() != null) {
            isLook = getArguments().getBoolean("isLook");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zdy_dui_tou_chen_lie, container, false);
        AddUserOpLogUtil.addUserOpLog(getActivity(), "指导员堆头陈列");
        // Binding must come before initView and initListener, which use mTableLayout,
        // mNoScrollViewPager, mTvFilter and mFindBack.
        ButterKnife.bind(this, view);
        initView();
        initListener();
        initData();
        return view;
    }










    private void initListener() {

        mTvFilter.setOnClickListener(new View.OnClickListener() {

            // Pages are checked in the order record, apply, checkup, and only the first one that
            // reports itself visible gets its dialog; if none is visible the click does nothing.
            @Override
            public void onClick(View v) {


                // Each child fragment field is assigned in instantiateItem, so this click expects all
                // three pages to have been created already; the offscreen page limit set in
                // initView makes the pager build them up front.
                if (mZDY_DuiTouChenLie_RecordFragment.fragmentIsVisible()) {
                    // The isShowing check stops a second tap from calling show on a dialog that is
                    // already open.
                    if (!mRecordFilterDialog.isShowing()) {
                        mRecordFilterDialog.show();
                    }

                } else if (mZDY_DuiTouChenLie_ApplyFragment.fragmentIsVisible()) {

                    if (!mApplyFilterDialog.isShowing()) {
                        mApplyFilterDialog.show();
                    }

                } else if (mZDY_DuiTouChenLie_CheckupFragment.fragmentIsVisible()) {

                    if (!mCheckupFilterDialog.isShowing()) {
                        mCheckupFilterDialog.show();
                    }

                }
            }
        });
        //退出按钮
        mFindBack.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View v) {

                // Goes back by popping the newest entry from the back stack of the manager that
                // holds this fragment.
                getFragmentManager().popBackStack();
            }
        });

    }

    private void initView() {

        // Created before the adapter is set, so getItem and instantiateItem pass this instance to
        // the pages rather than null.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("正在打开图片,请稍候...");

        for (String tab : mTabs) {
            mTableLayout.addTab(mTableLayout.newTab().setText(tab));
        }
        // With 3 pages and a limit of 3, the pager keeps every page within three steps of the
        // current one; from page 0 that covers pages 1 and 2, so all three exist once it has laid
        // out.
        mNoScrollViewPager.setOffscreenPageLimit(mTabs.length);
        mNoScrollViewPager.setAdapter(mFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager()));
        // After this link, choosing a tab switches the page, and the tab labels come from
        // getPageTitle, which reads the same mTabs.
        mTableLayout.setupWithViewPager(mNoScrollViewPager);


        // On confirm, the five chosen record filter values go to the record page before the dialog
        // is closed.
        mRecordFilterDialog =
                new ZDY_DuiTouChenLie_RecordFragmentFilterDialog(getActivity(), new ZDY_DuiTouChenLie_RecordFragmentFilterDialog.OnClickListener() {
                    @Override
                    public void setSure(String CheckResult, String DTname, String QiHao, String BeginUpTime, String EndUpTime) {
                        mZDY_DuiTouChenLie_RecordFragment.onFilterClick(CheckResult, DTname, QiHao, BeginUpTime, EndUpTime);
                        mRecordFilterDialog.dismiss();
                    }
                }, new String[]{"", "合格", "不合格"});


        // On confirm, the apply dialog's six values go to the apply page in the same order they
        // arrive.
        mApplyFilterDialog =
                new ZDY_DuiTouChenLie_ApplyFragmentFilterDialog(getActivity(), new ZDY_DuiTouChenLie_ApplyFragmentFilterDialog.OnClickListener() {
                    @Override
                    public void setSure(String Recommend, String DTname, String CLBegTime, String CLendTime, String CLEBegTime, String CLTEndTime) {
                        mZDY_DuiTouChenLie_ApplyFragment.onFilterClick(Recommend, DTname, CLBegTime, CLendTime, CLEBegTime, CLTEndTime);
                        mApplyFilterDialog.dismiss();
                    }
                }, new String[]{"", "陈列", "堆头", "检查"});

        // The checkup dialog is built without an options array, and its seven values go straight
        // to the checkup page on confirm.
        mCheckupFilterDialog =
                new ZDY_DuiTouChenLie_CheckupFragmentFilterDialog(getActivity(), new ZDY_DuiTouChenLie_CheckupFragmentFilterDialog.OnClickListener() {
                    @Override
                    public void setSure(String DTname, String CLBegTime, String CLendTime, String CLEBegTime, String CLTEndTime, String IMGbegTime, String IMGendTime) {
                        mZDY_DuiTouChenLie_CheckupFragment.onFilterClick(DTname,CLBegTime,CLendTime,CLEBegTime,CLTEndTime,IMGbegTime,IMGendTime);
                        mCheckupFilterDialog.dismiss();
                    }
                });
    }

    private void initData() {
    }


    /**
     * Keeps one reusable instance of each page in the outer fields and gives each page the shared
     * progress dialog whenever the page is supplied.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return mTabs.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions other than 0 to 2 return null, but getCount limits the pager to those
            // three positions.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    // The existing instance is reused, so repeated getItem calls for one position
                    // return the same page object.
                    if (mZDY_DuiTouChenLie_RecordFragment == null) {
                        mZDY_DuiTouChenLie_RecordFragment = new ZDY_DuiTouChenLie_RecordFragment();
                    }
                    fragment = mZDY_DuiTouChenLie_RecordFragment;
                    mZDY_DuiTouChenLie_RecordFragment.setProgressDialog(mProgressDialog);
                    break;
                case 1:
                    if (mZDY_DuiTouChenLie_ApplyFragment == null) {
                        mZDY_DuiTouChenLie_ApplyFragment = new ZDY_DuiTouChenLie_ApplyFragment();
                    }
                    fragment = mZDY_DuiTouChenLie_ApplyFragment;
                    mZDY_DuiTouChenLie_ApplyFragment.setProgressDialog(mProgressDialog);
                    // isLook is passed again each time, so the apply page always gets the value
                    // read in onCreate.
                    mZDY_DuiTouChenLie_ApplyFragment.isLook(isLook);

                    break;
                case 2:
                    if (mZDY_DuiTouChenLie_CheckupFragment == null) {
                        mZDY_DuiTouChenLie_CheckupFragment = new ZDY_DuiTouChenLie_CheckupFragment();
                    }
                    fragment = mZDY_DuiTouChenLie_CheckupFragment;
                    mZDY_DuiTouChenLie_CheckupFragment.setProgressDialog(mProgressDialog);
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Restored pages skip getItem, so the page fields are taken from the instantiated item.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // The cast for each position matches the page type that getItem creates there; a
            // different type at a position would throw ClassCastException.
            switch (position) {
                case 0:
                    mZDY_DuiTouChenLie_RecordFragment = (ZDY_DuiTouChenLie_RecordFragment) fragment;
                    mZDY_DuiTouChenLie_RecordFragment.setProgressDialog(mProgressDialog);
                    break;
                case 1:
                    mZDY_DuiTouChenLie_ApplyFragment = (ZDY_DuiTouChenLie_ApplyFragment) fragment;
                    mZDY_DuiTouChenLie_ApplyFragment.setProgressDialog(mProgressDialog);
                    mZDY_DuiTouChenLie_ApplyFragment.isLook(isLook);
                    break;
                case 2:
                    mZDY_DuiTouChenLie_CheckupFragment = (ZDY_DuiTouChenLie_CheckupFragment) fragment;
                    mZDY_DuiTouChenLie_CheckupFragment.setProgressDialog(mProgressDialog);
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position is between 0 and 2 because getCount returns mTabs.length, so for example
            // position 1 gives the second title.
            return mTabs[position];
        }
    }


}
