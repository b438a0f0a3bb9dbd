/*
 * Two steps that must run in order: choosePrinter saves the address of a bonded device, and print
 * later reads that address, builds the text and sends it over an RFCOMM socket on a new thread.
 * The saved preference is the only state the two share. print never opens the chooser, so with
 * nothing saved the connection fails and the failure toast is shown.
 */
package com.quavitia.frame.dept.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;

import com.quavitia.frame.dept.utils.SpUtils;
import com.quavitia.frame.dept.utils.ToastUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 蓝牙小票打印：在已配对的设备里选打印机（地址存在 SpUtils "blueconnect"），
 * 再把 PrintModeUtil 排好的配送单文字经蓝牙串口（SPP）写给它，GBK 编码。
 */
public class BluetoothPrinter {

    /** 蓝牙串口服务 */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /** 申请蓝牙连接权限的请求码 */
    public static final int REQUEST_BLUETOOTH_CONNECT = 13;

    /**
     * 列出已配对的设备，选中的作为打印机
     */
    public static void choosePrinter(final Activity activity) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            ToastUtil.showToast(activity, "本机不支持蓝牙");
            return;
        }
        // Checked before any device query, since from Android 12 on, listing bonded devices and
        // reading their names need this permission; after requesting it the method returns, and it
        // must be called again once the permission is granted.
        if (!hasConnectPermission(activity)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_BLUETOOTH_CONNECT);
            return;
        }
        if (!adapter.isEnabled()) {
            ToastUtil.showToast(activity, "请先打开蓝牙");
            return;
        }
        // Copied into a list so the dialog's index which points at the same device whose label was
        // built at position i.
        final List<BluetoothDevice> devices = new ArrayList<>(adapter.getBondedDevices());
        if (devices.isEmpty()) {
            ToastUtil.showToast(activity, "没有已配对的蓝牙设备，请先在系统设置里配对打印机");
            return;
        }
        String[] names = new String[devices.size()];
        for (int i = 0; i < devices.size(); i++) {
            BluetoothDevice device = devices.get(i);
            // A device with no name gets a label of two spaces followed by its address, instead of
            // the text null.
            names[i] = (device.getName() == null ? "" : device.getName()) + "  " + device.getAddress();
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择蓝牙打印机")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SpUtils.putString(activity, "blueconnect", devices.get(which).getAddress());
                        ToastUtil.showToast(activity, "打印机已选好，请再点打印");
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 打印一张配送单（在后台线程连接和写入，结果用 Toast 提示）
     */
    public static void print(final Context context, BluePrintBean bean) {
        final String address = SpUtils.getString(context, "blueconnect", "");
        final String text = bean.getDateJson() == null ? "" : PrintModeUtil.getPrintString(bean.getStoreCode(),
                bean.getOrderCode(), bean.getOrderTime(), bean.getDisSumPrice(), bean.getDisSumValue(),
                bean.getReturnSumPrice(), bean.getReturnSumValue(), bean.getDateJson());
        // A null item list and a formatted text of length zero both stop here, before any thread
        // or socket is created.
        if (text.isEmpty()) {
            ToastUtil.showToast(context, "没有要打印的商品");
            return;
        }
        // The application context is kept so the worker thread holds no reference to an activity
        // that may close before it finishes.
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result;
                BluetoothSocket socket = null;
                try {
                    // An unset address, the default "", makes getRemoteDevice throw
                    // IllegalArgumentException, and a missing adapter causes a
                    // NullPointerException; both are RuntimeExceptions and are caught below.
                    BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
                    socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    // connect() blocks until the link is up or fails, which is why this work runs
                    // off the main thread.
                    socket.connect();
                    OutputStream out = socket.getOutputStream();
                    // A missing GBK charset would throw UnsupportedEncodingException, an
                    // IOException, and end in the same failure message.
                    out.write(text.getBytes("GBK"));
                    out.flush();
                    result = "打印完成";
                } catch (IOException | RuntimeException e) {
                    // 地址无效、没有权限、打印机未开都到这里
                    result = "打印失败，请检查打印机是否开启";
                } finally {
                    // Closed on success and on failure alike; an error while closing is dropped
                    // because the result is already decided.
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                final String message = result;
                // The toast is posted to the main looper because this worker thread has no looper
                // of its own.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(appContext, message);
                    }
                });
            }
        }).start();
    }

    private static boolean hasConnectPermission(Context context) {
        // Below Android 12 there is no runtime BLUETOOTH_CONNECT permission, so older versions
        // always pass this check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }
}
