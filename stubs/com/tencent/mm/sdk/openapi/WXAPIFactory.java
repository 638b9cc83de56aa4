// Stand-in for the WeChat SDK (a sign-in, share and pay service, not rebuilt): makes the app's link to WeChat.
// Requests leave in an intent started for WeChat's package; WeChat's answers and requests arrive in an
// intent to the app's wxapi activities. Both carry the message as the Serializable extra EXTRA_MESSAGE.
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

import java.io.Serializable;

public class WXAPIFactory {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String EXTRA_MESSAGE = "wxapi_message";
    public static final String EXTRA_APP_ID = "wxapi_app_id";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new API(context, appId);
    }

    /**
     * The checkSignature argument is ignored in this stub, unlike the WeChat SDK, where true makes
     * the link verify WeChat's signing certificate.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new API(context, appId);
    }

    private static class API implements IWXAPI {
        private final Context context;
        private String appId;

        API(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean isWXAppSupportAPI() {
            // In this stub any installed WeChat counts as supporting the API, unlike the WeChat
            // SDK, which also checks the installed WeChat version.
            return isWXAppInstalled();
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Intent intent = new Intent().setPackage(WECHAT_PACKAGE)
                    .putExtra(EXTRA_APP_ID, appId).putExtra(EXTRA_MESSAGE, req);
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Serializable message = intent.getSerializableExtra(EXTRA_MESSAGE);
            if (message instanceof BaseResp) {
                handler.onResp((BaseResp) message);
            } else if (message instanceof BaseReq) {
                handler.onReq((BaseReq) message);
            } else {
                return false;
            }
            return true;
        }
    }
}
