/*
 * Declares the Retrofit endpoints the app calls on its web cloud backend: login and registration,
 * config and user feature lookups, file upload and download, products and orders, friends and
 * friend requests, emergency contacts, SOS, safety notices, and location sharing and history.
 * Every method is a POST under the same path prefix. Most send one DTO as the request body, while
 * the two upload methods send a single multipart file part instead. Replies come back as
 * ApiResponse where only the outcome matters, or as DataResponse wrapping a typed payload such as
 * a list, a page or a Boolean. Only downloadFile returns a Retrofit Call, carrying the raw
 * ResponseBody.
 */
package com.mirivel.ojajd.net.net.common;

import com.mirivel.ojajd.bean.JPushBean;
import com.mirivel.ojajd.net.net.ApiResponse;
import com.mirivel.ojajd.net.net.AttentionPagedList;
import com.mirivel.ojajd.net.net.DataResponse;
import com.mirivel.ojajd.net.net.HomePagedList;
import com.mirivel.ojajd.net.net.PagedList;
import com.mirivel.ojajd.net.net.common.dto.AddLocationDto;
import com.mirivel.ojajd.net.net.common.dto.ApplicationDto;
import com.mirivel.ojajd.net.net.common.dto.AskForFriendLocationDto;
import com.mirivel.ojajd.net.net.common.dto.BaseDto;
import com.mirivel.ojajd.net.net.common.dto.ChangePasswordDto;
import com.mirivel.ojajd.net.net.common.dto.ConfirmOrderDto;
import com.mirivel.ojajd.net.net.common.dto.DeleteFriendDto;
import com.mirivel.ojajd.net.net.common.dto.DeleteUserBySelfDto;
import com.mirivel.ojajd.net.net.common.dto.DownloadFileDto;
import com.mirivel.ojajd.net.net.common.dto.EmergencyContactListDto;
import com.mirivel.ojajd.net.net.common.dto.FriendListDto;
import com.mirivel.ojajd.net.net.common.dto.IsCityFreeDto;
import com.mirivel.ojajd.net.net.common.dto.IsUserLocationSharedDto;
import com.mirivel.ojajd.net.net.common.dto.LastLocationDto;
import com.mirivel.ojajd.net.net.common.dto.MarkEmergencyContactDto;
import com.mirivel.ojajd.net.net.common.dto.OrderStatusDto;
import com.mirivel.ojajd.net.net.common.dto.ProcessRequestFriendDto;
import com.mirivel.ojajd.net.net.common.dto.ProcessRequestFriendTwoWayDto;
import com.mirivel.ojajd.net.net.common.dto.ProductListDto;
import com.mirivel.ojajd.net.net.common.dto.QueryLocationHistoryDto;
import com.mirivel.ojajd.net.net.common.dto.ReceivedSosListDto;
import com.mirivel.ojajd.net.net.common.dto.RegisterBySmsCodeDto;
import com.mirivel.ojajd.net.net.common.dto.RegisterUserDto;
import com.mirivel.ojajd.net.net.common.dto.ReplyAskForFriendLocationDto;
import com.mirivel.ojajd.net.net.common.dto.RequestFriendDto;
import com.mirivel.ojajd.net.net.common.dto.SendSmsCodeDto;
import com.mirivel.ojajd.net.net.common.dto.SendSosDto;
import com.mirivel.ojajd.net.net.common.dto.SetSharingLocationDto;
import com.mirivel.ojajd.net.net.common.dto.UpdateFriendRemarkDto;
import com.mirivel.ojajd.net.net.common.vo.ConfirmOrderVO;
import com.mirivel.ojajd.net.net.common.vo.LocationHistory;
import com.mirivel.ojajd.net.net.common.vo.LoginVO;
import com.mirivel.ojajd.net.net.common.vo.OrderVO;
import com.mirivel.ojajd.net.net.common.vo.ProductVO;
import com.mirivel.ojajd.net.net.common.vo.SosInfoVO;
import com.mirivel.ojajd.net.net.common.vo.UserFeatureVO;
import com.mirivel.ojajd.net.net.common.vo.UserVO;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The three friend-list methods post FriendListDto to the same friend_list path and differ only in
 * the page wrapper the reply is parsed into, so choose by the wrapper the caller needs. Some DTOs
 * serve two endpoints: LastLocationDto for lastLocation and updateLocationTime, RequestFriendDto
 * for isNotFriend and requestFriend. Methods returning DataResponse or ApiResponse directly depend
 * on a call adapter that can produce those types. The Call from downloadFile must be executed or
 * enqueued, and its ResponseBody closed after reading.
 */
