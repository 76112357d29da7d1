/*
 * Declares the backend endpoints as a Retrofit interface. Each method ties one relative path to
 * GET or POST and returns an RxJava Observable of Response wrapping that endpoint's bean, so every
 * result carries code, msg and data. No method has query or form annotations, so parameters reach
 * the server only when the interceptor copies the tag map into the request. download alone takes a
 * full URL and streams the raw body as a Flowable. The methods are grouped into account, step,
 * weather, friend, dial, firmware, health and file sections.
 */
package com.brirolor.fitpray.network.request;

import com.brirolor.fitpray.function.healthcare.bean.FriendAccessBean;
import com.brirolor.fitpray.function.healthcare.bean.FriendDailyDataBean;
import com.brirolor.fitpray.function.healthcare.bean.FriendInfoBean;
import com.brirolor.fitpray.network.bean.AppVersionBean;
import com.brirolor.fitpray.network.bean.DailyRankingBean;
import com.brirolor.fitpray.network.bean.DeviceListBean;
import com.brirolor.fitpray.network.bean.DialCategoryBean;
import com.brirolor.fitpray.network.bean.DialDetailBean;
import com.brirolor.fitpray.network.bean.DialListBean;
import com.brirolor.fitpray.network.bean.DialPreviewBean;
import com.brirolor.fitpray.network.bean.IdPicBean;
import com.brirolor.fitpray.network.bean.MyDialListBean;
import com.brirolor.fitpray.network.bean.NetWeatherBean;
import com.brirolor.fitpray.network.bean.OrderBean;
import com.brirolor.fitpray.network.bean.OtaUpdateInfo;
import com.brirolor.fitpray.network.bean.StepChartBean;
import com.brirolor.fitpray.network.bean.StepHistoryBean;
import com.brirolor.fitpray.network.bean.UUIDLoginBean;
import com.brirolor.fitpray.network.bean.UserInfoEncodeBean;
import com.brirolor.fitpray.network.bean.VerifyCodeBean;
import com.brirolor.fitpray.network.response.Response;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Tag;
import retrofit2.http.Url;

/**
 * 后台接口. 参数都是 Constants.getPubQueryMap()/getQueryMap() 加业务参数, 最后放 SignUtils 算出的 sign;
 * 路径相对于 NetWorkManager 的 base url (字符串资源 base_url).
 * 调用方传 Map<String,String>、Map<String,Object> 或 raw Map, Retrofit 的 @QueryMap/@FieldMap 不接受这样的参数类型,
 * 所以参数作为请求的 tag 传入, 由 NetWorkManager 的拦截器放进 GET 的 query 或 POST 的表单.
 */
public interface Request {

    //---------------- 账号 ----------------

    @POST("api/member/uuid_login")
    Observable<Response<UUIDLoginBean>> postUUIDLogin(@Tag Map map);

    /**
     * Returns the same UUIDLoginBean shape as postUUIDLogin, with uid and authcode.
     */
    @POST("api/member/login")
    Observable<Response<UUIDLoginBean>> postLogin(@Tag Map map);

    /**
     * Email registration also replies with UUIDLoginBean. The client_id from getMailCode is sent
     * along with it.
     */
    @POST("api/member/register_email")
    Observable<Response<UUIDLoginBean>> postRegisterEmail(@Tag Map map);

    //type 0 注册
    @GET("api/member/mail_code")
    Observable<Response<VerifyCodeBean>> getMailCode(@Tag Map map);

    /**
     * Binding an email returns no typed data, so data is a plain Object.
     */
    @POST("api/member/email_bind")
    Observable<Response<Object>> postEmailBind(@Tag Map map);

    //邮箱验证码 (type 1) 重置密码
    @POST("api/member/forget_pwd")
    Observable<Response<Object>> postForgetPwd(@Tag Map map);

    /**
     * GET and POST share the path api/member/info. This GET returns the encoded profile, which is
     * read with UserInfoEncodeBean.getDecodeInfo.
     */
    @GET("api/member/info")
    Observable<Response<UserInfoEncodeBean>> getUserInfo(@Tag Map map);

