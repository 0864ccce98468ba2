/*
 * Lists the Android location permissions, fine and coarse, for callers to request together.
 */
package welrevio.amapcenter;

import android.Manifest;

/**
 * 定位需要的权限
 */
public class AmapPermissions {
    public static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
}