public interface CommonApiService {

    /**
     * 登陆
     */
    @POST("/xly/webcloud/user/login")
    DataResponse<LoginVO> login(@Body RegisterUserDto dto);

    /**
     * 注册并登陆
     */
    @POST("/xly/webcloud/user/register_login")
    DataResponse<LoginVO> registerLogin(@Body RegisterUserDto registerUserDto);

    /**
     * 注册
     */
    @POST("/xly/webcloud/user/register")
    ApiResponse register(@Body RegisterUserDto registerUserDto);

    /**
     * 发送注册短信验证码
     */
    @POST("/xly/webcloud/user/send_register_sms_code")
    ApiResponse sendSmsCode(@Body SendSmsCodeDto sendSmsCodeDto);

    /**
     * 获取config配置
     */
    @POST("/xly/webcloud/config/configs")
    DataResponse<Map<String,String>> config(@Body BaseDto baseDto);

    /**
     * 新设备用户
     */
    @POST("/xly/webcloud/deviceuser/newuser")
    ApiResponse newDeviceUser(@Body ApplicationDto applicationDto);

    /**
     * 文件下载
     */
    @POST("/xly/webcloud/file/download")
    Call<ResponseBody> downloadFile(@Body DownloadFileDto downloadFileDto);

    /**
     * 文件上传
     */
    @Multipart
    @POST("/xly/webcloud/file/upload_forever")
    DataResponse<Long> uploadFileForever(@Part MultipartBody.Part file);

    /**
     * 文件上传
     */
    @Multipart
    @POST("/xly/webcloud/file/upload")
    DataResponse<Long> uploadFile(@Part MultipartBody.Part file);

    /**
     * 用户功能列表
     */
    @POST("/xly/webcloud/user/user_features")
    DataResponse<List<UserFeatureVO>> userFeatures(@Body BaseDto baseDto);

    /**
     * 商品信息
     */
    @POST("/xly/webcloud/product/list")
    DataResponse<List<ProductVO>> productList(@Body ProductListDto productListDto);

    /**
     * 确认订单
     */
    @POST("/xly/webcloud/order/confirm_order")
    DataResponse<ConfirmOrderVO> confirmOrder(@Body ConfirmOrderDto confirmOrderDto);

    /**
     * 查询订单
     */
    @POST("/xly/webcloud/order/order_status")
    DataResponse<OrderVO> orderStatus(@Body OrderStatusDto orderStatusDto);

    /**
     * 检测是否不是好友
     */
    @POST("/xly/webcloud/friend/is_not_friend")
    ApiResponse isNotFriend(@Body RequestFriendDto requestFriendDto);

    /**
     * 添加好友
     */
    @POST("/xly/webcloud/friend/request_friend")
    ApiResponse requestFriend(@Body RequestFriendDto requestFriendDto);

    /**
     * 修改备注
     */
    @POST("/xly/webcloud/friend/update_remark")
    ApiResponse updateRemark(@Body UpdateFriendRemarkDto updateFriendRemarkDto);

    /**
     * 好友请求列表
     */
    @POST("/xly/webcloud/friend/request_list")
    DataResponse<PagedList<JPushBean>> getRequestAddList(@Body FriendListDto friendListDto);

    /**
     * 所有好友请求列表
     */
    @POST("/xly/webcloud/friend/all_request_list")
    DataResponse<PagedList<JPushBean>> getAllRequestList(@Body FriendListDto friendListDto);

    /**
     * 接受/拒绝好友
     */
    @POST("/xly/webcloud/friend/process_request")
    ApiResponse processRequest(@Body ProcessRequestFriendDto processRequestFriendDto);


    /**
     * 设置是否共享
     */
    @POST("/xly/webcloud/location/set_sharing_my_location")
    ApiResponse setShareMyLocation(@Body SetSharingLocationDto setSharingLocationDto);

