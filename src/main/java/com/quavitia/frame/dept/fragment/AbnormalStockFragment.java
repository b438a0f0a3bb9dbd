/*
 * Lists a store's stock exceptions 20 rows per page and lets the user filter them by a category
 * from a side list, search by product code, check rows, edit their stock and submit the checked
 * rows. netWork loads a page into data, which the RecyclerView adapter shares. Each non-empty page
 * then triggers getStock, which fetches live inventory for that page's goods IDs and writes it
 * onto the matching rows. page, data, inventList, gidList and mSortCode are shared by
 * pull-to-refresh, search, a category tap, scrolling to the bottom and the refresh after a save.
 * When isLook is false, the fragment asks the server whether the user is experienced. If not, it
 * walks them through three bubble tips, with scrolling and the action controls disabled, and
 * reports the user once the last tip is closed.
 */
package com.quavitia.frame.dept.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.adapter.AbnormalLiftListViewAdapter;
import com.quavitia.frame.dept.adapter.AbnormalStockAdapter;
import com.quavitia.frame.dept.bean.AbnormalDetail;
import com.quavitia.frame.dept.bean.AbnormalDtl_DoSave;
import com.quavitia.frame.dept.bean.BatchQueryInvs;
import com.quavitia.frame.dept.bean.Change2OldBean;
import com.quavitia.frame.dept.bean.ClearBean;
import com.quavitia.frame.dept.bean.IfOldBean;
import com.quavitia.frame.dept.bean.IfOldBean2;
import com.quavitia.frame.dept.bean.RemainBean;
import com.quavitia.frame.dept.bean.SearchGoods;
import com.quavitia.frame.dept.bean.UpdateErrorDataBean;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.AddUserOpLogUtil;
import com.quavitia.frame.dept.utils.IOnBackPressed;
import com.quavitia.frame.dept.utils.SystemUtil;
import com.quavitia.frame.dept.widget.BubblePopupWindow;
import com.quavitia.frame.dept.widget.ProduceDialog;
import com.quavitia.frame.dept.widget.ReMainDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

/**
 * 异常处理：库存
 */
public class AbnormalStockFragment extends BaseFragment implements AbnormalStockAdapter.ImageListen, IOnBackPressed {
	/**
	 * These fields are filled by ButterKnife.bind in onCreateView and cleared by
	 * ButterKnife.unbind in onDestroyView, so they are null outside that span.
	 */
	@Bind(R.id.iv_back)
	ImageView mIvBack;
	@Bind(R.id.edt_content)
	EditText mEdtContent;
	@Bind(R.id.rl)
	RelativeLayout mRl;
	@Bind(R.id.rlv)
	RecyclerView mRlv;
	@Bind(R.id.checkbox)
	CheckBox mCheckbox;
	@Bind(R.id.tv_selectAll)
	TextView mTvSelectAll;
	@Bind(R.id.tv_reset)
	TextView mTvReset;
	@Bind(R.id.btn_save)
	Button mBtnSave;
	@Bind(R.id.rl_caozuo)
	RelativeLayout mRlCaozuo;
	@Bind(R.id.swip)
	SwipeRefreshLayout mSwip;
	@Bind(R.id.ListView)
	ListView mListView;
	@Bind(R.id.iv_tishi)
	ImageView ivTishi;
	@Bind(R.id.btn_search)
	Button mBtnSearch;
	@Bind(R.id.tv_nooperate)
	TextView nooperate;
	/**
	 * page is the 1-based page number sent with each list request. The scroll listener increments
	 * it, and a failed reply steps it back down, but never below 1.
	 */
	private int lastVisibleItem, page = 1;
	private AbnormalStockAdapter adapter;
	/**
	 * The adapter holds this same list object and the list is never reassigned, so clearing or
	 * filling it and then calling notifyDataSetChanged updates the RecyclerView.
	 */
	private List<AbnormalDetail.DataBean.RowsBean> data = new ArrayList<>();
	/**
	 * This is set from the first successful reply and read by the side-list click handler. A tap
	 * before any reply arrives finds it still null.
	 */
	private List<AbnormalDetail.DataBean.SortRowsBean> mSortRows;
	/**
	 * This field is replaced during the tutorial and when a ClearBean is received. The scroll
	 * listener reads the field on every event, so it always queries the manager currently
	 * attached.
	 */
	LinearLayoutManager manager;
	private AbnormalLiftListViewAdapter mLiftListViewAdapter;
	private SubscriberOnNextListener<AbnormalDetail> mSubscriberOnNextListener;
	/**
	 * This list accumulates inventory rows across pages until a reset clears it, so every getStock
	 * reply is matched against all inventory fetched so far.
	 */
	private List<BatchQueryInvs.DataBean.RowsBean> inventList = new ArrayList<>();//库存列表
	/**
	 * After each reply this holds only the goods IDs of the page just received.
	 */
	private List<String> gidList = new ArrayList<>();
	/**
	 * This value is sent as SortCode on every list request. It starts as an empty string and
	 * changes only when a category row is tapped.
	 */
	private String mSortCode = "";
	/**
	 * When isLook is true the action bar is hidden and the three bubble windows are never created,
	 * which is why every dismiss of them is guarded by !isLook.
	 */
	private boolean isLook;
	private BubblePopupWindow leftTopWindow;
	private BubblePopupWindow leftBottomWindow;
	private BubblePopupWindow rightBottomWindow;
	LayoutInflater inflater;
	private SubscriberOnNextListener<IfOldBean> mSubscriberOnNextListener1;

