/*
 * Base application whose onCreate runs core setup before the subclass hook onAppCreate. Setup
 * stores the static instance, creates the network object through instanceNpi, fills a static
 * DeviceInfo, and creates the preference helpers. In debug builds it also shows a toast and
 * installs the crash handler. The instance must be stored first, because BuildStatus.DEBUG() gets
 * its context from getInstance().
 */
package com.jalrevo.core.application;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.jalrevo.core.bean.DeviceInfo;
import com.jalrevo.core.constant.CorePreferences;
import com.jalrevo.core.crashreport.CrashHandler;
import com.jalrevo.core.npi.BaseHttpNpi;
import com.jalrevo.core.util.DeviceUtil;
import com.jalrevo.core.util.PackageUtil;
import com.jalrevo.core.util.SharedPreferencesUtil;
import com.jalrevo.core.util.UiUtils;

public abstract class BaseApplication<T extends BaseHttpNpi> extends Application {

    /**
     * Null until onCreate runs, so getInstance() must not be relied on earlier.
     */
    private static BaseApplication<?> app;

    public static BaseApplication<?> getInstance() {
        return app;
    }

    T npi;
    private static DeviceInfo deviceInfo;
    private SharedPreferencesUtil sharedPreferencesUtil;
    CorePreferences corePreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before onAppCreate, so subclasses can already use getNpi(), the preferences and the
        // device info.
        init();
        onAppCreate();
    }

    /**
     * 初始化执行
     */
    public abstract void onAppCreate();

    /**
     * 初始化内核
     */
    private void init() {
        // Must precede the BuildStatus.DEBUG() call below, which reads this static to get a
        // Context.
        app = this;
        npi = instanceNpi();
        instancedeviceInfo();
        sharedPreferencesUtil = new SharedPreferencesUtil(this);
        corePreferences = CorePreferences.getInstance(this);
        if(BuildStatus.DEBUG()){
            UiUtils.showToast(this, "Debuging !!!");
            CrashHandler.getInstance().init(getApplicationContext());
        }
    }

    /**
     * Called exactly once, during init; getNpi() returns this same object afterwards.
     */
    protected abstract T instanceNpi();

    public T getNpi() {
        return npi;
    }

    /**
     * 设备信息
     */
    @SuppressWarnings("deprecation")
    private DeviceInfo instancedeviceInfo() {
        // The static field is shared across instances; it records the default display's pixel
        // size, density and metrics, plus the device id and version.
        deviceInfo = new DeviceInfo();
        WindowManager wm = (WindowManager) this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        deviceInfo.setScreenHeight(dm.heightPixels);
        deviceInfo.setScreenWidth(dm.widthPixels);
        deviceInfo.setDisplayMetrics(dm);
        deviceInfo.setDensity(dm.density);
        deviceInfo.setDeviceid(DeviceUtil.getDeviceId(this));
        deviceInfo.setVersion(PackageUtil.getVersion(this));
        return deviceInfo;
    }

    public DeviceInfo getPhoneWindow() {
        // Rebuilds the device info on demand if the static field is still null.
        if (deviceInfo == null)
            instancedeviceInfo();
        return deviceInfo;
    }

    public SharedPreferencesUtil getSharedPreferencesUtil() {
        return sharedPreferencesUtil;
    }
}
