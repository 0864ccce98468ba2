/*
 * Holds two nested builders that both collect a context and a listener and build a
 * PermissionRequester from them. They differ only in the name of the listener setter. Nothing is
 * checked at build time, and a requester built without a listener drops its results.
 */
package com.sylarix.androidframe.permission;

import android.content.Context;

import com.sylarix.androidframe.permission.base.OnPermissionListener;

/**
 * 描述：权限请求的构建入口, each builder giving a {@link PermissionRequester}
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static class Builder {
        private Context context;
        private OnPermissionListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(OnPermissionListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call makes a fresh requester. Later setter calls on the builder do not reach
         * requesters already built.
         */
        public PermissionRequester build() {
            return new PermissionRequester(context).setListener(listener);
        }
    }

    public static class PermissionBuilder {
        private Context context;
        private OnPermissionListener listener;

        public PermissionBuilder(Context context) {
            this.context = context;
        }

        public PermissionBuilder listener(OnPermissionListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Behaves like Builder.build: a new requester with the stored context and listener.
         */
        public PermissionRequester build() {
            return new PermissionRequester(context).setListener(listener);
        }
    }
}