	/**
	 * isLook is passed through the arguments Bundle, so onCreate can read it back after the
	 * framework recreates the fragment.
	 */
	public static AbnormalStockFragment newInstance(boolean isLook) {
		Bundle args = new Bundle();
		args.putBoolean("isLook", isLook);
		AbnormalStockFragment fragment = new AbnormalStockFragment();
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This registration lets onEventMainThread receive ClearBean posts. onDestroyView removes
		// it.
		EventBus.getDefault().register(this);//加载EventBus
		if (getArguments() != null) {
			isLook = getArguments().getBoolean("isLook");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_abnormal_stock, container, false);
		AddUserOpLogUtil.addUserOpLog(getActivity(), "异常处理-库存");
		// bind must come before initView and initData, because both use the bound fields
		// immediately.
		ButterKnife.bind(this, view);
		// initView creates the adapters and the layout manager that initData's first request and
		// its reply handler use.
		initView();
		initData();
		return view;
	}

	/**
	 * 加载数据
	 */
	private void initData() {
		// Pull-to-refresh starts again from page 1 and keeps the current search text. data itself
		// is cleared when the page-1 reply arrives.
		mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				page = 1;
				inventList.clear();
				gidList.clear();
				netWork(mEdtContent.getText().toString().trim());
			}
		});
		// Tapping a category moves the highlight to that row only, clears the search term and
		// clears data at once, so the old rows vanish before the reply arrives.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				for (AbnormalDetail.DataBean.SortRowsBean rowsBean : mSortRows) {
					rowsBean.setClick(false);
				}
				AbnormalDetail.DataBean.SortRowsBean bean = mSortRows.get(position);
				bean.setClick(true);
				mLiftListViewAdapter.notifyDataSetChanged();
				mSortCode = bean.getSortCode();
				page = 1;
				inventList.clear();
				gidList.clear();
				data.clear();
				netWork("");
			}
		});
		//网络请求
		netWork("");
	}

	/**
	 * A new reply listener is built on every call and captures no arguments, so the reply handler
	 * reads page at the time the reply arrives rather than at the time of the request.
	 */
	private void netWork(String productCode) {
		mSubscriberOnNextListener = new SubscriberOnNextListener<AbnormalDetail>() {
			@Override
			public void onNext(AbnormalDetail abnormalDetail) {
				mSwip.setRefreshing(false);
				if (!abnormalDetail.isIsError()) {
					// A page-1 reply replaces the rows, while any later page is appended after the
					// rows already loaded.
					if (page == 1) {
						data.clear();
					}
					// The sort rows are taken once per list view, so later replies keep the tapped row highlighted.
					if (mLiftListViewAdapter.getCount() == 0) {
						mSortRows = abnormalDetail.getData().getSortRows();
						mLiftListViewAdapter.setData(mSortRows);
					}
					List<AbnormalDetail.DataBean.RowsBean> been = abnormalDetail.getData().getRows();
					for (int i = 0; i < been.size(); i++) {
						// Status 1 rows start with both the editable stock and the reset value
						// (oldstock) set to NEWINV, and status 0 rows start blank. Rows with any
						// other status keep whatever values they came with.
						if (been.get(i).getStatus() == 1) {
							been.get(i).setStock(been.get(i).getNEWINV());
							been.get(i).setOldstock(been.get(i).getNEWINV());
						} else if (been.get(i).getStatus() == 0) {
							been.get(i).setStock("");
							been.get(i).setOldstock("");
						}
					}
					data.addAll(been);
					// An empty page sends no inventory request. gidList is rebuilt so that
					// getStock asks only about this page's goods.
					if (been.size() != 0) {
						gidList.clear();
						for (int i = 0; i < been.size(); i++) {//获取商品的集合
							gidList.add(been.get(i).getGDGID() + "");
						}
						getStock(gidList);
					}
					adapter.notifyDataSetChanged();
					// Html.fromHtml renders the font colours, so the label shows the count of
					// handled exceptions in a different colour from the text around it.
					String message = "<html><font color=\"#666666\">已处理:</font><font color=\"#04a7e3\">" + abnormalDetail.getData().getHadExceptionTotal() + "</font><font color=\"#666666\">条</font></html>";
					nooperate.setText(Html.fromHtml(message));
				} else {
					// This undoes the scroll listener's page++, so the next scroll to the bottom
					// asks for the same page again. For example, if page went from 2 to 3 and the
					// request failed, page returns to 2.
					if (page > 1) {
						page--;
					}
					Toast.makeText(getContext(), abnormalDetail.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onError(String code, String message) {
				mSwip.setRefreshing(false);
				if (page > 1) {
					page--;
				}
				Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
			}
		};
		// The request parameters are JSON embedded as an escaped string value inside an outer JSON
		// object, which is why the inner quotes are escaped twice.
		retrofitUtil.getHttpBean(new ProgressSubscriber<>(mSubscriberOnNextListener, getContext(), true)
				, "StoreBusiness.Service.AbnormalDtl_ByStore"
				, " {\"\":\" {\\\"SortName\\\": \\\"SortOrder\\\",\\\"SortOrder\\\": \\\"ASC\\\",\\\"Page\\\": " + page + ",\\\"PageSize\\\": 20,\\\"VisitID\\\": \\\"" + mVisitID + "\\\",\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"CLS\\\": \\\"库存\\\",\\\"SortCode\\\": \\\"" + mSortCode + "\\\",\\\"ProductCode\\\": \\\"" + productCode + "\\\"}\"}"
				, AbnormalDetail.class);
	}

	/**
	 * 控件初始化
	 */
	private void initView() {
		if (isLook) {
			mRlCaozuo.setVisibility(View.GONE);
		} else {
			mRlCaozuo.setVisibility(View.VISIBLE);
		}
		manager = new LinearLayoutManager(getContext());
		mRlv.setLayoutManager(manager);
		// The adapter is given the shared data list, and this fragment as its ImageListen, so that
		// taps on an image call ImageDetail.
		adapter = new AbnormalStockAdapter(getContext(), data, this, isLook);
		mRlv.setAdapter(adapter);
		mLiftListViewAdapter = new AbnormalLiftListViewAdapter(getActivity());
		mListView.setAdapter(mLiftListViewAdapter);
		// This listener also fires when setChecked changes the state in code, so the select-all
		// text and the reset dialog run through this loop as well.
		mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if (b) {
					for (int i = 0; i < data.size(); i++) {
						data.get(i).setIscheck(true);
					}
				} else {
					for (int i = 0; i < data.size(); i++) {
						data.get(i).setIscheck(false);
					}
				}
				adapter.notifyDataSetChanged();
			}
		});
		initRefresh();
		//气泡提示
		if (!isLook) {
			leftTopWindow = new BubblePopupWindow(getActivity());
			leftBottomWindow = new BubblePopupWindow(getActivity());
			rightBottomWindow = new BubblePopupWindow(getActivity());
			inflater = LayoutInflater.from(getActivity());
			//查询线下上是否是老手
			ifOldPerson();


		}
	}

	/**
	 * 滑动监听，不停地取，自动上拉刷新
	 */
	private void initRefresh() {
		mRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// 判断是否滚动到底部
				lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
				int visibleItemCount = manager.getChildCount();
				// visibleItemCount > 0 stops loading on an empty list. There,
				// findLastCompletelyVisibleItemPosition returns -1 and -1 + 1 would equal an item
				// count of 0. For example, with 20 rows the condition holds when position 19 is
				// fully visible and scrolling has stopped, and page 2 is requested.
				if (visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount()) {
					page++;
					netWork(mEdtContent.getText().toString().trim());
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});
	}


	/**
	 * The adapter calls this with a row position. The row's CODE is looked up, and the dialog
	 * shows the first product returned together with the INV that getStock stored on that row.
	 */
	@Override
	public void ImageDetail(final int position) {
		retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<SearchGoods>() {
					@Override
					public void onNext(SearchGoods searchGoods) {
						if (!searchGoods.isIsError()) {
							ProduceDialog dialog = new ProduceDialog(getContext(), searchGoods.getData().get(0), data.get(position).getINV());
							dialog.show();
						} else {
							Toast.makeText(getContext(), searchGoods.getMessage(), Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onError(String code, String message) {
						Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
					}
				}, getContext(), true)
				, "HDStoreApp.Service.GetProductByCode"
				, "{\"jsonRequest\":\"{\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"ShopGID\\\":\\\"" + mShopGID + "\\\",\\\"ProductCode\\\":\\\"" + data.get(position).getCODE() + "\\\"}\"}"
				, SearchGoods.class);
	}

	/**
	 * The actual click wiring is done by the ViewBinder, which sends all seven listed views here,
	 * and the switch tells them apart by id.
	 */
	@OnClick({R.id.iv_back, R.id.tv_selectAll, R.id.tv_reset, R.id.btn_save, R.id.btn_search, R.id.iv_tishi, R.id.rl_caozuo})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				if (!isLook) {
					leftTopWindow.dismiss();
					leftBottomWindow.dismiss();
					rightBottomWindow.dismiss();
				}
				// UpdateErrorDataBean(1) is posted before the back stack is popped, so that
				// subscribers are told about the stock data as this screen closes.
				EventBus.getDefault().post(new UpdateErrorDataBean(1));//异常处理库存数据

				getFragmentManager().popBackStack();
				break;
			case R.id.tv_selectAll:
				// This inverts the current checkbox state. The setChecked call also fires the
				// checkbox listener, which repeats the same loop.
				if (mCheckbox.isChecked()) {
					for (int i = 0; i < data.size(); i++) {
						data.get(i).setIscheck(false);
					}
					mCheckbox.setChecked(false);
				} else {
					for (int i = 0; i < data.size(); i++) {
						data.get(i).setIscheck(true);
					}
					mCheckbox.setChecked(true);
				}
				adapter.notifyDataSetChanged();
				break;
			// After confirmation, reset only changes local state: each row's stock goes back to
			// oldstock and its check and changed flags are cleared. No request is sent.
			case R.id.tv_reset:
				AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
						.setTitle("提示")
						.setMessage("是否提交本页所选商品的填写内容?")
						.setPositiveButton("确认", new DialogInterface.OnClickListener() {//添加"Yes"按钮
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								for (int m = 0; m < data.size(); m++) {
									data.get(m).setStock(data.get(m).getOldstock());
									data.get(m).setIscheck(false);
									data.get(m).setIschangestock(false);
								}
								adapter.notifyDataSetChanged();
								if (mCheckbox.isChecked())
									mCheckbox.setChecked(false);
							}
						})
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {

							}
						}).setCancelable(false);
				final AlertDialog dialog = builder.create();
				dialog.show();
				break;
			case R.id.btn_save://保存
				AlertDialog.Builder save = new AlertDialog.Builder(getContext())
						.setTitle("提示")
						.setMessage("是否提交本次填写内容?")
						.setPositiveButton("确认", new DialogInterface.OnClickListener() {//添加"Yes"按钮
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								final StringBuilder stringBuilder = new StringBuilder();
								// Only checked rows with non-empty stock are sent. Each entry ends
								// with a comma: two rows give "{..},{..},". The substring below drops the
								// final comma before the list is wrapped in brackets.
								for (int j = 0; j < data.size(); j++) {
									AbnormalDetail.DataBean.RowsBean rowsBean = data.get(j);
									if (rowsBean.getIscheck()) {
										if (rowsBean.getStock() != null && rowsBean.getStock().length() > 0) {
											stringBuilder.append("{\\\"ID\\\":\\\"" + rowsBean.getID() + "\\\",\\\"CODE\\\":\\\"" + rowsBean.getCODE() + "\\\",\\\"INV\\\":\\\"" + rowsBean.getStock() + "\\\"},");
										}
									}
								}
								// If no checked row has stock text, the builder stays empty and
								// only a prompt toast is shown.
								if (!"".equals(stringBuilder.toString())) {
									String detail = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
									retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<AbnormalDtl_DoSave>() {
										@Override
										public void onNext(AbnormalDtl_DoSave abnormalDtl_doSave) {
											if (!abnormalDtl_doSave.isIsError()) {
												Toast.makeText(getContext(), "库存调整成功！", Toast.LENGTH_SHORT).show();
												// On success, getFresh reloads page 1. The string
												// "abnormalDataChange" is posted on EventBus for
												// other subscribers.
												getFresh();
												for (int i = 0; i < data.size(); i++) {
													if (data.get(i).getIscheck()) {
														if (data.get(i).getStock() != null && data.get(i).getStock().length() > 0) {
															data.get(i).setIschangestock(true);
														}
													}
												}
												adapter.notifyDataSetChanged();
												EventBus.getDefault().post("abnormalDataChange");
											} else {
												Toast.makeText(getContext(), abnormalDtl_doSave.getMessage(), Toast.LENGTH_SHORT).show();
											}
										}

										@Override
										public void onError(String code, String message) {
											Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
										}
									}, getContext(), true)
											, "StoreBusiness.Service.AbnormalDtl_DoSave"
											, "{\"\":\"{\\\"VisitID\\\":\\\"" + mVisitID + "\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"UserID\\\":\\\"" + mUserID + "\\\",\\\"UserIP\\\":\\\"" + SystemUtil.getIPAddress(getContext()) + "\\\",\\\"CLS\\\":\\\"" + "库存" + "\\\",\\\"GoodList\\\":[" + detail + "]}\n" + "\"}"
											, AbnormalDtl_DoSave.class);
								} else {
									Toast.makeText(getContext(), "请勾选需要保存的数据并且数据不能为空！", Toast.LENGTH_SHORT).show();
								}

							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {

							}
						}).setCancelable(false);
				AlertDialog alertdialog = save.create();
				alertdialog.show();
				break;
			case R.id.btn_search://搜索
				// Search resets paging the same way as refresh. Unlike a category tap, it keeps
				// the current mSortCode.
				page = 1;
				inventList.clear();
				gidList.clear();
				netWork(mEdtContent.getText().toString().trim());
				break;
			case R.id.iv_tishi:
				// This shows the first reminder returned in a ReMainDialog. An empty list shows
				// nothing, and errors are dropped silently because onError is empty.
				retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<RemainBean>() {
							@Override
							public void onNext(RemainBean remainBean) {
								if (!remainBean.isIsError()) {
									if (remainBean.getData().size() != 0) {
										ReMainDialog dialog = new ReMainDialog(getContext(), remainBean.getData().get(0).getContext());
										dialog.show();
									}
								} else {
									Toast.makeText(getContext(), remainBean.getMessage(), Toast.LENGTH_SHORT).show();
								}

							}

							@Override
							public void onError(String code, String message) {

							}
						}, getContext(), true)
						, "StoreBusiness.Service.GetReminder"
						, " { \"CompanyCode\": \"" + mCompanyCode + "\", \"MenuNo\": \"D5E35474-9B48-467B-9171-2599C0FD6367\"}"
						, RemainBean.class);
				break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);//解绑定EventBus
		ButterKnife.unbind(this);
	}

	/**
	 * 得到库存
	 *
	 * @param gidList 商品的gid集合
	 */
	private void getStock(List<String> gidList) {
		//前端获取库存回调显示
		Subscriber<BatchQueryInvs> subscriberOnNextListener = new Subscriber<BatchQueryInvs>() {
			// A plain rx Subscriber is used here, with no progress wrapper, and both completion
			// and errors are ignored. A failed inventory lookup simply leaves INV unchanged.
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onNext(BatchQueryInvs inventoryBean) {
				if (!inventoryBean.isIsError()) {
					// Every row in data is matched against all inventory gathered so far by
					// comparing the row's GDGID, turned into a string, with gdgid. Rows from
					// earlier pages are therefore set again with the same values.
					inventList.addAll(inventoryBean.getData().getRows());
					//找到对应的GID封装库存信息
					for (int m = 0; m < data.size(); m++) {
						for (int j = 0; j < inventList.size(); j++) {
							if (String.valueOf(data.get(m).getGDGID()).equals(inventList.get(j).getGdgid())) {
								data.get(m).setINV(inventList.get(j).getQty());
							}
						}
					}
					adapter.notifyDataSetChanged();
				}
			}

		};
		String[] characters = gidList.toArray(new String[gidList.size()]);//集合转换成数组
		if (characters.length != 0) {
			// Arrays.toString produces an unquoted list, so goods IDs ["101","102"] are sent as
			// GoodList [101, 102].
			String tbBiz = " {\"" + "\"" + ":\"" + "{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"," + "\\\"GoodList\\\":" + Arrays.toString(characters) + "}" + "\"}";
			retrofitUtil.getHttpBean(subscriberOnNextListener, "HDStoreApp.Service.BatchQueryInvs", tbBiz, BatchQueryInvs.class);
		}
	}


	/**
	 * 第一个泡泡弹窗
	 */
	private void inflateBulle() {
		// The first tutorial step swaps in a layout manager that refuses vertical scrolling and
		// turns off the action controls. These stay off until step three or a ClearBean restores
		// them.
		manager = new LinearLayoutManager(getActivity()) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		mRlv.setLayoutManager(manager);
		mBtnSearch.setClickable(false);
		mCheckbox.setClickable(false);
		mBtnSave.setClickable(false);
		mTvSelectAll.setClickable(false);
		mTvReset.setClickable(false);
		// A Handler built with no arguments posts to the current thread's looper. After the 500 ms
		// delay the view may already be destroyed, so mEdtContent is checked for null first.
		new Handler().postDelayed(new Runnable(){
			public void run() {
		//execute the task
				if (mEdtContent == null) {
					return;
				}
				View bubbleView=inflater.inflate(R.layout.layout_popup_view,null);
				TextView tvContent = (TextView)bubbleView.findViewById(R.id.tvContent2);
				tvContent.setText("我知道了");
				tvContent.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The confirm text on each bubble starts the next step before dismissing
						// the current window, which chains the three tips in order.
						inflateBulle2();
						leftTopWindow.dismiss();
					}
				});

				leftTopWindow.setBubbleView(bubbleView);
				leftTopWindow.show(mEdtContent, Gravity.BOTTOM);
			}
		}, 500);
		// These flags are set straight away, before the delayed show runs, so the window is shown
		// already non-focusable.
		leftTopWindow.setFocusable(false);
		leftTopWindow.setOutsideTouchable(false);
	}

	/**
	 * 第二个泡泡弹窗
	 */
	private void inflateBulle2(){
		// The second tip appears 100 ms after the first is dismissed and is anchored above the
		// select-all text.
		new Handler().postDelayed(new Runnable(){
			public void run() {
		//execute the task
				View bubbleView=inflater.inflate(R.layout.layout_popup_view2,null);
				TextView tvContent = (TextView)bubbleView.findViewById(R.id.tvContent2);
				tvContent.setText("我知道了");
				tvContent.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						inflateBulle3();
						leftBottomWindow.dismiss();
					}
				});

				leftBottomWindow.setBubbleView(bubbleView);
				leftBottomWindow.show(mTvSelectAll, Gravity.TOP,500);
			}
		}, 100);
		leftBottomWindow.setFocusable(false);
		leftBottomWindow.setOutsideTouchable(false);

	}

	/**
	 * 第三个泡泡弹窗
	 */
	private void inflateBulle3(){
		// Only the third tip's confirm restores the scrolling manager and the controls, and then
		// reports the user to the server through change2OldPerson.
		new Handler().postDelayed(new Runnable(){
			public void run() {
				//execute the task
				View bubbleView=inflater.inflate(R.layout.layout_popup_view3,null);
				TextView tvContent = (TextView)bubbleView.findViewById(R.id.tvContent2);
				tvContent.setText("我知道了");
				tvContent.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						//可以滑动
						Log.d("testview", "onClick:>>>>>>>>>>>>>>>>> ");
						mRlv.setFocusable(true);
						// Replacing the field, and not only the RecyclerView's manager, keeps the
						// scroll listener reading the manager that is actually attached.
						manager = new LinearLayoutManager(getActivity()) {
							@Override
							public boolean canScrollVertically() {
								return true;
							}
						};

						mRlv.setLayoutManager(manager);
						mBtnSearch.setClickable(true);
						mCheckbox.setClickable(true);
						mBtnSave.setClickable(true);
						mTvSelectAll.setClickable(true);
						mTvReset.setClickable(true);

						//传给后台
						change2OldPerson();

						rightBottomWindow.dismiss();
					}
				});

				rightBottomWindow.setBubbleView(bubbleView);
				rightBottomWindow.show(mTvSelectAll, Gravity.TOP,720);
			}
		}, 100);
		rightBottomWindow.setFocusable(false);
		rightBottomWindow.setOutsideTouchable(false);
	}

	// 按返回键后的操作
	@Override
	public boolean onBackPressed() {
		if (!isLook) {
			leftTopWindow.dismiss();
			leftBottomWindow.dismiss();
			rightBottomWindow.dismiss();
		}
		EventBus.getDefault().post(new UpdateErrorDataBean(1));//异常处理库存数据
		return true;
	}


	/**
	 * 查询该员工在当前页面是否是老手
	 */
	private void ifOldPerson() {
		SubscriberOnNextListener<IfOldBean2> subscriberOnNextListener = new SubscriberOnNextListener<IfOldBean2>() {
			@Override
			public void onNext(IfOldBean2 bean) {
				if (bean == null) {
					throw new APIException("", "连接超时，请重试");
				}
				if (bean.isIsError()) {
					Toast.makeText(getContext(), "请求异常,稍后重试", Toast.LENGTH_SHORT).show();
				}
				if (bean.isData()) {
					Log.d("lcx", "onNext: oldperson");
				} else {
					Log.d("lcx", "onNext: newperson");
					if (mRlv != null) {
						inflateBulle();
					}
				}
			}

			@Override
			public void onError(String code, String message) {
				Log.d("lcx", "onError: " + message);
			}
		};
		String modelID = "1111";
		String tbBiz = "{\"modelID\": \"" + modelID + "\",\"userID\": \"" + mUserID + "\"}";
		Log.d("laoshou", "netWorkData: " + tbBiz);
		retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getContext(), false)
				, "StoreBusiness.Service.IsOldHand"
				, tbBiz
				, IfOldBean2.class);
	}

	/**
	 * 标记员工晋级
	 */
	private void change2OldPerson() {
		// This reports that the user has finished the tutorial. A data value of 1 is only logged,
		// and errors are only logged or toasted.
		SubscriberOnNextListener<Change2OldBean> subscriberOnNextListener = new SubscriberOnNextListener<Change2OldBean>() {
			@Override
			public void onNext(Change2OldBean bean) {
				if (bean == null) {
					throw new APIException("", "连接超时，请重试");
				}
				if (bean.isIsError()) {
					Toast.makeText(getContext(), "请求异常,稍后重试", Toast.LENGTH_SHORT).show();
				}
				if (bean.getData() == 1) {
					Log.d("lcx", "onNext: add old person successfully");
				}
			}

			@Override
			public void onError(String code, String message) {
				Log.d("lcx", "onError: " + message);
			}
		};
		String modelID = "1111";
		String tbBiz = "{\"modelID\": \"" + modelID + "\",\"userID\": \"" + mUserID + "\",\"companyCode\": \"" + mCompanyCode + "\"}";
		Log.d("laoshou", "netWorkData: " + tbBiz);
		retrofitUtil.getHttpBean(new ProgressSubscriber<>(subscriberOnNextListener, getContext(), false)
				, "StoreBusiness.Service.AddOldHand"
				, tbBiz
				, Change2OldBean.class);
	}

	/**
	 * 收到清除数据的事件，关闭气泡提示并恢复操作
	 */
	@Subscribe
	public void onEventMainThread(ClearBean bean) {
		if (bean != null) {
			if (bean.getClearId() == 1) {
				if (leftTopWindow != null && (leftTopWindow.isShowing() || leftBottomWindow.isShowing() || rightBottomWindow.isShowing())) {
					mRlv.setFocusable(true);
					manager = new LinearLayoutManager(getActivity()) {
						@Override
						public boolean canScrollVertically() {
							return true;
						}
					};

					mRlv.setLayoutManager(manager);
					mBtnSearch.setClickable(true);
					mCheckbox.setClickable(true);
					mBtnSave.setClickable(true);
					mTvSelectAll.setClickable(true);
					mTvReset.setClickable(true);

					leftTopWindow.dismiss();
					leftBottomWindow.dismiss();
					rightBottomWindow.dismiss();
				}
			}

		}
	}

	/**
	 * 刷新数据
	 */
	private void getFresh() {
		page = 1;
		inventList.clear();
		gidList.clear();
		netWork(mEdtContent.getText().toString().trim());
	}

}
