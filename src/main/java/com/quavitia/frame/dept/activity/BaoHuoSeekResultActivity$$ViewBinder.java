/*
 * Binds the views of BaoHuoSeekResultActivity's layout to its fields through ButterKnife's
 * ViewBinder contract. bind looks up 29 views by resource id in the given source and stores each
 * in the target field of the matching name. unbind clears the same 29 fields. The 18 slot views
 * (image, text and container for slots 00 to 05) follow one naming pattern per slot.
 */
package com.quavitia.frame.dept.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

/**
 * Restricting the type parameter to BaoHuoSeekResultActivity lets bind assign the activity's
 * package-private fields directly, without reflection.
 */
public class BaoHuoSeekResultActivity$$ViewBinder<T extends BaoHuoSeekResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup, and each result is cast right away into its
    // own field.
    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // ids fails here. The quoted field description is only used in that error message.
    view = finder.findRequiredView(source, R.id.find_back_baohuo_seek_result, "field 'mBack'");
    // castView converts the found view to the declared type of mBack. A layout view of an
    // incompatible type fails at this point instead of at first use.
    target.mBack = finder.castView(view, R.id.find_back_baohuo_seek_result, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.tv_mendian_baohuo_seek_result, "field 'mTvMendian'");
    target.mTvMendian = finder.castView(view, R.id.tv_mendian_baohuo_seek_result, "field 'mTvMendian'");
    view = finder.findRequiredView(source, R.id.tv_chaxun_baohuo_seek_result, "field 'mTvChaxun'");
    target.mTvChaxun = finder.castView(view, R.id.tv_chaxun_baohuo_seek_result, "field 'mTvChaxun'");
    view = finder.findRequiredView(source, R.id.tv_saomiao_baohuo_seek_result, "field 'mTvSaomiao'");
    target.mTvSaomiao = finder.castView(view, R.id.tv_saomiao_baohuo_seek_result, "field 'mTvSaomiao'");
    view = finder.findRequiredView(source, R.id.lv_baohuo_seek_result, "field 'mLvBaohuo'");
    target.mLvBaohuo = finder.castView(view, R.id.lv_baohuo_seek_result, "field 'mLvBaohuo'");
    view = finder.findRequiredView(source, R.id.tcl_remen_seek_result, "field 'mTclRemen'");
    target.mTclRemen = finder.castView(view, R.id.tcl_remen_seek_result, "field 'mTclRemen'");
    view = finder.findRequiredView(source, R.id.sv_baohuo_seek_result, "field 'mSvBaohuo'");
    target.mSvBaohuo = finder.castView(view, R.id.sv_baohuo_seek_result, "field 'mSvBaohuo'");
    // This block and the five after it bind six identical slot groups. Each group is an image, a
    // text and the LinearLayout that contains them, and the activity fills them by index.
    view = finder.findRequiredView(source, R.id.iv_00_baohuo_seek_result, "field 'mIv00'");
    target.mIv00 = finder.castView(view, R.id.iv_00_baohuo_seek_result, "field 'mIv00'");
    view = finder.findRequiredView(source, R.id.tv_00_baohuo_seek_result, "field 'mTv00'");
    target.mTv00 = finder.castView(view, R.id.tv_00_baohuo_seek_result, "field 'mTv00'");
    view = finder.findRequiredView(source, R.id.ll_tuijian00, "field 'mLlTuijian00'");
    target.mLlTuijian00 = finder.castView(view, R.id.ll_tuijian00, "field 'mLlTuijian00'");
    view = finder.findRequiredView(source, R.id.iv_01_baohuo_seek_result, "field 'mIv01'");
    target.mIv01 = finder.castView(view, R.id.iv_01_baohuo_seek_result, "field 'mIv01'");
    view = finder.findRequiredView(source, R.id.tv_01_baohuo_seek_result, "field 'mTv01'");
    target.mTv01 = finder.castView(view, R.id.tv_01_baohuo_seek_result, "field 'mTv01'");
    view = finder.findRequiredView(source, R.id.ll_tuijian01, "field 'mLlTuijian01'");
    target.mLlTuijian01 = finder.castView(view, R.id.ll_tuijian01, "field 'mLlTuijian01'");
    view = finder.findRequiredView(source, R.id.iv_02_baohuo_seek_result, "field 'mIv02'");
    target.mIv02 = finder.castView(view, R.id.iv_02_baohuo_seek_result, "field 'mIv02'");
    view = finder.findRequiredView(source, R.id.tv_02_baohuo_seek_result, "field 'mTv02'");
    target.mTv02 = finder.castView(view, R.id.tv_02_baohuo_seek_result, "field 'mTv02'");
    view = finder.findRequiredView(source, R.id.ll_tuijian02, "field 'mLlTuijian02'");
    target.mLlTuijian02 = finder.castView(view, R.id.ll_tuijian02, "field 'mLlTuijian02'");
    view = finder.findRequiredView(source, R.id.iv_03_baohuo_seek_result, "field 'mIv03'");
    target.mIv03 = finder.castView(view, R.id.iv_03_baohuo_seek_result, "field 'mIv03'");
    view = finder.findRequiredView(source, R.id.tv_03_baohuo_seek_result, "field 'mTv03'");
    target.mTv03 = finder.castView(view, R.id.tv_03_baohuo_seek_result, "field 'mTv03'");
    view = finder.findRequiredView(source, R.id.ll_tuijian03, "field 'mLlTuijian03'");
    target.mLlTuijian03 = finder.castView(view, R.id.ll_tuijian03, "field 'mLlTuijian03'");
    view = finder.findRequiredView(source, R.id.iv_04_baohuo_seek_result, "field 'mIv04'");
    target.mIv04 = finder.castView(view, R.id.iv_04_baohuo_seek_result, "field 'mIv04'");
    view = finder.findRequiredView(source, R.id.tv_04_baohuo_seek_result, "field 'mTv04'");
    target.mTv04 = finder.castView(view, R.id.tv_04_baohuo_seek_result, "field 'mTv04'");
    view = finder.findRequiredView(source, R.id.ll_tuijian04, "field 'mLlTuijian04'");
    target.mLlTuijian04 = finder.castView(view, R.id.ll_tuijian04, "field 'mLlTuijian04'");
    view = finder.findRequiredView(source, R.id.iv_05_baohuo_seek_result, "field 'mIv05'");
    target.mIv05 = finder.castView(view, R.id.iv_05_baohuo_seek_result, "field 'mIv05'");
    view = finder.findRequiredView(source, R.id.tv_05_baohuo_seek_result, "field 'mTv05'");
    target.mTv05 = finder.castView(view, R.id.tv_05_baohuo_seek_result, "field 'mTv05'");
    view = finder.findRequiredView(source, R.id.ll_tuijian05, "field 'mLlTuijian05'");
    target.mLlTuijian05 = finder.castView(view, R.id.ll_tuijian05, "field 'mLlTuijian05'");
    view = finder.findRequiredView(source, R.id.tv_title_baohuo_seek_result, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title_baohuo_seek_result, "field 'mTvTitle'");
    // The target field is declared as a TextView even though the id and name read as an image, so
    // the layout element must actually be a TextView for this cast to succeed.
    view = finder.findRequiredView(source, R.id.iv_shaixuan_baohuo_seek_result, "field 'mIvShaixuan'");
    target.mIvShaixuan = finder.castView(view, R.id.iv_shaixuan_baohuo_seek_result, "field 'mIvShaixuan'");
    // The refresh layout and the mTuijian text are bound last. The order has no effect, because
    // each lookup is independent.
    view = finder.findRequiredView(source, R.id.refreshLayout_baohuo_seek_result, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout_baohuo_seek_result, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tuijian_baohuo_seek_result, "field 'mTuijian'");
    target.mTuijian = finder.castView(view, R.id.tuijian_baohuo_seek_result, "field 'mTuijian'");
  }

  @Override
  public void unbind(T target) {
    // unbind releases exactly the views that bind assigned. After this call any access to these
    // fields from the target gets null.
    target.mBack = null;
    target.mTvMendian = null;
    target.mTvChaxun = null;
    target.mTvSaomiao = null;
    target.mLvBaohuo = null;
    target.mTclRemen = null;
    target.mSvBaohuo = null;
    target.mIv00 = null;
    target.mTv00 = null;
    target.mLlTuijian00 = null;
    target.mIv01 = null;
    target.mTv01 = null;
    target.mLlTuijian01 = null;
    target.mIv02 = null;
    target.mTv02 = null;
    target.mLlTuijian02 = null;
    target.mIv03 = null;
    target.mTv03 = null;
    target.mLlTuijian03 = null;
    target.mIv04 = null;
    target.mTv04 = null;
    target.mLlTuijian04 = null;
    target.mIv05 = null;
    target.mTv05 = null;
    target.mLlTuijian05 = null;
    target.mTvTitle = null;
    target.mIvShaixuan = null;
    target.mRefreshLayout = null;
    target.mTuijian = null;
  }
}