    /**
     * POST on the same path as getUserInfo. data is an Object, so only code and msg are useful.
     */
    @POST("api/member/info")
    Observable<Response<Object>> postUserInfo(@Tag Map map);

    /**
     * Account deletion, with untyped data in the reply.
     */
    @POST("api/member/delete")
    Observable<Response<Object>> postMemberDelete(@Tag Map map);

    @POST("api/member/life")
    Observable<Response<Object>> postAddMemberLife(@Tag Map map);

    @POST("api/feedback")
    Observable<Response<Object>> postFeedback(@Tag Map map);

    //App 最新版本 (关于页面的版本检查)
    @GET("api/app/version")
    Observable<Response<AppVersionBean>> getAppVersion(@Tag Map map);

    @POST("api/log/app")
    Observable<Response<Object>> postAppLog(@Tag Map map);

    @POST("api/log/push")
    Observable<Response<Object>> postPushLog(@Tag Map map);

    //---------------- 步数、等级 ----------------

    @POST("api/step/daily")
    Observable<Response<Object>> postDailyStep(@Tag Map map);

    /**
     * Posts step level data, and the reply's data is left as an Object.
     */
    @POST("api/step/level")
    Observable<Response<Object>> postLevelData(@Tag Map map);

    //当日步数排行（分页，page 从 1 开始）
    @GET("api/step/ranking")
    Observable<Response<List<DailyRankingBean.DataBean>>> getDailyRanking(@Tag Map map);

    //给当日排行中的一项点赞（rank 为排行中的下标）
    @POST("api/step/ranking_like")
    Observable<Response<Object>> postRankingLike(@Tag Map map);

    //---------------- 天气 ----------------

    //lat、lon 处今天起几天的天气
    @GET("api/weather")
    Observable<Response<NetWeatherBean>> getWeather(@Tag Map map);

    //---------------- 亲友 ----------------

    @GET("api/friend/list")
    Observable<Response<List<FriendInfoBean>>> getFriends(@Tag Map map);

    /**
     * One friend's daily data as FriendDailyDataBean. The friend is chosen by the parameters in
     * the tag map.
     */
    @GET("api/friend/daily")
    Observable<Response<FriendDailyDataBean>> getFriendDailyData(@Tag Map map);

    @POST("api/friend/remark")
    Observable<Response<Object>> postFriendRemark(@Tag Map map);

    /**
     * Posts the user's own position under the friend path, and the reply is untyped.
     */
    @POST("api/friend/position")
    Observable<Response<Object>> postSelfPosition(@Tag Map map);

    //邀请亲友 (friend_uid), 对方同意后成为亲友
    @POST("api/friend/invite")
    Observable<Response<Object>> postInviteFriend(@Tag Map map);

    //同意亲友邀请 (friend_uid, relation_id)
    @POST("api/friend/agree")
    Observable<Response<Object>> postAgreeFriend(@Tag Map map);

    //删除亲友 (friend_uid, relation_id)
    @POST("api/friend/delete")
    Observable<Response<Object>> postDeleteFriend(@Tag Map map);

    //我分享给该亲友的数据 (friend_uid)
    @GET("api/friend/access")
    Observable<Response<FriendAccessBean>> getFriendAccess(@Tag Map map);

    /**
     * POST on the same path as getFriendAccess. The GET reads the shared data, while this call
     * returns only code and msg.
     */
    @POST("api/friend/access")
    Observable<Response<Object>> postFriendAccess(@Tag Map map);

    //---------------- 表盘 ----------------

    @GET("api/dial/category")
    Observable<Response<List<DialCategoryBean>>> getCategoryDial(@Tag Map map);

    //一个分类的表盘（分页），或定制表盘（custom_code）
    @GET("api/dial/list")
    Observable<Response<DialListBean>> getDialList(@Tag Map map);

    /**
     * Detail of a dial from the list. Custom dials use getCustomDialDetail, which returns the same
     * DialDetailBean.
     */
    @GET("api/dial/detail")
    Observable<Response<DialDetailBean>> getDialDetail(@Tag Map map);

    @GET("api/dial/custom_detail")
    Observable<Response<DialDetailBean>> getCustomDialDetail(@Tag Map map);

