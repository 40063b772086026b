package com.dorlaria.driver.daohang;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dorlaria.driver.utils.ToastUtils;

/**
 * Hands the driving route to the phone's map app and closes at once. Extras (double): startLon,
 * startLat, endLon, endLat. The geo: Uri centres on the start and queries the end point.
 */
public class DrivingRouteSearchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = getIntent();
        double startLon = data.getDoubleExtra("startLon", 0);
        double startLat = data.getDoubleExtra("startLat", 0);
        double endLon = data.getDoubleExtra("endLon", 0);
        double endLat = data.getDoubleExtra("endLat", 0);

        Uri uri = Uri.parse("geo:" + startLat + "," + startLon + "?q=" + endLat + "," + endLon);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ToastUtils.showToast("未安装地图应用");
        }
        finish();
    }
}
