/*
 * A four-tab bottom bar that drives a WebView. The update method parses a JSON list of NavBean
 * entries, sorts them, and binds the first four to the page1–page4 slots in navBeanMap, setting
 * each label and unselected image. A tab click or setWebView goes through loadUrl, which
 * highlights the tab through select, loads the entry's URL into the WebView and remembers the tab
 * in selected. All labels share one size and a normal/selected colour pair, taken from XML
 * attributes in the constructor or from the setters. Loading needs both setWebView and update to
 * have run, in either order, and whichever runs second loads page1.
 */
package com.quavitia.frame.dept.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.myj.NavBean;
import com.quavitia.frame.dept.utils.FastJsonUtils;
import com.quavitia.frame.dept.utils.SpUtils;
import com.quavitia.frame.dept.utils.Utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 底部导航栏自定义控件
 *
 */

@SuppressWarnings("unused")
public final class CustomNavBar extends LinearLayout implements View.OnClickListener {
    public static final String TAG = CustomNavBar.class.getSimpleName();

    /**
     * Height of the bar; onMeasure passes it through Utils.Dp2Px and applies it as an exact
     * height, whatever the parent asks for.
     */
    private static final int DEFAULT_BAR_HEIGHT = 50;

    private TextView mPage1Text;
    private TextView mPage2Text;
    private TextView mPage3Text;
    private TextView mPage4Text;

    private ImageView mPage1Icon;
    private ImageView mPage2Icon;
    private ImageView mPage3Icon;
    private ImageView mPage4Icon;

    /**
     * Maps a slot id (R.id.page1 to page4) to the entry bound to it. It is null until update first
     * runs, and loadUrl does nothing while it is null.
     */
    private Map<Integer,NavBean> navBeanMap;

    private WebView mWebView;

    private OnPageClick mOnPageClick;

    /**
     * Set once loadUrl has handed a URL to the WebView; setWebView only loads page1 while it is
     * still false.
     */
    private boolean isInit = false;
    private boolean isInitNav = false;

    /**
     * Label size in sp; every updateTextView call applies it to all four labels.
     */
    private float mTextSize = 12;
    private int mNormalColor = color(R.color.black);
    private int mSelectedColor = color(R.color.colorPrimary);

    /**
     * Slot id of the tab loaded last. It starts at 0, which updateSelectImageView treats as page1.
     */
    private int selected;

    /**
     * Per-tab click callbacks. onClick fires them only after the tab's URL has been loaded and its
     * name check passes.
     */
    public interface OnPageClick {
        void page1(View page1);

        void page2(View page2);

        void page3(View page3);

        void page4(View page4);
    }

    public CustomNavBar(Context context) {
        this(context, null);
    }

    public CustomNavBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomNavBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Views must be inflated before the attribute loop, because each setter the loop calls
        // writes straight to the text and image views.
        initView();

