/*
 * Runs PermissionRequester against a real BaseActivity under Robolectric. Permissions are granted
 * through the shadow application, and requests are answered by passing the request the shadow
 * recorded back to onRequestPermissionsResult. The test checks that the listener hears success at
 * once for permissions already held, and hears the outcome only after the answer otherwise.
 */
package com.sylarix.androidframe.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.sylarix.androidframe.framework.BaseActivity;
import com.sylarix.androidframe.permission.base.OnPermissionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {

    /**
     * A minimal host activity; the AppCompat theme is set before super.onCreate so it is in place
     * when the base class sets up the activity.
     */
    public static class HostActivity extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected void initData(Bundle savedInstanceState) {
        }
    }

    /**
     * Each outcome is appended rather than stored, so a listener called twice, or called both
     * ways, shows up in the string.
     */
    static class Result implements OnPermissionListener {
        String outcome = "";

        @Override public void onPermissionSuccessful() { outcome += "granted;"; }
        @Override public void onPermissionFailure() { outcome += "denied;"; }
    }

    @Test
    public void grantedAtOnceOrAfterAskingSucceedsAndARefusalFails() {
        // setup() takes the activity through create, start and resume before it requests anything.
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // Already granted: reported without asking.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Result granted = new Result();
        // Two ways of building are checked: Builder(activity) here and new
        // PermissionRequester(activity) below, both ending in build().
        new PermissionRequester.Builder(activity).setListener(granted).build()
                .request(new String[][]{{Manifest.permission.CAMERA}});
        assertEquals("granted;", granted.outcome);

        // Not granted: asked from the activity, and the answer decides.
        Result refused = new Result();
        new PermissionRequester(activity).setListener(refused).build()
                .request(new String[][]{{Manifest.permission.CALL_PHONE}});
        // Robolectric records the request instead of showing a dialog; its request code and
        // permissions are passed back below to stand for the user's answer.
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // Nothing is reported while the answer is pending.
        assertEquals("", refused.outcome);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("denied;", refused.outcome);

        // A fresh activity, since the framework lets one request be pending at a time.
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        shadow = shadowOf(activity);
        Result allowed = new Result();
        // request is called here without build(). Only CALL_PHONE ends up in the request, as the
        // length check shows; CAMERA was granted to the application earlier in this test.
        new PermissionRequester(activity).setListener(allowed)
                .request(new String[]{Manifest.permission.CALL_PHONE}, new String[]{Manifest.permission.CAMERA});
        asked = shadow.getLastRequestedPermission();
        assertEquals(1, asked.requestedPermissions.length);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // A single granted answer for the one permission asked is enough for success.
        assertEquals("granted;", allowed.outcome);
    }
}
