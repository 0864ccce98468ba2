/*
 * A bound service that owns one PLMediaPlayerManager and, while bound, polls whether the client
 * app's process is in the foreground, pushing the result into the manager. Clients bind with the
 * LiveShowManager action and get a binder that exposes the manager and sets the package name to
 * watch. Unbinding ends the polling loop.
 */
package com.dalrovex.pldroidplayer;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

public class PLMediaPlayerService extends Service {
    PLMediaPlayerManager plMediaPlayerManager;
    private String userPackageName;

    /**
     * Volatile so that the polling thread sees the false written by onUnbind and leaves its loop.
     */
    private volatile boolean bind;



    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Any other action throws instead of binding.
        if(!"LiveShowManager".equals(intent.getAction())) {
            throw new IllegalArgumentException("action wrong");
        }
        // A single manager is kept across binds and built from the application context.
        if(plMediaPlayerManager == null) {
            plMediaPlayerManager  = new PLMediaPlayerManager(getApplicationContext());
        }
        bind = true;
        // Each bind starts a polling thread. It checks every 200 ms while background play is
        // allowed, and otherwise checks the flag again every 2000 ms.
        new Thread(){
            @Override
            public void run() {
                super.run();
                while (bind){
                    if(plMediaPlayerManager.isBackgroundPlayAllowed())
                    {
                        boolean onForeground = isAppOnForeground();
                        plMediaPlayerManager.setForeground(onForeground);
                        SystemClock.sleep(200);
                    }else{
                        SystemClock.sleep(2000);
                    }

                }

            }
        }.start();

        return new PLMediaPlayerBinder();
    }


    // 应用程序是否处于前台
    public boolean isAppOnForeground() {
        // With no package name set the app counts as foreground; with no process list it counts as
        // background. Otherwise only a process named exactly after the package, at foreground
        // importance, counts.
        if(userPackageName == null  || userPackageName.trim().isEmpty()){
            return true;
        }

        // Returns a list of application processes that are running on the
        // device
        ActivityManager activityManager = (ActivityManager)getApplicationContext().getSystemService(
                ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if(appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(userPackageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean onUnbind(Intent intent) {
        boolean unbind =  super.onUnbind(intent);
        // Polling stops once every client has unbound.
        bind = false;
        return unbind;
    }

    public class PLMediaPlayerBinder extends Binder {



        public PLMediaPlayerManager getPLMediaPlayerManager(){
            return plMediaPlayerManager;
        }

        /**
         * Until this is called, isAppOnForeground reports true.
         */
        public void setPackageName(@NonNull String packageName){
            userPackageName = packageName;
        }

    }
}