        // 加载属性
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomNavBar, defStyleAttr, 0);
        // Only attributes actually set in XML are visited, so unset ones keep the field defaults.
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.CustomNavBar_navA_page1Name:
                    setNavName(R.id.page1, typedArray.getString(attr));
                    break;

                case R.styleable.CustomNavBar_navB_page2Name:
                    setNavName(R.id.page2, typedArray.getString(attr));
                    break;

                case R.styleable.CustomNavBar_navC_page3Name:
                    setNavName(R.id.page3, typedArray.getString(attr));
                    break;

                case R.styleable.CustomNavBar_navD_page4Name:
                    setNavName(R.id.page4, typedArray.getString(attr));
                    break;

                case R.styleable.CustomNavBar_navE_page1Icon:
                    setIcon(R.id.page1, typedArray.getDrawable(attr));
                    break;
                case R.styleable.CustomNavBar_navF_page2Icon:
                    setIcon(R.id.page2, typedArray.getDrawable(attr));
                    break;
                case R.styleable.CustomNavBar_navG_page3Icon:
                    setIcon(R.id.page3, typedArray.getDrawable(attr));
                    break;

                case R.styleable.CustomNavBar_navH_page4Icon:
                    setIcon(R.id.page4, typedArray.getDrawable(attr));
                    break;
                case R.styleable.CustomNavBar_navI_textSize:
                    // getDimension returns pixels, and dividing by scaledDensity turns that back
                    // into sp for setTextSize; for example, 36 px at a scaledDensity of 3 gives 12
                    // sp.
                    setTextSize(typedArray.getDimension(attr, 12) / getResources().getDisplayMetrics().scaledDensity);
                    break;
                case R.styleable.CustomNavBar_navJ_textColor:
                    // Sets the unselected colour. The fallback is never used, because only
                    // attributes present in XML reach this loop.
                    setTextColor(typedArray.getColor(attr, mSelectedColor));
                    break;
                case R.styleable.CustomNavBar_navK_selectedColor:
                    // Only stored here; it takes effect the next time select highlights a tab.
                    mSelectedColor = typedArray.getColor(attr, mNormalColor);
                    break;
            }
        }

        typedArray.recycle();
    }

    private void initView() {
        // 加载布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_nav_bar, this);

        view.findViewById(R.id.page1).setOnClickListener(this);
        view.findViewById(R.id.page2).setOnClickListener(this);
        view.findViewById(R.id.page3).setOnClickListener(this);
        view.findViewById(R.id.page4).setOnClickListener(this);

        mPage1Text = (TextView) view.findViewById(R.id.page1Text);
        mPage2Text = (TextView) view.findViewById(R.id.page2Text);
        mPage3Text = (TextView) view.findViewById(R.id.page3Text);
        mPage4Text = (TextView) view.findViewById(R.id.page4Text);

        mPage1Icon = (ImageView) view.findViewById(R.id.page1Icon);
        mPage2Icon = (ImageView) view.findViewById(R.id.page2Icon);
        mPage3Icon = (ImageView) view.findViewById(R.id.page3Icon);
        mPage4Icon = (ImageView) view.findViewById(R.id.page4Icon);

        fixImageViewHeight();
    }

    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void removeOnGlobalLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            observer.removeGlobalOnLayoutListener(listener);
        } else {
            observer.removeOnGlobalLayoutListener(listener);
        }
    }

    private void fixImageViewHeight() {
        // 等待布局加载完毕
        ViewTreeObserver vto = mPage1Text.getViewTreeObserver();
        // The anonymous listener removes itself on its first call, and count keeps the sizing from
        // running twice if a second layout pass was already queued.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int count = 0;

            @Override
            public void onGlobalLayout() {
                removeOnGlobalLayoutListener(mPage1Text.getViewTreeObserver(), this);

                // 防止多次执行
                if (count == 0) {
                    // 获取当前ParentView高度
                    int barHeight = getMeasuredHeight();
                    // Icons get half of the space left under the label; for example, a 150 px bar
                    // with a 40 px label gives (150 - 40) / 2 = 55 px.
                    int iconHeight = barHeight - mPage1Text.getMeasuredHeight();
                    iconHeight /= 2;

                    LayoutParams iconLayoutParams = (LayoutParams) mPage1Icon.getLayoutParams();
                    iconLayoutParams.height = iconHeight;
                    mPage1Icon.setLayoutParams(iconLayoutParams);
                    // All four icons receive the same LayoutParams object, so they share one
                    // height.
                    mPage2Icon.setLayoutParams(iconLayoutParams);
                    mPage3Icon.setLayoutParams(iconLayoutParams);
                    mPage4Icon.setLayoutParams(iconLayoutParams);
                    count += 1;
                }
            }
        });
    }

    private int color(int colorRes) {
        return ResourcesCompat.getColor(getResources(), colorRes, null);
    }

    /**
     * This also resets every label to the normal colour, since updateTextView() passes no selected
     * id.
     */
    public void setTextSize(float textSize) {
        mTextSize = textSize;
        updateTextView();
    }

    public void setTextColor(int color) {
        mNormalColor = color;
        updateTextView();
    }

    /**
     * Reapplies size and colour to all four labels. Only the label whose slot id equals id gets
     * mSelectedColor, and an id that matches none (such as 0) leaves all of them in the normal
     * colour.
     */
    private void updateTextView(int id) {
        mPage1Text.setTextSize(mTextSize);
        mPage1Text.setTextColor(id == R.id.page1 ? mSelectedColor : mNormalColor);

        mPage2Text.setTextSize(mTextSize);
        mPage2Text.setTextColor(id == R.id.page2 ? mSelectedColor : mNormalColor);

        mPage3Text.setTextSize(mTextSize);
        mPage3Text.setTextColor(id == R.id.page3 ? mSelectedColor : mNormalColor);

        mPage4Text.setTextSize(mTextSize);
        mPage4Text.setTextColor(id == R.id.page4 ? mSelectedColor : mNormalColor);
    }

    private void updateTextView() {
        updateTextView(0);
    }

    private void updateImageView(int isNav) {
        if (isNav != R.id.page1 && isNav != R.id.page2 && isNav != R.id.page3 && isNav != R.id.page4){
            isNav = R.id.page1;
        }
        setIcon(R.id.page1, isNav == R.id.page1 ? navBeanMap.get(isNav).getImg(): navBeanMap.get(isNav).getDisImg());
        setIcon(R.id.page2, isNav == R.id.page2 ? navBeanMap.get(isNav).getImg(): navBeanMap.get(isNav).getDisImg());
        setIcon(R.id.page3, isNav == R.id.page3 ? navBeanMap.get(isNav).getImg(): navBeanMap.get(isNav).getDisImg());
        setIcon(R.id.page4, isNav == R.id.page4 ? navBeanMap.get(isNav).getImg(): navBeanMap.get(isNav).getDisImg());
    }
    /**
     * Switches the previous tab (isNav) to its unselected image, then the new tab to its selected
     * image. Any non-slot value of isNav, such as the initial 0, is treated as page1, and both ids
     * must be keys in navBeanMap.
     */
    private void updateSelectImageView(int isNav,int selectId) {
        if (isNav != R.id.page1 && isNav != R.id.page2 && isNav != R.id.page3 && isNav != R.id.page4){
            isNav = R.id.page1;
        }
        setIcon(isNav, navBeanMap.get(isNav).getDisImg());
        setIcon(selectId, navBeanMap.get(selectId).getImg());
    }


    private void updateImageView() {
        updateImageView(0);
    }

    /**
     * Labels are recoloured first, then icons are swapped using the previous selected value;
     * callers update selected afterwards.
     */
    private void select(int id) {
        updateTextView(id);
        updateSelectImageView(selected, id);

    }

    /**
     * An unknown id changes no label, but all labels are still restyled in the normal colour.
     */
    public void setNavName(int id, String text) {
        switch (id) {
            case R.id.page1:
                mPage1Text.setText(text);
                break;
            case R.id.page2:
                mPage2Text.setText(text);
                break;
            case R.id.page3:
                mPage3Text.setText(text);
                break;
            case R.id.page4:
                mPage4Text.setText(text);
                break;
        }

        updateTextView();
    }

    /**
     * A null bitmap leaves the current icon unchanged, and an unknown id changes nothing.
     */
    public void setIcon(int id, Bitmap bitmap) {
        if (bitmap == null){
            return;
        }
        switch (id) {
            case R.id.page1:
                mPage1Icon.setImageBitmap(bitmap);
                break;
            case R.id.page2:
                mPage2Icon.setImageBitmap(bitmap);
                break;
            case R.id.page3:
                mPage3Icon.setImageBitmap(bitmap);
                break;
            case R.id.page4:
                mPage4Icon.setImageBitmap(bitmap);
                break;
        }
    }

    public void setIcon(int id, Drawable drawable) {
        switch (id) {
            case R.id.page1:
                mPage1Icon.setImageDrawable(drawable);
                break;
            case R.id.page2:
                mPage2Icon.setImageDrawable(drawable);
                break;
            case R.id.page3:
                mPage3Icon.setImageDrawable(drawable);
                break;
            case R.id.page4:
                mPage4Icon.setImageDrawable(drawable);
                break;
        }
    }

    /**
     * Recycles the bitmap behind each icon that shows a BitmapDrawable, then requests a garbage
     * collection. The icons should not be drawn again afterwards, because Android cannot draw a
     * recycled bitmap.
     */
    public void recycle() {
        // 手动回收
        if (mPage1Icon.getDrawable() != null && mPage1Icon.getDrawable() instanceof BitmapDrawable) {
            ((BitmapDrawable) mPage1Icon.getDrawable()).getBitmap().recycle();
        }

        if (mPage2Icon.getDrawable() != null && mPage2Icon.getDrawable() instanceof BitmapDrawable) {
            ((BitmapDrawable) mPage2Icon.getDrawable()).getBitmap().recycle();
        }

        if (mPage3Icon.getDrawable() != null && mPage3Icon.getDrawable() instanceof BitmapDrawable) {
            ((BitmapDrawable) mPage3Icon.getDrawable()).getBitmap().recycle();
        }

        if (mPage4Icon.getDrawable() != null && mPage4Icon.getDrawable() instanceof BitmapDrawable) {
            ((BitmapDrawable) mPage4Icon.getDrawable()).getBitmap().recycle();
        }

        System.gc();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent, but the height spec is replaced by an exact DEFAULT_BAR_HEIGHT
        // converted through Utils.Dp2Px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Utils.Dp2Px(getContext(),DEFAULT_BAR_HEIGHT), MeasureSpec.EXACTLY));
    }

    public void setOnPageClick(OnPageClick onPageClick) {
        mOnPageClick = onPageClick;
    }

    /**
     * Loads page1 only if nothing has been loaded yet. While navBeanMap is still null this does
     * nothing, and update loads page1 later.
     */
    public void setWebView(final WebView mWebView) {
        this.mWebView = mWebView;

        if (!isInit) {
            loadUrl(R.id.page1);
        }
    }


    @Override
    public void onClick(View v) {
        // The URL is loaded before any of the checks below, so navigation happens even when no
        // callback fires.
        loadUrl(v.getId());
        if (navBeanMap == null) {
            return;
        }
        // Callbacks fire only when some bound entry's name equals this fixed string exactly. Each
        // name is also printed to standard output.
        boolean isVisit = false;
        for (NavBean navBean : navBeanMap.values()) {
            if (navBean.getNavName().equals("巡店")) {
                isVisit = true;
            }
            System.out.println(navBean.getNavName());
        }
        if (!isVisit) {
            return;
        }

        if (mOnPageClick == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.page1:
                mOnPageClick.page1(v);
                Log.d("CCC","首页被点击");
                break;
            case R.id.page2:
                mOnPageClick.page2(v);
                Log.d("CCC","寻呼被点击");
                break;
            case R.id.page3:
                mOnPageClick.page3(v);
                Log.d("CCC","通讯录被点击");
                break;
            case R.id.page4:
                mOnPageClick.page4(v);
                Log.d("CCC","我的被点击");
                break;
        }
    }

    /**
     * Parses infoJson into NavBean entries. An empty list returns early and leaves the labels,
     * images and map as they were.
     */
    public void update(String infoJson) {

        if (navBeanMap == null) {
            navBeanMap = new HashMap<>();
        }

        List<NavBean> navList = FastJsonUtils.getObjectsList(infoJson, NavBean.class);

        if (navList.isEmpty()){
            return;
        }

        // 排序
        Collections.sort(navList, new Comparator<NavBean>() {
            @Override
            public int compare(NavBean lhs, NavBean rhs) {
                if (lhs.getSort() == rhs.getSort()) {
                    return lhs.getId() <= rhs.getId() ? -1 : 1;
                } else {
                    return lhs.getSort() <= rhs.getSort() ? -1 : 1;
                }
            }
        });

        // 为页面添加图片和导航名称
        int[] pages = {R.id.page1, R.id.page2, R.id.page3, R.id.page4};

        int i = 0;
        // Only the first four sorted entries get slots, and extra ones are dropped. Entries put
        // into an existing map replace its values slot by slot, so with fewer than four entries
        // the older slots remain.
        for (NavBean navBean : navList) {
            if (i < pages.length) {
                setIcon(pages[i], navBean.getDisImg());
                setNavName(pages[i], navBean.getNavName());
                navBeanMap.put(pages[i], navBean);
            }
            i++;
        }

        // Records a flag in SpUtils; it is given the full list, including entries beyond the
        // fourth.
        setChecker(navList);

        Log.d("lcxexit","update:1111111111111111111111111 ");
        // 加载首页
        loadUrl(R.id.page1);
        isInitNav = true;
        Log.d("lcxexit","update:22222222222222222 ");
    }

    /**
     * Writes true under the key ifCheckShoper at the first entry whose name contains the fixed
     * string. It never writes false, so a flag stored earlier stays true.
     */
    private void setChecker(List<NavBean> navList){
        if (navList.isEmpty()){
            return;
        }
        for (NavBean navBean:navList) {
            if (navBean.getNavName().contains("巡店")){
                Log.d("lcxexit","update: " + navBean.getNavName());
                SpUtils.putBoolean(getContext(),"ifCheckShoper",true);
                return;
            }
        }

    }



    /**
     * Does nothing without a WebView, a map, or an entry for id. A bound entry with a null or
     * empty URL is still highlighted, but isInit and selected stay unchanged.
     */
    private void loadUrl(int id) {
        if (mWebView == null || navBeanMap == null) {
            return;
        }

        if (navBeanMap.containsKey(id)) {
            select(id);
            String url = navBeanMap.get(id).getNavUrl();

            if (url == null || url.isEmpty()) {
                return;
            }

            Log.d("WebView", "shouldOverrideUrlLoading()=>run" + url);
            Log.d("gobackdata",String.valueOf(id) +"--------------"+String.valueOf(url));
            Log.println(Log.ASSERT,"CustomNavBar",url);
            Log.d("WebView", "LoadUrl=>" + url);
            mWebView.loadUrl(url);
            // isInit and selected change only after a URL has actually been handed to the WebView.
            isInit = true;
            selected=id;
        }
    }

    public void fixSelect(String url) {
        // This needs update to have run first. When more
        // than one entry matches, select runs for each of them.
        for (Integer id: navBeanMap.keySet()) {
            // Matching uses exact string equality, so a null or differently written URL selects
            // nothing.
            if (url != null && url.equals(navBeanMap.get(id).getNavUrl())) {
                select(id);
                selected = id;
            }
        }
    }

    /**
     * Returns an empty string rather than null when page1 has no entry.
     */
    public String indexUrl() {
        return navBeanMap.containsKey(R.id.page1) ? navBeanMap.get(R.id.page1).getNavUrl() : "";
    }
}
