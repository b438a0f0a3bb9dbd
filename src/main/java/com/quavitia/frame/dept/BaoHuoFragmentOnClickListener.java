/*
 * Click callbacks: send an item tagged by position, or show goods detail for either row bean type,
 * optionally with a classify id.
 */
package com.quavitia.frame.dept;

import com.quavitia.frame.dept.bean.BaoHuoBean;
import com.quavitia.frame.dept.bean.GetDailyDealsProductBean;

public interface BaoHuoFragmentOnClickListener {

    void sendBaoHuo(Object ccprod, String tagPosition);

    void showGoodsDetail(BaoHuoBean.DataBean.RowsBean bean,int classifyId);

    void showGoodsDetail(GetDailyDealsProductBean.DataBean.RowsBean bean);

    void showGoodsDetail(BaoHuoBean.DataBean.RowsBean bean);
}
