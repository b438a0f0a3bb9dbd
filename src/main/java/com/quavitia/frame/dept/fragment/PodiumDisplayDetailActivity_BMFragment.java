/*
 * Shows the details of one display item for the current store. newInstance puts the item number
 * and name into the arguments, and onCreate reads them back. onCreateView binds the views, fills
 * the header labels and starts a product request. Only when that request returns at least one row
 * does it fetch the check record, whose first row fills three WebViews. Tapping the count label
 * opens a further fragment for the same item, and the back control pops the back stack.
 */
package com.quavitia.frame.dept.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.adapter.PodiumDisplayDetailAdapter_BM;
import com.quavitia.frame.dept.bean.GetDuiTouClCheck;
import com.quavitia.frame.dept.bean.GetDuiTouProduct;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.ToastUtil;

import java.util.List;

public class PodiumDisplayDetailActivity_BMFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.find_back_podium_display_detail_bm)
    FrameLayout mFindBack;
    @Bind(R.id.listView_podium_display_detail_bm)
    ListView mListView;
    @Bind(R.id.tv_NoUploadDT_podium_display_detail_bm)
    TextView mNoUploadDT;
    @Bind(R.id.tv_mendian_podium_display_detail_bm)
    TextView mTvMendian;
    @Bind(R.id.tv_DTname_podium_display_detail_bm)
    TextView mTvDTname;

    @Bind(R.id.CLrequirement_podium_display_detail_bm)
    WebView mCLrequirement;
    @Bind(R.id.CheckStandard_podium_display_detail_bm)
    WebView mCheckStandard;
    @Bind(R.id.Pic_podium_display_detail_bm)
    WebView mPic;

    /**
     * Read from the arguments in onCreate. It goes into both request bodies and is passed on when
     * the follow-up fragment is opened.
     */
    private String mDTnumber;
    private String mDTname;

    private PodiumDisplayDetailAdapter_BM mAdapter;
    /**
     * Holds the latest non-empty result. It is replaced only when a response carries at least one
     * row.
     */
    private List<GetDuiTouProduct.ResultBean> mData;

    /**
     * Passing both values through the argument Bundle lets them survive fragment re-creation.
     * onCreate reads them back under the same keys.
     */
    public static PodiumDisplayDetailActivity_BMFragment newInstance(String DTnumber, String DTname) {
        Bundle args = new Bundle();
        args.putString("DTnumber", DTnumber);
        args.putString("DTname", DTname);
        PodiumDisplayDetailActivity_BMFragment fragment = new PodiumDisplayDetailActivity_BMFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_podium_display_detail_activity__bm, container, false);
        AddUserOpLogUtil.addUserOpLog(getActivity(), "堆头陈列详情1");
        // Must run before initData and initListener, since both dereference the bound fields.
        ButterKnife.bind(this, view);
        initData();
        initListener();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both fields stay null, and string concatenation then writes the text
        // null into the request bodies.
        if (getArguments() != null) {
            mDTnumber = getArguments().getString("DTnumber");
            mDTname = getArguments().getString("DTname");
        }
    }

    private void initData() {
        // mStoreCode is inherited from BaseFragment and is not set in this class.
        mTvMendian.setText(mStoreCode);
        mTvDTname.setText(mDTname);

        // The adapter starts empty; rows appear only after the first response calls setData.
        mListView.setAdapter(mAdapter = new PodiumDisplayDetailAdapter_BM(getContext()));

        // Passing true makes the ProgressSubscriber show its dialog while the request runs.
        netWorkData(true);
    }

    private void initListener() {
        mFindBack.setOnClickListener(this);
        mNoUploadDT.setOnClickListener(this);
    }

    /**
     * Requests one row of the product list for this store and item, sorted by ID descending.
     * isSummary asks the server to include the total in getRecordCount.
     */
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<GetDuiTouProduct> subscriberOnNextListener = new SubscriberOnNextListener<GetDuiTouProduct>() {
            @Override
            public void onNext(GetDuiTouProduct bean) {
                // A null bean and a null result list are both raised as APIException instead of
                // being treated as empty.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetDuiTouProduct.ResultBean> result = bean.getResult();

                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg() + ",   result == null");
                }

                // An empty list leaves the label, the adapter and the second request untouched, so
                // the WebViews stay blank.
                if (result.size() != 0) {
                    // The count comes from getRecordCount, not from the list size. With a record
                    // count of 12 the label shows 12, even though the list holds one row because
                    // PageSize is 1.
                    mNoUploadDT.setText("共" + String.valueOf(bean.getRecordCount()) + "件,点击查看更多信息>>");

                    mData = result;

                    mAdapter.setData(mData);
                    mAdapter.notifyDataSetChanged();

                    // Chained here so the check request only runs once the item is known to have
                    // products.
                    getDuiTouClCheck(true);
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getContext(), code + "  " + message);
            }
        };

        // requestParams carries a second JSON-like text as a string value, so the quotes are
        // escaped twice. Java's \\\" becomes \" in the outer JSON and a plain quote in the inner
        // text. For store S01 and number 7 the body is
        // {"requestParams":"{ShopCode:\"S01\",SortName:\"ID\",SortOrder:\"DESC\",DTnumber:\"7\",PageIndex:1,PageSize:1}","isSummary":"1"}.
        String tbBiz = "{\"requestParams\":\"{ShopCode:\\\"" + mStoreCode +
                "\\\",SortName:\\\"ID\\\",SortOrder:\\\"DESC\\\",DTnumber:\\\"" +
                mDTnumber +
                "\\\",PageIndex:1,PageSize:1}\",\"isSummary\":\"1\"}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getContext(), isShowDialog),
                "ShopApp.Service.GetDuiTouProduct", tbBiz, GetDuiTouProduct.class);
    }

    /**
     * Fetches the check record for the same store and item. It uses the same double escaping,
     * sorts by DTname and sends no isSummary.
     */
    private void getDuiTouClCheck(boolean isShowDialog) {
        SubscriberOnNextListener<GetDuiTouClCheck> subscriberOnNextListener = new SubscriberOnNextListener<GetDuiTouClCheck>() {
            @Override
            public void onNext(GetDuiTouClCheck bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetDuiTouClCheck.ResultBean> result = bean.getResult();

                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg() + ",   result == null");
                }

                // Only the first row is used.
                if (result.size() != 0) {

                    // The standard and requirement fields are rendered as HTML markup. The picture
                    // field goes through setPicWebView, which loads it as an address.
                    setWebView(result.get(0).getCheckStandard(), mCheckStandard);
                    setWebView(result.get(0).getCLrequirement(), mCLrequirement);

                    setPicWebView(result.get(0).getPic(), mPic);
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getContext(), code + "  " + message);
            }
        };

        String tbBiz = "{\"requestParams\":\"{ShopCode:\\\"" + mStoreCode +
                "\\\",SortName:\\\"DTname\\\",SortOrder:\\\"DESC\\\",PageIndex:1,PageSize:1,DTnumber:\\\"" +
                mDTnumber +
                "\\\"}\"}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getContext(), isShowDialog),
                "ShopApp.Service.GetDuiTouClCheck", tbBiz, GetDuiTouClCheck.class);
    }


    /**
     * HTML代码块在WebView里展示
     */
    private void setWebView(String htmlArticle,
                            WebView webViewDetailArticle) {

        getResources().getDimensionPixelSize(R.dimen.font_9);

        // The WebView gets an empty base URL, so server-relative image paths under /admin/ are
        // prefixed with the image host. For example, src="/admin/a.jpg" gains the host in front.
        // replace rewrites every occurrence in the text.
        if (htmlArticle.contains("src=\"/admin/")) {
            htmlArticle = htmlArticle.replace("src=\"/admin/", "src=\"http://images.store.example:8056/admin/");
        }

        Log.d("setWebView", "setWebView: " + htmlArticle);

        webViewDetailArticle.getSettings().setDefaultTextEncodingName("UTF-8");
        webViewDetailArticle.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        // UTF-8 is passed here as well as set in the settings, so non-ASCII text in the markup
        // displays correctly.
        webViewDetailArticle.loadDataWithBaseURL("", htmlArticle, "text/html", "UTF-8", "");
    }

    private void setPicWebView(String htmlArticle,
                               WebView webViewDetailArticle) {

        getResources().getDimensionPixelSize(R.dimen.font_9);

        if (htmlArticle.contains("src=\"/admin/")) {
            htmlArticle = htmlArticle.replace("src=\"/admin/", "src=\"http://images.store.example:8056/admin/");
        }

        Log.d("setWebView", "setWebView: " + htmlArticle);

        webViewDetailArticle.getSettings();

        getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // Unlike setWebView, this loads the value as an address, so after the rewrite it must form
        // a full URL.
        webViewDetailArticle.loadUrl(htmlArticle);
    }

    @Override
    public void onClick(View v) {
        // Only the two views registered in initListener reach this switch with a matching id.
        switch (v.getId()) {
            case R.id.find_back_podium_display_detail_bm:
                // Returns to whichever fragment lies beneath this one on the back stack.
                getFragmentManager().popBackStack();
                break;
            case R.id.tv_NoUploadDT_podium_display_detail_bm:
                ((MainActivity) getActivity()).replaceFragment(PodiumDisplayDetailActivity_BM_Fragment.newInstance(mDTnumber, mDTname));
                break;
            default:
                break;
        }
    }
}
