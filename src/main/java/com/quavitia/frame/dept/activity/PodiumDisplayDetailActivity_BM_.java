/*
 * Hosts one PodiumDisplayDetailActivity_BM_Fragment, built from the DTnumber and DTname extras,
 * and closes itself once its fragment back stack is empty.
 */
package com.quavitia.frame.dept.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.fragment.PodiumDisplayDetailActivity_BM_Fragment;

/**
 * 堆头陈列详情（全部商品，分页）：extras "DTnumber"、"DTname"。
 * 页面就是 PodiumDisplayDetailActivity_BM_Fragment；它的返回键退返回栈，返回栈空了就关掉本页。
 */
public class PodiumDisplayDetailActivity_BM_ extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_podium_display_detail_bm_);
        // Runs only on first creation. After recreation the FragmentManager restores the fragment
        // and back stack itself, and adding again would stack a second copy. Missing extras give
        // the fragment null for both values.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            String DTnumber = extras != null ? extras.getString("DTnumber") : null;
            String DTname = extras != null ? extras.getString("DTname") : null;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_podium_display_detail_bm_, PodiumDisplayDetailActivity_BM_Fragment.newInstance(DTnumber, DTname))
                    .addToBackStack(null)
                    .commit();
        }
        // Registered on every onCreate because listeners are not restored. Since the first
        // fragment was added to the back stack, popping it takes the count from 1 to 0 and
        // finishes the activity instead of leaving an empty container.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    finish();
                }
            }
        });
    }
}
