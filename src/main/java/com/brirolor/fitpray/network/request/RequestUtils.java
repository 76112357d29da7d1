/*
 * Every request method except download builds its parameters from a shared public or OTA query
 * map, adds its own fields, then adds "sign" last, so the signature is computed over every field
 * put before it. Two methods return the Observable for the caller to subscribe to. getUserInfo
 * hands the result to caller callbacks. Most of the other senders ignore the response, while
 * getDeviceIdImg and getFirmwareConfig write results into SharedPreferences or AppConfig and post
 * EventBus strings. download streams a response body to a file and reports progress, finish and
 * failure through a DownloadListener.
 */
package com.brirolor.fitpray.network.request;

import android.os.Build;
import android.text.TextUtils;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.MyApp;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.bean.IdPicBean;
import com.brirolor.fitpray.network.bean.UUIDLoginBean;
import com.brirolor.fitpray.network.bean.UserInfoEncodeBean;
import com.brirolor.fitpray.network.bean.VerifyCodeBean;
import com.brirolor.fitpray.network.request.listener.DownloadListener;
import com.brirolor.fitpray.network.response.Response;
import com.brirolor.fitpray.network.schedulers.SchedulerProvider;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.JsonUtils;
import com.brirolor.fitpray.utils.SignUtils;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.AppUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class RequestUtils {


    public static Observable<Response<UUIDLoginBean>> getUUIDLoginRequest(){
        Map<String, String> map = Constants.getPubQueryMap();
        // Unlike most calls here, getSign gets false as its second argument.
        map.put("sign", SignUtils.getSign(map,false));
        // Nothing is sent until the caller subscribes to the returned Observable.
        return NetWorkManager.getRequest().postUUIDLogin(map);
    }

    public static Observable<Response<VerifyCodeBean>> getVerifyCodeRequest(String email,int isRegister) {
        Map<String, String> map = Constants.getPubQueryMap();
        // isRegister is sent unchanged as the "type" field, so 1 becomes "1".
        map.put("type",String.valueOf(isRegister));
        map.put("email",email);
        map.put("sign", SignUtils.getSign(map,false));
        return NetWorkManager.getRequest().getMailCode(map);
    }

    public static void postDialDown(String dialId) {
        Map<String, String> map = Constants.getPubQueryMap();
        map.put("dial_id",dialId);
        map.put("sign", SignUtils.getSign(map,true));
        // The call runs on a fresh thread with empty handlers, so the result and any error are
        // dropped, and the returned Disposable is not kept.
        NetWorkManager.getRequest().postDialDown(map)
                .subscribeOn(Schedulers.newThread())
                .subscribe(resultBean -> {

                },throwable -> {

                });
    }

    public static void postCustomDialDown(String dialId) {
        Map<String, String> map = Constants.getPubQueryMap();
        map.put("dial_id",dialId);
        map.put("sign", SignUtils.getSign(map,true));
        NetWorkManager.getRequest().postCustomDialDown(map)
                .subscribeOn(Schedulers.newThread())
                .subscribe(resultBean -> {

                },throwable -> {

                });
    }

    public static void postAppLog(String jsonLog) {
        Map<String, String> map = Constants.getPubQueryMap();
        map.put("json_log",jsonLog);
        map.put("sign", SignUtils.getSign(map,false));
        // The whole signed map, including the log body, is written to the local log before it is
        // sent.
        LogUtils.i(JsonUtils.toJson(map));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postAppLog(map),resultBean -> {
        },throwable -> {
        });
    }

    public static void postErrorLog(int errorCode,String errorMsg,String deviceModel, String email) {
        // The email is appended only when it is neither null nor empty; otherwise errorMsg is sent
        // as passed.
        if(!TextUtils.isEmpty(email)){
            errorMsg += " email: " + email;
        }
        Map<String, String> map = Constants.getPubQueryMap();
        map.put("device_model",deviceModel);
        map.put("error_code", String.valueOf(errorCode));
        map.put("error_msg",errorMsg);
        // The phone's own model and OS release come from Build and are sent separately from the
        // caller's deviceModel.
        map.put("phone_model", Build.MODEL);
        map.put("system",Build.VERSION.RELEASE);
        map.put("sign", SignUtils.getSign(map,true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postPushLog(map),resultBean -> {

        },throwable -> {

        });
    }

    public static void postAddMemberLife() {
        Map<String, String> map = Constants.getPubQueryMap();
        // app_type is a fixed value, and the version is read from the installed app at call time.
        map.put("app_type","21");
        map.put("app_version", AppUtils.getVersion(MyApp.getApplication()));
        map.put("sign", SignUtils.getSign(map,true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postAddMemberLife(map),resultBean -> {},throwable -> {});
    }

    /**
     * Body bytes are copied inside a Flowable whose progress values pass through debounce and
     * applySchedulers before reaching downloadProgress, and stream completion calls
     * downloadFinish. Exceptions thrown while copying are caught and reported to downloadFail
     * directly on the copying thread, not through the stream's error path.
     */
    public static Disposable download(final File mFile,String url,final DownloadListener listener) {
        return NetWorkManager.getRequest().download(url)
            .flatMap((ResponseBody body) -> Flowable.create((FlowableEmitter<Integer> e) -> {
                // creates the parent directories; the directory made at the file's own path is deleted below
                if (!mFile.getParentFile().exists()){
                    mFile.mkdirs();
                }
                // Any existing file at the path is removed before it is rewritten.
                if (mFile.exists()){
                    mFile.delete();
                }
                InputStream is = null;
                // Data is copied in 1024-byte chunks, and each chunk is written and counted before
                // progress is computed.
                byte[] buf = new byte[1024];
                int len;
                FileOutputStream fos = null;
                Exception error = null;
                try {
                    is = body.byteStream();
                    fos = new FileOutputStream(mFile);
                    long total = body.contentLength();
                    int sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        // Disposing the returned Disposable stops the copy. The flush and
                        // onComplete after the loop still run, but RxJava ignores onComplete on a
                        // cancelled emitter.
                        if (e.isCancelled()) {
                            break;
                        }
                        fos.write(buf, 0, len);
                        sum += len;
                        // contentLength is -1 when the length is unknown, so in that case no
                        // progress values are emitted, only completion.
                        if (total > 0) {
                            // The float division keeps fractions, so 512 of 2048 bytes gives 0.25
                            // * 100 = 25.
                            int progress = (int) ((float) sum / total * 100);
                            e.onNext(progress);
                        }
                    }
                    fos.flush();
                    // This is reached only when the loop ends without an exception. After a caught
                    // exception the stream neither completes nor errors.
                    e.onComplete();
                } catch (Exception exception) {
                    error = exception;
                } finally {
                    // A failure while closing also calls downloadFail, even when the copy itself
                    // succeeded.
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                        body.close();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                        listener.downloadFail(ioException.toString());
                    }
                }
                // Copy errors are reported only after the streams and body have been closed.
                if (error != null) {
                    LogUtils.w("throwable ------ " + error.toString());
                    listener.downloadFail(error.toString());
                }
        }, BackpressureStrategy.LATEST))
        .toObservable()
        .debounce(500, TimeUnit.MICROSECONDS)
        .compose(SchedulerProvider.getInstance().applySchedulers())
        .subscribe((Integer progress) -> listener.downloadProgress(progress), (Throwable throwable) -> {
            // This handler sees failures outside the copy block, such as the download request
            // itself, because exceptions in the copy are caught above.
            LogUtils.w("throwable ------ " + throwable.toString());
            listener.downloadFail(throwable.toString());
        }, () -> listener.downloadFinish());
    }

    /**
     * 获取userinfo
     */
    public static void getUserInfo(Consumer<UserInfoEncodeBean> onSuccess, Consumer<? super Throwable>
            onError) {
        // The caller's consumers receive the decoded result or error directly.
        Map<String, String> map = Constants.getPubQueryMap();
        map.put("sign", SignUtils.getSign(map,true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getUserInfo(map), onSuccess, onError);
    }

    /**
     * 发送位置经纬度
     */
    public static void postSelfPosition(long insertTime,double lat,double lon,String position) {
        Map<String, String> map = Constants.getPubQueryMap();
        // Time and coordinates are converted with String.valueOf, so 31.5 becomes "31.5".
        map.put("insert_time",String.valueOf(insertTime));
        map.put("lat",String.valueOf(lat));
        map.put("lon",String.valueOf(lon));
        map.put("position",position);
        map.put("sign", SignUtils.getSign(map,true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postSelfPosition(map),resultBean -> {
        },throwable -> {
        });
    }

    //下载完一个
    public static void postOtaDownFinish(int otaId,String binId,String version){
        // OTA calls start from an app-id query map and are signed with the three-argument getSign
        // and a separate key, unlike calls built on the public map.
        Map<String, String> map = Constants.getQueryMap("YOUR_OTA_APP_ID");
        map.put("ota_id",String.valueOf(otaId));
        map.put("bin_id",binId);
        map.put("version",version);
        // The uid is read from the current login info each time this is called.
        map.put("user_uid", AppConfig.getInstance().getLoginInfo().getUid());
        map.put("sign", SignUtils.getSign(map,true,"YOUR_OTA_SIGN_SECRET"));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postOtaDownFinish(map),resultBean -> {
        },throwable -> {
        });
    }

    //下载完一个_记录错误
    public static void postOtaDownError(int otaId,String binId,String version,String msg){
        Map<String, String> map = Constants.getQueryMap("YOUR_OTA_APP_ID");
        map.put("ota_id",String.valueOf(otaId));
        map.put("bin_id",binId);
        map.put("version",version);
        map.put("user_uid", AppConfig.getInstance().getLoginInfo().getUid());
        // The fields match postOtaDownFinish, with the error text added as msg.
        map.put("msg",msg);
        map.put("sign", SignUtils.getSign(map,true,"YOUR_OTA_SIGN_SECRET"));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postOtaDownError(map),resultBean -> {
        },throwable -> {
        });
    }



    public static void getDeviceIdImg() {
        Map<String, String> map = Constants.getPubQueryMap();
        // Resolution and shape are taken from the current device function config.
        map.put("rid", String.valueOf(AppConfig.getInstance().getDeviceFun().getDeviceResolutionRatio()));
        map.put("shape", String.valueOf(AppConfig.getInstance().getDeviceFun().getDeviceShape()));
        // Both codes are sent only when both are non-empty; if either is missing, neither is sent.
        if (!TextUtils.isEmpty(AppConfig.getInstance().getProductClientName()) && !TextUtils.isEmpty(AppConfig.getInstance().getProductClientDevice())) {
            map.put("custom_code", AppConfig.getInstance().getProductClientName());
            map.put("product_code", AppConfig.getInstance().getProductClientDevice());
        }
        map.put("sign", SignUtils.getSign(map,true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getIdPic(map), idPicBean -> {
            // The cache is saved and the update event posted only when nothing is cached or the
            // thumb differs. An identical thumb leaves the cache alone and posts no event.
            IdPicBean localIdPicConfig = SpUtils.getShareData("key_custom_id_pic",IdPicBean.class);
            if (localIdPicConfig == null) {
                SpUtils.saveJsonData("key_custom_id_pic", idPicBean);
                EventBus.getDefault().post("event_custom_id_pic_update");
            }else{
                if(!localIdPicConfig.getThumb().equals(idPicBean.getThumb())){
                    SpUtils.saveJsonData("key_custom_id_pic", idPicBean);
                    EventBus.getDefault().post("event_custom_id_pic_update");
                }
            }
        },throwable -> {
            // On failure the error is only logged, and any cached config stays as it was.
            LogUtils.e("id图" + throwable.getMessage());
        });
    }

    /**
     * 请求5610主设备OTA升级信息 _ 请求固件更新
     */
    public static void getFirmwareConfig(String unique_code){
        //清空数据
        AppConfig.getInstance().setOtaHasNewVersion(false);
        // Both flags are cleared before the request, so a failed request or an empty bin list
        // leaves them false and 0 instead of results from an earlier check.
        AppConfig.getInstance().setShow_tips(0);

        Map<String, String> queryMap = Constants.getQueryMap("YOUR_OTA_APP_ID");
        queryMap.put("unique_code",unique_code);
        queryMap.put("sign",SignUtils.getSign(queryMap,false,"YOUR_OTA_SIGN_SECRET"));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().get5610OtaUpdateInfo(queryMap),result->{
            if(result!=null){
                // Only a non-null, non-empty bin list counts as an update; otherwise the reset
                // values stay.
                if((result.getBinList()!=null)&&(result.getBinList().size()>0)){
                    AppConfig.getInstance().setShow_tips(result.getShowTips());
                    // The event is posted only when the device supports OTA and show tips is at
                    // least 1.
                    if(AppConfig.getInstance().getDeviceFun().isOTA()){
                        if(result.getShowTips()>=1){
                            EventBus.getDefault().post("OTA_HAS_NEW_VERSION");
                        }
                    }
                    // OTA devices get the flag whatever the show tips value, so showTips 0 sets
                    // the flag but posts no event.
                    if(AppConfig.getInstance().getDeviceFun().isOTA()){
                        AppConfig.getInstance().setOtaHasNewVersion(true);
                    }
                }
            }
        },throwable -> {
        });
    }

}
