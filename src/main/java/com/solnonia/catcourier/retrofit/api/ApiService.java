/*
 * Declares the Retrofit calls the courier app makes to its backend, each returning an RxJava 1
 * Observable of a typed reply. Every call is an HTTP POST to the same path. One call is therefore
 * told apart from another only by its serialized request object or, for the three multipart
 * methods, by the form parts in its map. Callers build a request object, usually nested in the
 * same bean class as the matching response, then subscribe to start the request. Nothing is sent
 * before subscription, and each new subscription sends the request again.
 */
package com.solnonia.catcourier.retrofit.api;

import com.solnonia.catcourier.base.BaseResponse;
import com.solnonia.catcourier.mvp.model.IndexVersionBean;
import com.solnonia.catcourier.mvp.model.MainBean;
import com.solnonia.catcourier.mvp.model.home.HomeOrderDetailsBean;
import com.solnonia.catcourier.mvp.model.home.HomeWillTakeBean;
import com.solnonia.catcourier.mvp.model.home.MessageBean;
import com.solnonia.catcourier.mvp.model.home.NewTasksBean;
import com.solnonia.catcourier.mvp.model.home.PracticeBean;
import com.solnonia.catcourier.mvp.model.home.UseAutherBean;
import com.solnonia.catcourier.mvp.model.login.ForgetPasswordBean;
import com.solnonia.catcourier.mvp.model.login.SendMessageBean;
import com.solnonia.catcourier.mvp.model.login.UserLoginBean;
import com.solnonia.catcourier.mvp.model.login.UserRegisterBean;
import com.solnonia.catcourier.mvp.model.mine.ChoosePayTypeBean;
import com.solnonia.catcourier.mvp.model.mine.FinishOrderBean;
import com.solnonia.catcourier.mvp.model.mine.HealthBean;
import com.solnonia.catcourier.mvp.model.mine.HealthDoVerifyBean;
import com.solnonia.catcourier.mvp.model.mine.MyOrderBean;
import com.solnonia.catcourier.mvp.model.mine.OrderDetailBean;
import com.solnonia.catcourier.mvp.model.mine.ShareFriendBean;
import com.solnonia.catcourier.mvp.model.mine.ShopingBean;
import com.solnonia.catcourier.mvp.model.mine.ShoppingDetailBean;
import com.solnonia.catcourier.mvp.model.mine.UserCenterBean;
import com.solnonia.catcourier.mvp.model.mine.UserCenterDiscussBean;
import com.solnonia.catcourier.mvp.model.mine.UserInfoBean;
import com.solnonia.catcourier.mvp.model.mine.money.UserBankInfoBean;
import com.solnonia.catcourier.mvp.model.mine.money.UserEditBankBean;
import com.solnonia.catcourier.mvp.model.mine.money.UserMoneyDetailsBean;
import com.solnonia.catcourier.mvp.model.mine.money.WithDrawIndexBean;
import com.solnonia.catcourier.mvp.model.mine.money.WithdrawWithDrawBean;
import com.solnonia.catcourier.mvp.model.service.IndexUpdateGeoBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * Retrofit generates the implementation at runtime from these annotations. The leading slash in
 * each path resolves against the host root, so any path segment in the configured base URL is
 * dropped.
 */
public interface ApiService {

    //首页刷新GPS
    @POST("/mdmzb.php")
    Observable<IndexUpdateGeoBean.IndexUpdateGeoResponse> indexUpdateGeo(@Body IndexUpdateGeoBean.IndexUpdateGeoRequest request);
    /**
     * The request object is serialized by whatever converter the Retrofit instance was built with,
     * and the reply is decoded into IndexVersionResponse; a conversion failure reaches the
     * subscriber as onError.
     */
    @POST("/mdmzb.php")
    Observable<IndexVersionBean.IndexVersionResponse> indexVersion(@Body IndexVersionBean.IndexVersionRequest request);
    /**
     * A non-2xx status or a network failure arrives through onError, not as a LoginResponse, so
     * subscribers must handle both paths.
     */
    @POST("/mdmzb.php")
    Observable<UserLoginBean.UserLoginResponse> login(@Body UserLoginBean.UserLoginRequest request);
    /**
     * Typed as the plain BaseResponse, so only the fields common to every reply are read back from
     * this call.
     */
    @POST("/mdmzb.php")
    Observable<BaseResponse> useRegiser(@Body UserRegisterBean.UserRegisterRequest request);
    /**
     * Request and response are both nested in ForgetPasswordBean. Change them together, since the
     * body is all that separates this call from the others on the same path.
     */
    @POST("/mdmzb.php")
    Observable<ForgetPasswordBean.ForgetPasswordResponse> forgetPassword(@Body ForgetPasswordBean.ForgetPasswordRequest request);
    //首页获取任务
    @POST("/mdmzb.php")
    Observable<HomeWillTakeBean.TaskTasksResponse> taskTasks(@Body HomeWillTakeBean.TaskTasksRequest request);

