/*
 * Runs two jobs from one screen: a two-page pager whose tab colours follow both the page and a
 * duty flag, and a location loop. onCreate binds the views, builds the pager, observes the duty
 * flag for this activity's lifecycle, and then either starts location or asks for permission. Each
 * fix goes through saveLocation, which stores it and hands it to reportLocation. onDestroy removes
 * the location listener.
 */
package com.dorlaria.driver.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.driver.BaseActivity;
import com.dorlaria.driver.R;
import com.dorlaria.driver.adapter.TabFragmentAdapter;
import com.dorlaria.driver.bean.CodeMsgBean;
import com.dorlaria.driver.fragment.ThreeFragment;
import com.dorlaria.driver.fragment.TwoFragment;
import com.dorlaria.driver.utils.Contans;
import com.dorlaria.driver.utils.Logger;
import com.dorlaria.driver.utils.MyUrl;
import com.dorlaria.driver.utils.OkgoUtils;
import com.dorlaria.driver.utils.SharedPreferenceUtil;
import com.dorlaria.driver.utils.ToastUtils;
import com.dorlaria.driver.utils.UtilBox;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Main screen: the home page (TwoFragment) and the profile page (ThreeFragment) in a pager with a
 * bottom bar of two tabs. It also follows the phone's location, stores it under
 * LOCATION_LONGITUDE / LOCATION_LATITUDE (the list screens send those) and reports it to the
 * server.
 */
public class MainActivity extends BaseActivity {
    /**
     * Matched in onRequestPermissionsResult to tell this permission request apart from others.
     */
    private static final int REQUEST_LOCATION = 1001;
    /** Minimum time (ms) and distance (m) between two location updates. */
    private static final long LOCATION_MIN_TIME = 5000;
    private static final float LOCATION_MIN_DISTANCE = 10;

    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;

    private TabFragmentAdapter mAdapter;
    /** Duty state last posted by TwoFragment; it decides the colour of the selected tab. */
    private boolean onDuty = true;
    /**
     * Set only once startLocation is past its permission check, so onDestroy removes updates only
     * when it is non-null.
     */
    private LocationManager locationManager;
    /**
     * True once at least one provider is registered, so any later startLocation call returns at
     * once.
     */
    private boolean listening = false;

    /**
     * One listener instance serves both providers, so a single removeUpdates call detaches GPS and
     * network together.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Each update, from either provider, is stored locally and also sent to the server.
            saveLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    public int setBaseView() {
        return R.layout.activity_main;
    }

    @Override
    public String setTitleText() {
        // Null hides the title bar; each page draws its own header.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
        // TwoFragment posts the duty state (true = on duty) whenever it changes.
        LiveEventBus.get("updateMainActivity", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean state) {
                // A null value counts as off duty.
                onDuty = state != null && state;
                // Recolours the current tab at once; otherwise the new colour would show only
                // after the next page change.
                selectTab(vpMain.getCurrentItem());
            }
        });
        checkLocationPermission();
    }

    private void initViews() {
        // Home is page 0 and profile is page 1; selectTab and onViewClicked rely on these
        // positions.
        mAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        mAdapter.addTab(new TwoFragment(), "首页", "1");
        mAdapter.addTab(new ThreeFragment(), "我的", "2");
        vpMain.setAdapter(mAdapter);
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // onPageSelected does not fire for the first page, so its tab is coloured by hand.
        selectTab(0);
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_home:
                // setCurrentItem fires onPageSelected only on a real change, so the direct
                // selectTab call covers a tap on the page already shown.
                vpMain.setCurrentItem(0);
                selectTab(0);
                break;
            case R.id.tv_tab_mine:
                vpMain.setCurrentItem(1);
                selectTab(1);
                break;
        }
    }

    /**
     * The selected tab is themeColor while on duty and color99 while off; the other is color99.
     */
    private void selectTab(int position) {
        // Example: when off duty, both colours resolve to color99, so the two tabs differ only in
        // their selected state.
        int selected = ContextCompat.getColor(mContext, onDuty ? R.color.themeColor : R.color.color99);
        int normal = ContextCompat.getColor(mContext, R.color.color99);
        tvTabHome.setSelected(position == 0);
        tvTabMine.setSelected(position == 1);
        tvTabHome.setTextColor(position == 0 ? selected : normal);
        tvTabMine.setTextColor(position == 1 ? selected : normal);
    }

    // ---- location ----

    private boolean hasLocationPermission() {
        // A grant of either fine or coarse location counts as permission here.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void checkLocationPermission() {
        if (hasLocationPermission()) {
            startLocation();
        } else {
            // Both permissions are asked for together; the answer arrives in
            // onRequestPermissionsResult under REQUEST_LOCATION.
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            // Rechecks the granted state instead of reading grantResults, so a coarse-only grant
            // also starts location.
            if (hasLocationPermission()) {
                startLocation();
            } else {
                ToastUtils.showToast("未获得定位权限");
            }
        }
    }

    /**
     * Listens to GPS and network where the phone has them, and uses the newest last known fix
     * at once.
     */
    private void startLocation() {
        if (listening || !hasLocationPermission()) {
            return;
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        try {
            // getAllProviders lists the providers the device knows, whether enabled or not; a
            // provider absent from it is skipped.
            List<String> providers = locationManager.getAllProviders();
            Location last = null;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (providers == null || !providers.contains(provider)) {
                    continue;
                }
                // Registered before the cached fix is read, so listening becomes true as soon as
                // one provider accepts.
                locationManager.requestLocationUpdates(provider, LOCATION_MIN_TIME, LOCATION_MIN_DISTANCE, locationListener);
                listening = true;
                Location known = locationManager.getLastKnownLocation(provider);
                // Keeps whichever cached fix has the later time: for example, GPS at time 1000 and
                // network at 3000 gives the network fix.
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
            // Without any cached fix, nothing is stored until the first live update.
            if (last != null) {
                saveLocation(last);
            }
        } catch (SecurityException e) {
            UtilBox.Log("location: " + e.getMessage());
        }
    }

    private void saveLocation(Location location) {
        if (location == null) {
            return;
        }
        // Stored as text from String.valueOf, for example 116.4 becomes "116.4", so readers must
        // parse the values back.
        String longitude = String.valueOf(location.getLongitude());
        String latitude = String.valueOf(location.getLatitude());
        SharedPreferenceUtil.SaveData(Contans.LOCATION_LONGITUDE, longitude);
        SharedPreferenceUtil.SaveData(Contans.LOCATION_LATITUDE, latitude);
        reportLocation(longitude, latitude);
    }

    /**
     * Sends the driver's position to the server; nothing is sent without a logged-in driver.
     */
    private void reportLocation(String longitude, String latitude) {
        // LOGIN_USERID is written by the login screen, so fixes taken before login are stored
        // locally but not reported.
        String driverId = SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID);
        if (TextUtils.isEmpty(driverId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("driverId", driverId);
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        // The logged copy drops the token; the request itself still carries it.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.mobileLocation, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("上报位置", response.body());
                CodeMsgBean bean = new Gson().fromJson(response.body(), CodeMsgBean.class);
                // LOGIN_CODE1 means success; LOGIN_CODE2 sends the driver back to log in; any
                // other code shows the server's message.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Stored by the server; nothing to show.
                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {
                    UtilBox.anewLogin(mContext);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A toast follows each failed report, and a report follows every location update.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removing by listener stops both provider registrations; the null check covers a run
        // where startLocation never obtained a LocationManager.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        // Reset so the flag matches the removed registrations.
        listening = false;
        super.onDestroy();
    }
}