    /**
     * 查看好友是否共享位置
     */
    @POST("/xly/webcloud/location/is_user_location_shared")
    DataResponse<Boolean> isUserLocationShared(@Body IsUserLocationSharedDto isUserLocationSharedDto);

    /**
     * 发起/删除 紧急联系人
     */
    @POST("/xly/webcloud/friend/mark_emergency_contact")
    ApiResponse markEmergencyContact(@Body MarkEmergencyContactDto markEmergencyContactDto);

    /**
     * 查看紧急联系人
     */
    @POST("/xly/webcloud/friend/emergency_contact_list")
    DataResponse<List<UserVO>> emergencyContactList(@Body EmergencyContactListDto emergencyContactListDto);

    /**
     * 好友列表
     */
    @POST("/xly/webcloud/friend/friend_list")
    DataResponse<PagedList<UserVO>> friendList(@Body FriendListDto friendListDto);

    /**
     * 关注好友列表
     */
    @POST("/xly/webcloud/friend/friend_list")
    DataResponse<AttentionPagedList<UserVO>> attentionFriendList(@Body FriendListDto friendListDto);

    /**
     * 首页好友列表
     */
    @POST("/xly/webcloud/friend/friend_list")
    DataResponse<HomePagedList<UserVO>> homeFriendList(@Body FriendListDto friendListDto);

    /**
     * 删除好友
     */
    @POST("/xly/webcloud/friend/delete_friend")
    ApiResponse deleteFriend(@Body DeleteFriendDto deleteFriendDto);

    /**
     * 收到的sos
     */
    @POST("/xly/webcloud/friend/received_sos_list")
    DataResponse<PagedList<SosInfoVO>> receivedSosList(@Body ReceivedSosListDto receivedSosListDto);

    /**
     * 添加位置
     */
    @POST("/xly/webcloud/location/add_location")
    ApiResponse addLocation(@Body AddLocationDto addLocationDto);

    /**
     * 发送sos
     */
    @POST("/xly/webcloud/friend/send_sos")
    ApiResponse sendSos(@Body SendSosDto sendSosDto);

    /**
     * 好友的位置历史
     */
    @POST("/xly/webcloud/location/history")
    DataResponse<PagedList<LocationHistory>> history(@Body QueryLocationHistoryDto locationHistoryDto);

    /**
     * 发送报平安
     */
    @POST("/xly/webcloud/friend/send_isafe")
    ApiResponse sendIsafe(@Body BaseDto baseDto);

    /**
     * 最后位置
     */
    @POST("/xly/webcloud/location/last_location")
    DataResponse<LocationHistory> lastLocation(@Body LastLocationDto lastLocationDto);

    /**
     * 更新位置时间
     */
    @POST("/xly/webcloud/location/update_location_time")
    ApiResponse updateLocationTime(@Body LastLocationDto lastLocationDto);

    /**
     * 请求好友位置共享
     */
    @POST("/xly/webcloud/location/ask_for_friend_location")
    ApiResponse askForFriendLocation(@Body AskForFriendLocationDto askForFriendLocationDto);

    /**
     * 回复好友请求位置共享
     */
    @POST("/xly/webcloud/location/reply_ask_for_friend_location")
    ApiResponse replyAskForFriendLocation(@Body ReplyAskForFriendLocationDto replyAskForFriendLocationDto);

    /**
     * 城市是否免费
     */
    @POST("/xly/webcloud/config/is_city_free")
    DataResponse<Boolean> isCityFree(@Body IsCityFreeDto isCityFreeDto);

    /**
     * 修改密码
     */
    @POST("/xly/webcloud/user/change_password")
    ApiResponse changePassword(@Body ChangePasswordDto changePasswordDto);

    /**
     * 通过短信验证码注册
     */
    @POST("/xly/webcloud/user/register_by_sms_code")
    ApiResponse registerBySmsCode(@Body RegisterBySmsCodeDto registerBySmsCodeDto);

    /**
     * 账户关闭
     */
    @POST("/xly/webcloud/user/delete_user_by_self")
    ApiResponse deleteUserBySelf(@Body DeleteUserBySelfDto deleteUserBySelfDto);

    /**
     * 处理双向请求
     */
    @POST("/xly/webcloud/friend/process_request_two_way")
    ApiResponse processRequestTwoWay(@Body ProcessRequestFriendTwoWayDto requestFriendTwoWayDto);

}