    /**
     * Returns a list of DialPreviewBean categories, each with its own thumbnails.
     */
    @GET("api/dial/preview")
    Observable<Response<List<DialPreviewBean>>> getPreviewDial(@Tag Map map);

    /**
     * Paged like getDialList, with the result's last_page bounding the page parameter.
     */
    @GET("api/dial/owner_list")
    Observable<Response<MyDialListBean>> getOwnerList(@Tag Map map);

    /**
     * Returns one owned entry as a bare MyDialListBean.DataBean rather than a page.
     */
    @GET("api/dial/owner_detail")
    Observable<Response<MyDialListBean.DataBean>> getOwnerDetail(@Tag Map map);

    /**
     * This deletion is a GET, so its parameters go into the query string rather than a form.
     */
    @GET("api/dial/owner_delete")
    Observable<Response<Object>> getDeleteDial(@Tag Map map);

    /**
     * getIdPic and getBgImg share IdPicBean: a frame image plus the area sizes.
     */
    @GET("api/dial/id_pic")
    Observable<Response<IdPicBean>> getIdPic(@Tag Map map);

    @GET("api/dial/bg_img")
    Observable<Response<IdPicBean>> getBgImg(@Tag Map map);

    @POST("api/dial/down")
    Observable<Response<Object>> postDialDown(@Tag Map map);

    /**
     * Counterpart of postDialDown on a separate path for custom dials. Both return untyped data.
     */
    @POST("api/dial/custom_down")
    Observable<Response<Object>> postCustomDialDown(@Tag Map map);

    /**
     * Returns OrderBean with pay_fee and order_id. Payment is a separate call, postPayOrder.
     */
    @POST("api/order/create")
    Observable<Response<OrderBean>> postCreateOrder(@Tag Map map);

    //付款后返回得到的表盘
    @POST("api/order/pay")
    Observable<Response<List<MyDialListBean.DataBean>>> postPayOrder(@Tag Map map);

    //---------------- 固件升级 ----------------

    @GET("api/ota/update_info")
    Observable<Response<OtaUpdateInfo>> getOtaUpdateInfo(@Tag Map map);

    /**
     * Same OtaUpdateInfo reply as getOtaUpdateInfo, from a separate path ending in 5610.
     */
    @GET("api/ota/update_info_5610")
    Observable<Response<OtaUpdateInfo>> get5610OtaUpdateInfo(@Tag Map map);

    /**
     * down_finish and down_error are paired POSTs with untyped replies.
     */
    @POST("api/ota/down_finish")
    Observable<Response<Object>> postOtaDownFinish(@Tag Map map);

    @POST("api/ota/down_error")
    Observable<Response<Object>> postOtaDownError(@Tag Map map);

    //---------------- 健康数据 ----------------

    @POST("api/health/devices")
    Observable<Response<List<DeviceListBean>>> postDevicesList(@Tag Map map);

    /**
     * Returns StepHistoryBean, whose insertTime values are in seconds.
     */
    @GET("api/health/step/history")
    Observable<Response<StepHistoryBean>> getHealthStepGetHistory(@Tag Map map);

    //group_type 1 按小时 2 按天 3 按月
    @GET("api/health/step/chart")
    Observable<Response<StepChartBean>> getHealthStepGetChart(@Tag Map map);

    /**
     * Returns StepChartBean.General on its own: the same totals that getHealthStepGetChart nests
     * under general.
     */
    @GET("api/health/step/general")
    Observable<Response<StepChartBean.General>> getHealthStepGetGeneral(@Tag Map map);

    /**
     * The three bo endpoints follow the step ones in path layout but declare data as an Object.
     */
    @GET("api/health/bo/history")
    Observable<Response<Object>> getHealthBoGetHistory(@Tag Map map);

    @GET("api/health/bo/chart")
    Observable<Response<Object>> getHealthBoGetChart(@Tag Map map);

    @GET("api/health/bo/general")
    Observable<Response<Object>> getHealthBoGetGeneral(@Tag Map map);

    //---------------- 文件下载 ----------------

    @Streaming
    @GET
    Flowable<ResponseBody> download(@Url String url);
}
