/*
 * Fills a RecyclerView with stores for shop visits, one row per store, showing its name, address,
 * distance, visit counts and spot-check count, and turns button taps into check, sign-in or
 * web-page flows. Row rendering reads a permission JSON from SpUtils preferences. The tap handlers
 * write the chosen store's code, name, company and GID back into the same preferences before
 * opening the next screen, so later screens read the store from there. The host MainActivity
 * supplies the retrofit helper, fragment replacement and activity launching, while a SignListen
 * callback receives QR-code sign requests and taps on the visit date.
 */
package com.quavitia.frame.dept.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.MainActivity;
import com.quavitia.frame.dept.activity.ShopScanActivity;
import com.quavitia.frame.dept.activity.WebViewActivity;
import com.quavitia.frame.dept.bean.ShopVisit_Signin;
import com.quavitia.frame.dept.bean.ShopVisit_StoreList;
import com.quavitia.frame.dept.bean.SingleVisitEvent;
import com.quavitia.frame.dept.bean.VisitPermissionBean;
import com.quavitia.frame.dept.fragment.SingleShopVisitFragment;
import com.quavitia.frame.dept.internet.ProgressSubscriber;
import com.quavitia.frame.dept.internet.SubscriberOnNextListener;
import com.quavitia.frame.dept.utils.APIException;
import com.quavitia.frame.dept.utils.JsonUtil;
import com.quavitia.frame.dept.utils.SpUtils;
import com.quavitia.frame.dept.utils.SystemUtil;
import com.quavitia.frame.dept.utils.SystemUtils;
import com.quavitia.frame.dept.utils.ToastUtil;
import com.quavitia.frame.dept.widget.VisitDialog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopVisitAdapter extends RecyclerView.Adapter<ShopVisitAdapter.ViewHolder> {
    private MainActivity context;
    private List<ShopVisit_StoreList.DataBean.RowsBean> list;
    private VisitDialog dialog;
    private String shopCode;
    private String userId;
    private SignListen listen;
    /**
     * When true, the check button is hidden and the sign button opens a web page instead of the
     * visit or scan flow.
     */
    private boolean isCaitian;


    /**
     * Leaves listen, shopCode and userId null and isCaitian false.
     */
    public ShopVisitAdapter(MainActivity context, List<ShopVisit_StoreList.DataBean.RowsBean> list) {
        this.context = context;
        this.list = list;
    }
    public ShopVisitAdapter(MainActivity context, List<ShopVisit_StoreList.DataBean.RowsBean> list,String shopCode,SignListen listen,String userId,boolean isCaitian) {
        this.context = context;
        this.list = list;
        this.listen = listen;
        this.shopCode = shopCode;
        this.userId = userId;
        this.isCaitian = isCaitian;
    }
    /**
     * Only updates the flag, so rows already on screen keep their old button state until they are
     * bound again, for example after notifyDataSetChanged.
     */
    public void setData(boolean isCaitian){
        this.isCaitian = isCaitian;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_visit, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The permission JSON is stored under "VisitPermission". When it is empty, both buttons
        // keep whatever visibility the recycled holder already had. A parse failure throws
        // APIException "40002" carrying the raw string, so bad stored data makes binding fail
        // instead of falling back to defaults.
        String VisitPermission = SpUtils.getString(context, "VisitPermission", "");
        if (VisitPermission != null && VisitPermission.length() > 0) {
            VisitPermissionBean.DataBean visitPermissionBean;
            try {
                visitPermissionBean = JsonUtil.jsonToObject(VisitPermission, VisitPermissionBean.DataBean.class);
            } catch (Exception e) {
                throw new APIException("40002", "数据异常" + VisitPermission);
            }
            // A button is shown only when its permission value is exactly the string "true".
            // INVISIBLE keeps the button's layout space, so the row does not reflow.
            if (TextUtils.equals("true", visitPermissionBean.get签到巡店操作权限())) {
                holder.mBtnSign.setVisibility(View.VISIBLE);
            } else {
                holder.mBtnSign.setVisibility(View.INVISIBLE);
            }
            if (TextUtils.equals("true", visitPermissionBean.get经营情况外查看权限())) {
                holder.mBtnCheck.setVisibility(View.VISIBLE);
            } else {
                holder.mBtnCheck.setVisibility(View.INVISIBLE);
            }
        }
        // This runs after the permission block and always sets the check button, so the check
        // button's final visibility depends only on isCaitian.
        if (isCaitian){
            holder.mBtnCheck.setVisibility(View.INVISIBLE);
        }else {
            holder.mBtnCheck.setVisibility(View.VISIBLE);
        }
        ShopVisit_StoreList.DataBean.RowsBean rowsBean = list.get(position);
        String storepszt ;
        // The status is wrapped in brackets and put before the id. For example, status "A", id
        // "001" and name "X" display as "(A)001X"; a null or empty status gives "001X".
        if (rowsBean.getStorepszt() != null && !rowsBean.getStorepszt().isEmpty() )
            storepszt = "(" + rowsBean.getStorepszt() + ")";
        else
            storepszt = "";
        holder.mShopName.setText( storepszt +list.get(position).getStoreId() + list.get(position).getStoreName());
        holder.mShopAddress.setText("地址:" + list.get(position).getStoreAddress());
        holder.mTvDistance.setText("距离:" + (list.get(position).getMapDistance() == null ? "" : (list.get(position).getMapDistance())));
        holder.mTvVisitNum.setText("本月巡店:" + list.get(position).getOPCNT()+"次");
        holder.mTvOPDayCNT.setText("本日巡店:" + list.get(position).getOPDayCNT()+"次");
        // With a null date, only the label is shown and no history listener is attached.
        if (list.get(position).getLastUpdateDate() == null) {
            holder.mVisitDate.setText("最近巡店日期:");
        } else {
            holder.mVisitDate.setText("最近巡店日期:" + list.get(position).getLastUpdateDate().replace("T", " "));
            holder.mVisitDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads getAdapterPosition at tap time, unlike the button handlers below,
                    // which use the position captured when the row was bound.
                    if (listen != null){
                        listen.startPatrolShopHistoryRecord(holder.getAdapterPosition());
                    }

                }
            });
        }

        String spotCheckCount = rowsBean.getSpotCheckCount();
        // The spot-check row is hidden for a null, empty or "0" value. Any other string, such as
        // "3", is shown exactly as received.
        if (TextUtils.isEmpty(spotCheckCount) || TextUtils.equals("0", spotCheckCount)) {
            holder.mLlSpotCheckCount.setVisibility(View.GONE);
        } else {
            holder.mLlSpotCheckCount.setVisibility(View.VISIBLE);
            holder.mTvSpotCheckCount.setText(spotCheckCount);
        }

        // Sends a ShopVisit_Signin request with OPT "-1", the store id, userId and the device IP.
        // The JSON body is placed as a string value under an empty key, which is why its quotes
        // are escaped twice.
        holder.mBtnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<ShopVisit_Signin>() {
                    @Override
                    public void onNext(ShopVisit_Signin shopVisit_signin) {
                        // On success, the returned visit id is saved under "VisitID" together with
                        // the store fields. The app then replaces the current fragment with
                        // SingleShopVisitFragment, flagged true. When isError is set, only the
                        // server message is toasted.
                        if (!shopVisit_signin.isIsError()) {
                            String VisitID = shopVisit_signin.getData();
                            Log.i("VisitID","查看经营情况签到"+VisitID);
                            SpUtils.putString(context, "VisitID", VisitID);
                            SpUtils.putString(context, "StoreCode", list.get(position).getStoreId());

                            // The key here is the stored login_emp value itself, so each logged-in
                            // employee maps to the id of the last store they opened.
                            SpUtils.putString(context, (String) SpUtils.getString(context, "login_emp", ""), list.get(position).getStoreId());
                            SpUtils.putString(context, "StoreName", list.get(position).getStoreName());
                            SpUtils.putString(context, "ShopGID", String.valueOf(list.get(position).getGID()));
                            SpUtils.putString(context, "CompanyCode", list.get(position).getCompanyCode());
                            context.replaceFragment(SingleShopVisitFragment.newInstance(new SingleVisitEvent(list.get(position).getStoreName(),true)));
                        } else {
                            ToastUtil.showToast(context, shopVisit_signin.getMessage());
                        }
                    }

                    @Override
                    public void onError(String title, String msg) {
                        // A request failure shows only msg as a short toast; the title is ignored.
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                }, context, false), "StoreBusiness.Service.ShopVisit_Signin", " {\"\":\"{\\\"ShopCode\\\":\\\"" + list.get(position).getStoreId() + "\\\",\\\"OPT\\\":\\\"-1\\\",\\\"UserID\\\":\\\"" + userId + "\\\",\\\"UserIP\\\":\\\"" + SystemUtil.getIPAddress(context) + "\\\"}\"}", ShopVisit_Signin.class);
            }
        });

        holder.mBtnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In this mode, the store's preference fields are saved first, then a web page
                // opens with ShopCode and CompanyCode appended as query parameters, after
                // jump2CaiTian rewrites its host.
                if (isCaitian){
                    SpUtils.putString(context, "StoreCode", list.get(position).getStoreId());
                    SpUtils.putString(context, (String) SpUtils.getString(context, "login_emp", ""), list.get(position).getStoreId());
                    SpUtils.putString(context, "StoreName", list.get(position).getStoreName());
                    SpUtils.putString(context, "CompanyCode", list.get(position).getCompanyCode());
                    SpUtils.putString(context, "ShopGID", String.valueOf(list.get(position).getGID()));
                    jump2CaiTian("https://office.example/office/web.html#/web/caitianbreadlist?ShopCode=" + list.get(position).getStoreId() + "&CompanyCode=" + list.get(position).getCompanyCode());

                }else {
                    // The store's address and coordinates are saved under the scan keys for both
                    // the start and continue paths, before either one branches.
                    SpUtils.putString(context, "scanaddress", list.get(position).getStoreAddress());
                    SpUtils.putString(context, "scanlatitude", list.get(position).getMapLatitude());
                    SpUtils.putString(context, "scanlongitude", list.get(position).getMapLongitude());
                    // A null LASTID starts a new visit with opt 0; otherwise the existing visit
                    // continues with opt 1.
                    if (list.get(position).getLASTID() == null) {
                        //开始巡店
                        if (list.get(position).getIsQRCode() == 1) {
                            // Stores with IsQRCode equal to 1 hand off to the listener with the
                            // bound position. All others open ShopScanActivity after saving the
                            // store fields and passing address, name, distance and coordinates as
                            // extras.
                            listen.sign(position,0);
                        } else {
                            Intent intent = new Intent(context, ShopScanActivity.class);
                            SpUtils.putString(context, "StoreCode", list.get(position).getStoreId());
                            SpUtils.putString(context, (String) SpUtils.getString(context, "login_emp", ""), list.get(position).getStoreId());
                            SpUtils.putString(context, "StoreName", list.get(position).getStoreName());
                            SpUtils.putString(context, "CompanyCode", list.get(position).getCompanyCode());
                            SpUtils.putString(context, "ShopGID", String.valueOf(list.get(position).getGID()));
                            intent.putExtra("Address", list.get(position).getStoreAddress());
                            intent.putExtra("StoreName", list.get(position).getStoreName());
                            intent.putExtra("Distance", list.get(position).getDistance());
                            intent.putExtra("MapLatitude", list.get(position).getMapLatitude());
                            intent.putExtra("MapLongitude", list.get(position).getMapLongitude());
                            context.startActivity(intent);
                        }
                    } else {
                        // 继续巡店
                        if (list.get(position).getIsQRCode() == 1) {
                            listen.sign(position,1);
                        } else {
                            //二维码打开相机
                            Intent intent = new Intent(context, ShopScanActivity.class);
                            SpUtils.putString(context, "StoreCode", list.get(position).getStoreId());
                            SpUtils.putString(context, (String) SpUtils.getString(context, "login_emp", ""), list.get(position).getStoreId());
                            SpUtils.putString(context, "StoreName", list.get(position).getStoreName());
                            SpUtils.putString(context, "CompanyCode", list.get(position).getCompanyCode());
                            SpUtils.putString(context, "ShopGID", String.valueOf(list.get(position).getGID()));
                            // The OPT extra is added only on the continue path; the start path
                            // sends no OPT extra at all.
                            intent.putExtra("OPT", 1);
                            intent.putExtra("Address", list.get(position).getStoreAddress());
                            intent.putExtra("StoreName", list.get(position).getStoreName());
                            intent.putExtra("Distance", list.get(position).getDistance());
                            intent.putExtra("MapLatitude", list.get(position).getMapLatitude());
                            intent.putExtra("MapLongitude", list.get(position).getMapLongitude());
                            context.startActivity(intent);
                        }
                    }
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Opens outSideUrl in WebViewActivity. When a "baseUri" preference exists, the URL's domain
     * and port are first rewritten from it through SystemUtils.replaceDomainAndPort.
     */
    private void jump2CaiTian(String outSideUrl) {
        try {
            String url;
            url = outSideUrl;
            if (SpUtils.getString(context, "baseUri", "") != null && SpUtils.getString(context, "baseUri", "").length() > 0) {
                String serurl = SpUtils.getString(context, "baseUri", "");
                //截切看是否有子目录
                if (serurl.lastIndexOf("/") != -1 && serurl.lastIndexOf("/") > 7) {
                    serurl = serurl.substring(0, serurl.lastIndexOf("/"));
                }
                // Looks for a host ending in one of the listed suffixes, followed by a colon and
                // port digits; for example, it finds "host.com:8080".
                Pattern p = Pattern.compile("[^//]*?\\.(com|cn|net|org|biz|info|cc|tv)\\:(\\d+)");
                Matcher m = p.matcher(serurl);
                if (m.find()) {
                    String port = null;
                    String base = "";
                    if (serurl.indexOf(":") != -1) {
                        String[] split = serurl.split(":");
                        if (split[2] != null && split[2].length() > 0) {
                            port = split[2];
                        }
                        if (split[0] != null && split[0].length() > 0 && split[1] != null && split[1].length() > 0) {
                            base = split[0] + ":" + split[1];
                        }
                        if (base.length() > 0 && port != null && port.length() > 0) {
                            url = SystemUtils.replaceDomainAndPort(url, base, port);
                        }
                    }
                } else {
                    // When there is no host:port match, the whole trimmed baseUri is passed as the
                    // domain with a null port.
                    url = SystemUtils.replaceDomainAndPort(url, serurl, null);
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", url);
                context.startActivity(intent);
            } else {
                // Without a baseUri, the outside URL opens unchanged.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", url);
                context.startActivity(intent);
            }
            Log.d("lcxwebview", "jump2CaiTian: " + url);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated ViewBinder. Each field's type
     * must fit the class of the view with that id in item_shop_visit.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shopName)
        TextView mShopName;
        @Bind(R.id.shopAddress)
        TextView mShopAddress;
        @Bind(R.id.visitDate)
        TextView mVisitDate;
        @Bind(R.id.btn_check)
        Button mBtnCheck;
        @Bind(R.id.btn_sign)
        Button mBtnSign;
        @Bind(R.id.tv_distance)
        TextView mTvDistance;
        @Bind(R.id.tv_visit_num)
        TextView mTvVisitNum;
        @Bind(R.id.tv_OPDayCNT)
        TextView mTvOPDayCNT;
        @Bind(R.id.ll_SpotCheckCount)
        LinearLayout mLlSpotCheckCount;
        @Bind(R.id.tv_SpotCheckCount)
        TextView mTvSpotCheckCount;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * sign receives the bound position with opt 0 for a new visit or 1 for a continued one.
     * startPatrolShopHistoryRecord receives the adapter position read at tap time.
     */
    public interface SignListen{
        void sign(int position,int opt);
        void startPatrolShopHistoryRecord(int position);
    }


}