    /**
     * Shares HomeWillTakeBean with taskTasks and taskDoDelivery, and each of the three uses its
     * own nested request and response pair.
     */
    @POST("/mdmzb.php")
    Observable<HomeWillTakeBean.TaskGetOrderResponse> taskGetOrder(@Body HomeWillTakeBean.TaskGetOrderRequest request);
    //抢单（从待抢订单抢订单）
    @POST("/mdmzb.php")
    Observable<NewTasksBean.TaskFightResponse> taskFight(@Body NewTasksBean.TaskFightRequest request);
    /**
     * Declaring these methods imposes no call order. Any sequence between taskFight, this call and
     * finishTask is left to the callers and the server.
     */
    @POST("/mdmzb.php")
    Observable<HomeWillTakeBean.TaksDoDeliveryResponse> taskDoDelivery(@Body HomeWillTakeBean.TaksDoDeliveryRequest request);
    /**
     * Its types come from FinishOrderBean in the mine model package, although the call is grouped
     * with the task endpoints.
     */
    @POST("/mdmzb.php")
    Observable<FinishOrderBean.TaskFinishTaskResponse> finishTask(@Body FinishOrderBean.TaskFinishTaskRequest request);
    //首页订单详情
    @POST("/mdmzb.php")
    Observable<HomeOrderDetailsBean.HomeOrderDetailsResponse> taskTaskDetail(@Body HomeOrderDetailsBean.TaskTaskDetailRequest request);
    /**
     * Returns the same HomeOrderDetailsResponse as taskTaskDetail but takes
     * TaskOrderDetailRequest, so one parser serves the replies of both calls.
     */
    @POST("/mdmzb.php")
    Observable<HomeOrderDetailsBean.HomeOrderDetailsResponse> taskOrderDetails(@Body HomeOrderDetailsBean.TaskOrderDetailRequest request);
    /**
     * Paired with taskFight through NewTasksBean, which nests the request and response types of
     * both.
     */
    @POST("/mdmzb.php")
    Observable<NewTasksBean.TaskOrdersResponse> taskOrders(@Body NewTasksBean.TaskOrdersRequest request);
    //购买装备
    @POST("/mdmzb.php")
    Observable<ShopingBean.EquipsIndexResponse> equipsIndex(@Body ShopingBean.EquipsIndexRequest request);
    /**
     * OrderDetailBean also holds the types for doArrive and equipsDobuy further down, so edits to
     * that bean affect all three calls.
     */
    @POST("/mdmzb.php")
    Observable<OrderDetailBean.EquipsOrderDetailResponse> equipsOrderDetail(@Body OrderDetailBean.EquipsOrderDetailRequest request);
    /**
     * The request object goes out as a serialized body; the matching upload, centerDoVerify, sends
     * multipart parts instead.
     */
    @POST("/mdmzb.php")
    Observable<UseAutherBean.CenterVerifyResponse> centerVerify(@Body UseAutherBean.CenterVerifyRequest request);
    @POST("/mdmzb.php")
    Observable<MyOrderBean.EquipsOrdersResponse> equipsOrders(@Body MyOrderBean.EquipsOrdersRequest request);
    /**
     * Uses ShoppingDetailBean, separate from the ShopingBean used by equipsIndex; keep both names
     * exactly as written.
     */
    @POST("/mdmzb.php")
    Observable<ShoppingDetailBean.EquipsDetailResponse> equipsDetails(@Body ShoppingDetailBean.EquipsDetailRequest request);
    @POST("/mdmzb.php")
    Observable<ShareFriendBean.CenterServiceResponse> centerService(@Body ShareFriendBean.CenterServiceRequest request);
    /**
     * MainBean nests the types for this call and for closeWork below.
     */
    @POST("/mdmzb.php")
    Observable<MainBean.TaskTopResponse> taskTop(@Body MainBean.TaskTopRequest request);
    @POST("/mdmzb.php")
    Observable<MainBean.CenterCloseWorkResponse> closeWork(@Body MainBean.CenterCloseWorkRequest request);
    //训练首页
    @POST("/mdmzb.php")
    Observable<PracticeBean.TranIndexResponse> tranIndex(@Body PracticeBean.TranIndexRequest request);

    /**
     * ChoosePayTypeBean nests three request and response pairs, for this call, equipsPayments and
     * equipsDoPay, each distinct from the others.
     */
    @POST("/mdmzb.php")
    Observable<ChoosePayTypeBean.EquipsAddOrderResponse> equipsAddOrder(@Body ChoosePayTypeBean.EquipsAddOrderRequest request);

    //获取支付通道
    @POST("/mdmzb.php")
    Observable<ChoosePayTypeBean.EquipsPaymentsResponse> equipsPayments(@Body ChoosePayTypeBean.EquipsPaymentsRequest request);

