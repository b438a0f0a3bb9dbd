/*
 * Shared base for the app's fragments. It keeps the host activity from onAttach and, in onCreate,
 * loads store and user identifiers from preferences into protected fields that subclasses use in
 * requests. It points the shared APIFactory at the current context when the view is created. It
 * also turns visibility hints into onVisible and onInvisible calls, with lazyLoad as an empty hook
 * for subclasses.
 */
package com.quavitia.frame.dept.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavitia.frame.dept.app.Application;
import com.quavitia.frame.dept.internet.APIFactory;
import com.quavitia.frame.dept.utils.SpUtils;

public abstract class BaseFragment extends Fragment {
    protected boolean isVisible;
    public final APIFactory retrofitUtil = APIFactory.getInstance();
    protected String mStoreCode;
    protected String mStoreName;
    protected String mShopGID;
    protected String mVisitID;
    protected String mCompanyCode;
    protected String mUserID;
    protected String mUserName;
    protected Activity activity;

    @Override
    public Context getContext() {
        // Falls back to the application instance while no activity is stored, so callers get a
        // Context even before attach.
        return activity == null ? Application.getInstance() : activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so getContext here already returns the activity. Any key
        // missing from preferences leaves its field as the empty string.
        mStoreCode = SpUtils.getString(getContext(),"StoreCode","");
        mStoreName = SpUtils.getString(getContext(),"StoreName","");
        mShopGID = SpUtils.getString(getContext(),"ShopGID","");
        mVisitID = SpUtils.getString(getContext(),"VisitID","");
        mCompanyCode = SpUtils.getString(getContext(),"CompanyCode","");
        // The user id is read from the "login_emp" key rather than a key named after the field.
        mUserID = SpUtils.getString(getContext(), "login_emp", "");
        mUserName = SpUtils.getString(getContext(), "UserName", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs only when a subclass calls through to super.onCreateView, and the base then returns
        // no view of its own.
        retrofitUtil.setContext(getContext());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after storing it. True sets isVisible and calls onVisible, which
        // runs lazyLoad; false clears isVisible and calls onInvisible.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void lazyLoad() {
    }

    protected void onInvisible() {

    }
}
