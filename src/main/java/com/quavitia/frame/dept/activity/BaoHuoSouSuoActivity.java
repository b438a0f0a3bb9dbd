/*
 * Search screen that looks up a product by code. The user either types a code and taps the search
 * button, or taps the icon at the right edge of the text field to open CaptureActivity. Both paths
 * end in keywordToSp, which opens BaoHuoDetailActivity with the code as its ProductCode extra.
 * initData shows the current store code and places the icon in the field.
 */
package com.quavitia.frame.dept.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;

import java.util.ArrayList;

/**
 * 描述：报货搜索页面
 * <p/>
 */
public class BaoHuoSouSuoActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.find_back_baohuo_sousuo)
    FrameLayout mBack;
    @Bind(R.id.tv_mendian_baohuo_sousuo)
    TextView mTvMendian;
    @Bind(R.id.tv_chaxun_baohuo_sousuo)
    TextView mTvChaxun;
    @Bind(R.id.tv_saomiao_baohuo_sousuo)
    EditText mEdtSaomiao;
    @Bind(R.id.btn_sousuo_baohuo_sousuo)
    Button mBtnSousuo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baohuo_sousuo);
        AddUserOpLogUtil.addUserOpLog(this, "报货搜索");
        ButterKnife.bind(this);

        initData();
        initListener();
    }

    private void initListener() {
        mTvChaxun.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mBtnSousuo.setOnClickListener(this);
        mEdtSaomiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, set in initData.
                Drawable drawable = mEdtSaomiao.getCompoundDrawables()[2];

                // a tap on the right-hand drawable opens the scanner
                if (drawable != null && event.getAction() == MotionEvent.ACTION_UP) {

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // The tap counts only inside the drawable's strip at the right edge. With
                        // width 600, right padding 20 and an intrinsic width of 60, x must exceed
                        // 520.
                        if (event.getX() > mEdtSaomiao.getWidth() - mEdtSaomiao.getPaddingRight() - drawable.getIntrinsicWidth()) {
                            Intent i = new Intent(MainActivity.getInstance(), CaptureActivity.class);

                            i.putExtra("from_where", "baohuo");
                            // Returning true afterwards consumes the touch. Any other touch
                            // returns false, so the EditText still gets focus and the cursor.
                            startActivityForResult(i, 1);
                        } else {
                            return false;
                        }
                    }

                } else {
                    return false;
                }
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data != null) {
            String str = data.getStringExtra("result");
            keywordToSp(str);
        }

    }

    private void initData() {
        mTvMendian.setText(mStoreCode);
        Drawable drawable = getResources().getDrawable(R.drawable.saomiao);
        // setCompoundDrawables uses the bounds exactly as given, so they are set to the x30dp
        // square first; without them the icon would not be drawn at a usable size.
        drawable.setBounds(0, 0, (int) getResources().getDimension(R.dimen.x30dp), (int) getResources().getDimension(R.dimen.x30dp));
        mEdtSaomiao.setCompoundDrawables(null, null, drawable, null);

        requestNetData();
    }

    private void requestNetData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_baohuo_sousuo:
                finish();
                break;
            case R.id.btn_sousuo_baohuo_sousuo:
                keywordToSp(mEdtSaomiao.getText().toString());
                break;
        }
    }

    private void startBaoHuoDetailActivity(String str) {
        Intent intent = new Intent(BaoHuoSouSuoActivity.this, BaoHuoDetailActivity.class);
        intent.putExtra("ProductCode", str);
        startActivity(intent);
    }

    private void keywordToSp(String str) {

        new ArrayList<>();

        // An empty keyword is ignored. Null is not equal to the empty string, so it is passed on
        // as the ProductCode.
        if (!"".equals(str)) {
            Intent intent = new Intent(BaoHuoSouSuoActivity.this, BaoHuoDetailActivity.class);
            intent.putExtra("ProductCode", str);
            startActivity(intent);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }
}
