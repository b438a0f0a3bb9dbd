/*
 * Binds the views of one package row into the fields of BaoHuoZuHeChaoDiJiaAdapter.ViewHolder, and
 * clears them again. ButterKnife.bind(this, view) in the ViewHolder constructor reaches bind, with
 * the inflated row view as source. For each field, bind first looks up the id inside source and
 * then casts the view to the field's declared type. The quoted text names the field in the failure
 * message when a lookup or cast fails. unbind nulls the same nineteen fields that bind sets, so
 * the holder stops referring to the row's views.
 */
package com.quavitia.frame.dept.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;

/**
 * The bound T extends ViewHolder, so a subclass of the holder gets the same nineteen fields filled
 * through this one binder.
 */
public class BaoHuoZuHeChaoDiJiaAdapter$ViewHolder$$ViewBinder<T extends BaoHuoZuHeChaoDiJiaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {


	/**
	 * Every id here is required, so a row layout that lacks any of them fails during the
	 * ViewHolder constructor rather than later in getView.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// A single local is reused for each lookup. It only carries the found view from
		// findRequiredView to castView.
		View view;
		// Each field takes two steps: findRequiredView locates the id under source, and castView
		// converts the result to the field's type using the same id and description.
		view = finder.findRequiredView(source, R.id.item_package_baohuo_image_goods, "field 'mItemPackageBaohuoImageGoods'");
		target.mItemPackageBaohuoImageGoods = finder.castView(view, R.id.item_package_baohuo_image_goods, "field 'mItemPackageBaohuoImageGoods'");
		view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_goodsname, "field 'mItemPackageBaohuoTvGoodsname'");
		target.mItemPackageBaohuoTvGoodsname = finder.castView(view, R.id.item_package_baohuo_tv_goodsname, "field 'mItemPackageBaohuoTvGoodsname'");
		view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_goodsnumber, "field 'mItemPackageBaohuoTvGoodsnumber'");
		target.mItemPackageBaohuoTvGoodsnumber = finder.castView(view, R.id.item_package_baohuo_tv_goodsnumber, "field 'mItemPackageBaohuoTvGoodsnumber'");
		view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_goodssum_number, "field 'mItemPackageBaohuoTvGoodssumNumber'");
		target.mItemPackageBaohuoTvGoodssumNumber = finder.castView(view, R.id.item_package_baohuo_tv_goodssum_number, "field 'mItemPackageBaohuoTvGoodssumNumber'");
		view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_goodsprice, "field 'mItemPackageBaohuoTvGoodsprice'");
		target.mItemPackageBaohuoTvGoodsprice = finder.castView(view, R.id.item_package_baohuo_tv_goodsprice, "field 'mItemPackageBaohuoTvGoodsprice'");
		view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_goodsration, "field 'mItemPackageBaohuoTvGoodsration'");
		target.mItemPackageBaohuoTvGoodsration = finder.castView(view, R.id.item_package_baohuo_tv_goodsration, "field 'mItemPackageBaohuoTvGoodsration'");
		view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_goodspreferential_price, "field 'mItemPackageBaohuoTvGoodspreferentialPrice'");
		target.mItemPackageBaohuoTvGoodspreferentialPrice = finder.castView(view, R.id.item_package_baohuo_tv_goodspreferential_price, "field 'mItemPackageBaohuoTvGoodspreferentialPrice'");
		view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_goodsstock, "field 'mItemPackageBaohuoTvGoodsstock'");
		target.mItemPackageBaohuoTvGoodsstock = finder.castView(view, R.id.item_package_baohuo_tv_goodsstock, "field 'mItemPackageBaohuoTvGoodsstock'");
		view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_goods_overtiem, "field 'mItemPackageBaohuoTvGoodsOvertiem'");
		target.mItemPackageBaohuoTvGoodsOvertiem = finder.castView(view, R.id.item_package_baohuo_tv_goods_overtiem, "field 'mItemPackageBaohuoTvGoodsOvertiem'");
		view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_goods_arrivetime, "field 'mItemPackageBaohuoTvGoodsArrivetime'");
		target.mItemPackageBaohuoTvGoodsArrivetime = finder.castView(view, R.id.item_package_baohuo_tv_goods_arrivetime, "field 'mItemPackageBaohuoTvGoodsArrivetime'");
		view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_goods_message, "field 'mItemPackageBaohuoTvGoodsMessage'");
		target.mItemPackageBaohuoTvGoodsMessage = finder.castView(view, R.id.item_package_baohuo_tv_goods_message, "field 'mItemPackageBaohuoTvGoodsMessage'");
		view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_goods_have_report, "field 'mItemPackageBaohuoTvGoodsHaveReport'");
		target.mItemPackageBaohuoTvGoodsHaveReport = finder.castView(view, R.id.item_package_baohuo_tv_goods_have_report, "field 'mItemPackageBaohuoTvGoodsHaveReport'");
		view = finder.findRequiredView(source, R.id.item_package_baohuo_ll_report, "field 'mItemPackageBaohuoLlReport'");
		target.mItemPackageBaohuoLlReport = finder.castView(view, R.id.item_package_baohuo_ll_report, "field 'mItemPackageBaohuoLlReport'");
		view = finder.findRequiredView(source, R.id.item_package_baohuo_jian, "field 'mItemPackageBaohuoJian'");
		target.mItemPackageBaohuoJian = finder.castView(view, R.id.item_package_baohuo_jian, "field 'mItemPackageBaohuoJian'");
		view = finder.findRequiredView(source, R.id.item_package_baohuo_edittext, "field 'mItemPackageBaohuoEdittext'");
		target.mItemPackageBaohuoEdittext = finder.castView(view, R.id.item_package_baohuo_edittext, "field 'mItemPackageBaohuoEdittext'");
		view = finder.findRequiredView(source, R.id.item_package_baohuo_jia, "field 'mItemPackageBaohuoJia'");
		target.mItemPackageBaohuoJia = finder.castView(view, R.id.item_package_baohuo_jia, "field 'mItemPackageBaohuoJia'");
		view = finder.findRequiredView(source, R.id.item_package_baohuo_btn_report, "field 'mItemPackageBaohuoBtnReport'");
		target.mItemPackageBaohuoBtnReport = finder.castView(view, R.id.item_package_baohuo_btn_report, "field 'mItemPackageBaohuoBtnReport'");
		// The id item_ll_package_baohuo is bound to the field mItemIIPackage. In submit mode the
		// adapter sets the click that opens the package detail screen on this view.
		view = finder.findRequiredView(source, R.id.item_ll_package_baohuo, "field 'mItemIIPackage'");
		target.mItemIIPackage = finder.castView(view, R.id.item_ll_package_baohuo, "field 'mItemIIPackage'");
		// The id literally named LinearLayout is the container that the adapter shows or hides
		// according to mIsSubmitGoods.
		view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
		target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
	}

	/**
	 * The order of the assignments does not matter. Each field bound above is set back to null, so
	 * after this call any use of the holder's views throws a NullPointerException.
	 */
	@Override
	public void unbind(T target) {
		target.mItemPackageBaohuoImageGoods = null;
		target.mItemPackageBaohuoTvGoodsname = null;
		target.mItemPackageBaohuoTvGoodsnumber = null;
		target.mItemPackageBaohuoTvGoodssumNumber = null;
		target.mItemPackageBaohuoTvGoodsprice = null;
		target.mItemPackageBaohuoTvGoodsration = null;
		target.mItemPackageBaohuoTvGoodspreferentialPrice = null;
		target.mItemPackageBaohuoTvGoodsstock = null;
		target.mItemPackageBaohuoTvGoodsOvertiem = null;
		target.mItemPackageBaohuoTvGoodsArrivetime = null;
		target.mItemPackageBaohuoTvGoodsMessage = null;
		target.mItemPackageBaohuoTvGoodsHaveReport = null;
		target.mItemPackageBaohuoLlReport = null;
		target.mItemPackageBaohuoJian = null;
		target.mItemPackageBaohuoEdittext = null;
		target.mItemPackageBaohuoJia = null;
		target.mItemPackageBaohuoBtnReport = null;
		target.mItemIIPackage = null;
		target.mLinearLayout = null;
	}

}