    //确认支付通道
    @POST("/mdmzb.php")
    Observable<ChoosePayTypeBean.EquipsDoPayResponse> equipsDoPay(@Body ChoosePayTypeBean.EquipsDoPayRequest request);

    //到达目标地点
    @POST("/mdmzb.php")
    Observable<OrderDetailBean.EquipsDoArriveResponse> doArrive(@Body OrderDetailBean.EquipsDoArriveRequest request);

    //立即购买
    @POST("/mdmzb.php")
    Observable<OrderDetailBean.EquipsDobuyResponse> equipsDobuy(@Body OrderDetailBean.EquipsDobuyRequest request);

    //获取消息列表
    @POST("/mdmzb.php")
    Observable<MessageBean.MessageIndexResponse> messageIndex(@Body MessageBean.MessageIndexRequest request);

    //标记消息已读
    @POST("/mdmzb.php")
    Observable<MessageBean.MessageDoReadResponse> readMessage(@Body MessageBean.MessageDoReadRequest request);


    //我的
    //提交验证
    @Multipart
    @POST("/mdmzb.php")
    Observable<BaseResponse> centerDoVerify(@PartMap Map<String,RequestBody> map);
    //个人中心
    @POST("/mdmzb.php")
    Observable<UserInfoBean.CenterIndexResponse> centerIndex(@Body UserInfoBean.CenterIndexRequest request);
    //我的资产
    @POST("/mdmzb.php")
    Observable<UserMoneyDetailsBean.UserMoneyLogResponse> userMonyLog(@Body UserMoneyDetailsBean.UserMoneyLogRequest request);
    /**
     * WithDrawIndexBean here and WithdrawWithDrawBean for withDrawWithDraw differ in letter case
     * and are separate classes.
     */
    @POST("/mdmzb.php")
    Observable<WithDrawIndexBean.WithDrawIndexResponse> withDrawIndex(@Body WithDrawIndexBean.WithDrawIndexRequest request);
    /**
     * Reads the bank details, while userEidtBank below sends the edited ones, each through its own
     * bean.
     */
    @POST("/mdmzb.php")
    Observable<UserBankInfoBean.UserBankInfoResponse> userBankInfo(@Body UserBankInfoBean.UserBankInfoRequest request);
    @POST("/mdmzb.php")
    Observable<WithdrawWithDrawBean.WithdrawWithDrawResponse> withDrawWithDraw(@Body WithdrawWithDrawBean.WithdrawWithDrawRequest request);
    @POST("/mdmzb.php")
    Observable<UserEditBankBean.UserEditBankResponse> userEidtBank(@Body UserEditBankBean.UserEditBankRequest request);
    /**
     * Sends a serialized body, while its counterpart centerDoVerifyHealth below uploads through
     * multipart parts.
     */
    @POST("/mdmzb.php")
    Observable<HealthBean.CenterVerifyHealthResponse> centerVerifyHealth(@Body HealthBean.CenterVerifyHealthRequest request);
    //健康证
    //提交验证
    @Multipart
    @POST("/mdmzb.php")
    Observable<HealthDoVerifyBean.CenterDoVerifyHealthResponse> centerDoVerifyHealth(@PartMap Map<String,RequestBody> map);
    /**
     * Profile fields go in a serialized body; the picture goes separately through the multipart
     * centerEditPic.
     */
    @POST("/mdmzb.php")
    Observable<UserInfoBean.CenterEditInfoResponse> centerEdit(@Body UserInfoBean.CenterEditInfoRequest request);
    /**
     * Each map entry becomes one form part named by its key, with the RequestBody's own media
     * type. Retrofit rejects a null key or value with IllegalArgumentException, and an empty map
     * fails because OkHttp will not build a multipart body with no parts.
     */
    @Multipart
    @POST("/mdmzb.php")
    Observable<BaseResponse> centerEditPic(@PartMap Map<String,RequestBody> map);
    /**
     * sendMessage and findU take different request types but return the same SendMessageRsponse,
     * so one reply handler fits both.
     */
    @POST("/mdmzb.php")
    Observable<SendMessageBean.SendMessageRsponse> sendMessage(@Body SendMessageBean.SendMessageRequest request);
    @POST("/mdmzb.php")
    Observable<SendMessageBean.SendMessageRsponse> findU(@Body SendMessageBean.FindURequest request);
    /**
     * Lists the reviews; centerReview below uses the separate UserCenterBean types.
     */
    @POST("/mdmzb.php")
    Observable<UserCenterDiscussBean.CenterReviewListResponse> centerReviewList(@Body UserCenterDiscussBean.CenterReviewListRequest request);
    //评论
    @POST("/mdmzb.php")
    Observable<UserCenterBean.CenterReviewResponse> centerReview(@Body UserCenterBean.CenterReviewRequest request);

}
