/*
 * Stand-in for the Android Design Support Library's TabLayout (android.support.design.widget), which
 * is not served here. A HorizontalScrollView holding a row of tab labels; a click selects a tab and
 * tells the listener; setupWithViewPager makes one tab per page (titled by the adapter) and keeps
 * tab and page in step.
 */
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's TabLayout, this stub draws no selection indicator; a tab shows it is chosen
 * only through its view's selected state.
 */
public class TabLayout extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    private static final int MODE_FIXED = 1;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: its label. */
    public static final class Tab {
        private final TabLayout mParent;
        private final TextView mView;
        private CharSequence mText;

        Tab(TabLayout parent) {
            mParent = parent;
            mView = new TextView(parent.getContext());
            mView.setGravity(Gravity.CENTER);
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            mView.setPadding(padding, padding, padding, padding);
            mView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mParent.selectTab(Tab.this);
                }
            });
        }

        public CharSequence getText() {
            return mText;
        }

        public Tab setText(CharSequence text) {
            mText = text;
            mView.setText(text);
            return this;
        }
    }

    private final LinearLayout mStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private Tab mSelected;
    private int mMode = MODE_FIXED;
    private OnTabSelectedListener mListener;
    private ViewPager mViewPager;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mStrip = new LinearLayout(context);
        addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /** Adds the tab at the end; the first tab added is selected. */
    public void addTab(Tab tab) {
        mTabs.add(tab);
        mStrip.addView(tab.mView, tabParams());
        if (mSelected == null) {
            selectTab(tab);
        }
    }

    /** MODE_SCROLLABLE: tabs as wide as their labels, scrolling; otherwise they share the width. */
    public void setTabMode(int mode) {
        mMode = mode;
        for (Tab tab : mTabs) {
            tab.mView.setLayoutParams(tabParams());
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /** One tab per page of the pager's adapter; selecting a tab shows its page and the other way round. */
    public void setupWithViewPager(final ViewPager viewPager) {
        mViewPager = viewPager;
        mStrip.removeAllViews();
        mTabs.clear();
        mSelected = null;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)));
            }
            if (viewPager.getCurrentItem() < mTabs.size()) {
                selectTab(mTabs.get(viewPager.getCurrentItem()));
            }
        }
        // onPageScrolled is ignored, and no observer is put on the adapter. Tabs made here
        // therefore stay as they are when the adapter's pages change, unlike the library, which
        // rebuilds them.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (mViewPager == viewPager && position < mTabs.size()) {
                    selectTab(mTabs.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    void selectTab(Tab tab) {
        Tab previous = mSelected;
        if (previous == tab) {
            if (mListener != null) {
                mListener.onTabReselected(tab);
            }
            return;
        }
        if (previous != null) {
            previous.mView.setSelected(false);
        }
        mSelected = tab;
        tab.mView.setSelected(true);
        if (mViewPager != null) {
            mViewPager.setCurrentItem(mTabs.indexOf(tab));
        }
        if (mListener != null) {
            if (previous != null) {
                mListener.onTabUnselected(previous);
            }
            mListener.onTabSelected(tab);
        }
    }

    private LinearLayout.LayoutParams tabParams() {
        return mMode == MODE_SCROLLABLE
                ? new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
    }
}
