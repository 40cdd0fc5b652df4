/*
 * Holds the app's server endpoints as full URL strings and resolves image paths against the same
 * server. Most fields are built once, while the class initializes, by appending an "/api/..." path
 * to BASEURL. The two agreement pages are written out in full and do not depend on BASEURL.
 * createPhotoUrl is the only code here that reads BASEURL later, at call time, so it is the one
 * place that follows a reassigned base. Fields are grouped by feature area through their path
 * prefixes: home, user, forum, video, live, goods, integral, msg, base and vr.
 */
package com.ixvera.startmall.api;

import com.ixvera.commoncore.utils.StringUtils;

/**
 * Every field is public, static and not final, so any code can reassign one. Reassigning a single
 * endpoint changes only that field, because no other field reads it.
 */
public class NetUrlUtils {

    //隐私协议、用户协议
    public static String AGREE_PRIVACY = "https://203.0.113.10/agreement/privacy.html";
    /**
     * Both agreement pages are complete literals rather than BASEURL concatenations. If BASEURL is
     * changed, in source or at runtime, these two keep pointing where they were written.
     */
    public static String AGREE_USER = "https://203.0.113.10/agreement/user_protocol.html";
    /**
     * Static initializers run in textual order, so BASEURL must stay declared above every field
     * that appends to it. Otherwise a qualified read would still see null and produce strings
     * starting with "null". It has no trailing slash, and each path below begins with "/", so
     * joining them gives exactly one separator. Assigning a new value at runtime does not rebuild
     * the derived fields; they keep the base captured at class initialization. Only createPhotoUrl
     * picks up the change.
     */
    public static String BASEURL = "https://203.0.113.10";

    //短信验证码
    public static String LOGIN_CODE = BASEURL + "/api/home/loginVcode";
    /**
     * The two verification-code endpoints differ only in their last path segment. Login and
     * registration each request their own code from a separate endpoint.
     */
    public static String REGISTER_CODE = BASEURL + "/api/home/registerVcode";
    //注册
    public static String REGISTER_USER = BASEURL + "/api/home/loginRegister";
    //验证码登录
    public static String CODE_LOGIN = BASEURL + "/api/home/appLogin";
    //密码登录
    public static String LOGIN_PASS = BASEURL + "/api/home/login";
    //上传图片
    public static String UPLOUDPIC = BASEURL + "/api/common/uploadList";
    //发布动态
    public static String ISSUE_EVENT = BASEURL + "/api/forum/addForum";
    //热门
    public static String HOT = BASEURL + "/api/forum/qryForumInfo";
    //点赞
    public static String GIVE_LIKE = BASEURL + "/api/forum/addForumLike";
    //收藏
    public static String COLLECT = BASEURL + "/api/forum/addForumFav";
    //评论列表
    public static String COMMENT_LIST = BASEURL + "/api/forum/qryFFirstReply";
    //关注
    public static String ATTENTION = BASEURL + "/api/user/followUser";
    //添加评论
    public static String ADD_COMMENT = BASEURL + "/api/forum/addFFirstReply";
    //评论点赞
    public static String COMMENT_GIVE = BASEURL + "/api/forum/likeFReply";
    //个人主页
    public static String USER_HOME = BASEURL + "/api/user/qryHomepage";
    //最新评论
    public static String NEW_COMMENT = BASEURL + "/api/forum/qryNewReply";
    //更改背景
    public static String CHANGE_BG = BASEURL + "/api/user/modBGImg";
    //关注提醒
    public static String ATTENTION_MESSAGE = BASEURL + "/api/msg/qryFollows";
    //粉丝提醒
    public static String FANS = BASEURL + "/api/msg/qryFans";
    //点赞提醒
    public static String PRAISE = BASEURL + "/api/msg/qryLikes";
    //评论提醒
    public static String COMMENT_MESSAGE = BASEURL + "/api/msg/qryReplys";
    //删除动态
    public static String DELETE_EVENT = BASEURL + "/api/forum/delForum";
    //tx 视频上传签名
    public static String VIDEO_SIGNATURE = BASEURL + "/api/forum/getUpForumSignature";
    //发布动态走成功
    public static String ISSUE_SUCCEED = BASEURL + "/api/forum/upForumVideoSuccess";
    //视频上传成功接口
    public static String VIDEO_SUCCEED = BASEURL + "/api/video/uploadVideoSuccess";
    //收藏动态列表
    public static String COLLECT_EVENT = BASEURL + "/api/forum/qryMyForumFavList";
    //查询积分
    public static String INQUIRE_INTEGRAL = BASEURL + "/api/integral/qryUserPointsDto";
    //查询使用积分id
    public static String INQUIRE_USER_INTEGRAL = BASEURL + "/api/integral/qryUserPointsNow";
    //修改密码
    public static String AMEND_PASS = BASEURL + "/api/user/updatePassWord";
    //有赞登录
    public static String YOU_ZAN_LOGIN = BASEURL + "/api/user/yzLoginStatus";
    //视频分类
    public static String INQUIRE_VIDEO_CLASSIFY = BASEURL + "/api/video/qryVideoClass";
    //查询视频/商品
    public static String INQUIRE_VIDEO = BASEURL + "/api/video/qryVideoInfo";
    //点赞视频
    public static String LIKE_VIDEO = BASEURL + "/api/video/likeVideo";
    //查询一级评论
    public static String VIDEO_COMMENT_ONE = BASEURL + "/api/video/qryVideoReplyL1List";
    //查询二级评论
    public static String VIDEO_COMMENT_TWO = BASEURL + "/api/video/qryVideoReplyL2List";
    //添加一级评论
    public static String ADD_ONE_COMMENT = BASEURL + "/api/video/addVideoReplyL1";
    //添加二级评论
    public static String ADD_TWO_COMMENT = BASEURL + "/api/video/addVideoReplyL2";
    //置顶
    public static String TOP_VIDEO = BASEURL + "/api/user/addVideoTop";
    //删除视频
    public static String DEL_VIDEO = BASEURL + "/api/video/delVideo";
    //举报类型
    public static String REPORT_TYPE = BASEURL + "/api/video/qryReportType";
    //添加举报记录
    public static String REPORT_RECORD = BASEURL + "/api/video/addVideoRep";
    //查询点赞列表
    public static String LIKE_VIDEO_LIST = BASEURL + "/api/video/qryMyVideoLike";
    //验证原密码
    public static String INTENDED_EFFECT_PASS = BASEURL + "/api/user/verOldPayPW";
    //直播开播设置分类标签
    public static String LIVE_CLASSIFICATION = BASEURL + "/api/live/qryLiveClass";
    //查询我的直播预告
    public static String QRY_MYLIVE_NOTICE = BASEURL + "/api/live/qryMyLiveNotice";
    //获取开播地址
    public static String GET_LIVE_ADDRESS = BASEURL + "/api/live/qryPushUrl";
    //查询直播间信息
    public static String ANCHORQRYLIVEINFO = BASEURL + "/api/live/anchorQryLiveInfo";
    //直播预告列表
    public static String QRYLIVENOTICEAPP = BASEURL + "/api/live/qryLiveNoticeApp";
    //	进入直播间
    public static String JOIN_LIVE = BASEURL + "/api/live/joinLive";
    //获取播放流地址
    public static String QRY_PLAY_URL = BASEURL + "/api/live/qryPlayUrl";
    //判断是否开播
    public static String ANCHOR_END_CB = BASEURL + "/api/live/anchorEndCB";
    //离开直播间
    public static String LEAVE_LIVE = BASEURL + "/api/live/leaveLive";
    //显示普通用户推广列表
    public static String QRY_LIVE_BOOST_LIST = BASEURL + "/api/live/qryLiveBoostList";
    //查询直播间商品优惠券
    public static String LIVE_ALL_COUPON = BASEURL + "/api/live/allCoupon";
    //获取商品
    public static String QRY_LIVE_GOODS = BASEURL + "/api/live/qryLiveGoods";
    //进行抽奖
    public static String JOIN_LIVE_LOTTERY = BASEURL + "/api/live/joinLiveLottery";
    //	查询直播间用户
    public static String QRY_LIVE_USER = BASEURL + "/api/live/qryLiveUser";
    //	查看抽奖结果
    public static String QRY_LOTTERY_RESULT = BASEURL + "/api/live/qryLotteryResult";
    //	推广主播协议
    public static String QRY_BOOST_AGREEMENT = BASEURL + "/api/home/qryBoostAgreement";
    //	直播广告信息
    public static String QRY_LIVE_AD = BASEURL + "/api/live/qryLiveAd";
    //拉黑
    public static String LIVE_PULL_BLACK = BASEURL + "/api/live/livePullBlack";
    //查询优惠券信息
    public static String QRY_LIVE_COUPON = BASEURL + "/api/live/qryLiveCoupon";
    //领取优惠券
    public static String GET_LIVE_COUPON = BASEURL + "/api/live/getLiveCoupon";
    //查询推广商品
    public static String QRY_LIVE_GOODSUP = BASEURL + "/api/live/qryLiveGoodsUp";
    //	分享直播间
    public static String SHARE_LIVE = BASEURL + "/api/live/shareLive";
    //刷新房间数据
    public static String QRY_LIVE_OVERVIEW_INFO = BASEURL + "/api/live/qryLiveOverviewInfo";
    //增加点赞数量
    public static String add_Live_Likes_Count = BASEURL + "/api/live/addLiveLikesCount";
    //查询用户开过播的日期(主播看的)
    public static String QRY_MY_LIVE_DATE = BASEURL + "/api/live/qryMyLiveDate";
    //查询上架商品集合
    public static String SHOP = BASEURL + "/api/goods/qryGoodsOnSale";
    //收藏视频
    public static String COLLECT_VIDEO = BASEURL + "/api/video/favVideo";
    //完善个人资料
    public static String UPDATE_USER = BASEURL + "/api/user/modUserHomeInfo";
    //查询我的收藏
    public static String QUERY_COLLECT_VIDEO = BASEURL + "/api/video/qryMyFavVideo";
    //签到
    public static String SIGN = BASEURL + "/api/integral/sgin";
    //签到七天
    public static String SIGN_DAY = BASEURL + "/api/integral/qrySginIntegralRule";
    //是否是销售人员接口
    public static String IS_MARKET = BASEURL + "/api/user/isSaleMan";

    // 查询商品收藏
    public static String COLLECT_SHOP = BASEURL + "/api/goods/qryGoodsFav";
    // 查询商品浏览历史
    public static String SHOP_BROWSE = BASEURL + "/api/goods/qryGoodsRecords";
    //修改新手机号验证码
    public static String TEL_NEW = BASEURL + "/api/user/changeLoginNoVcode";
    //修改新手机号
    public static String AMEND_TEL = BASEURL + "/api/user/changeLoginNo";
    //意见反馈
    public static String OPINION_FEEDBACK = BASEURL + "/api/user/addFeedBack";
    //黑名单列表
    public static String BLACK_LIST = BASEURL + "/api/user/qryBlackList";
    //关于我们
    public static String ABOUT_APP = BASEURL + "/api/home/qryAboutInfo";
    //添加黑名单
    public static String ADD_BLACK = BASEURL + "/api/user/addBlackList";
    //忘记密码验证码
    public static String FORGET_CODE = BASEURL + "/api/home/forgetPwVcode";
    //忘记密码
    public static String FORGET_LOGIN = BASEURL + "/api/home/forgetPwd";
    //优选好货
    public static String HOT_SELECT = BASEURL + "/api/goods/qryHotSelect";
    //微信第三方登录
    public static String WX = BASEURL + "/api/home/wxLogin";
    //微信第三方登录验证码
    public static String WX_CODE = BASEURL + "/api/home/getValidateCodeBindWXOpenId";
    //微信第三方登录
    public static String WX_LOGIN = BASEURL + "/api/home/userBindWXOpenId";
    //QQ第三方登录
    public static String QQ = BASEURL + "/api/home/qqLogin";
    //QQ第三方登录验证码
    public static String QQ_CODE = BASEURL + "/api/home/getValidateCodeBindQQOpenId";
    //QQ第三方登录
    public static String QQ_LOGIN = BASEURL + "/api/home/userBindQQOpenId";
    //动态分享
    public static String EVENT_SHARE = BASEURL + "/api/forum/addFShare";
    //消息列表获取用户信息
    public static String MESSAGE_IM_USER_INFO = BASEURL + "/api/home/qryUserInfoByHXId";
    /**
     * This endpoint has no label. Like its neighbours, it is fixed at class initialization from
     * whatever BASEURL held then, and it sits under the user path prefix rather than home.
     */
    public static String USER_INFO = BASEURL + "/api/user/qryUser";

    //分享视频
    public static String SHOW_INVITE_CODE = BASEURL + "/api/video/shareVideo";
    //删除评论
    public static String DEL = BASEURL + "/api/forum/delFFirstReply";
    //举报分类
    public static String EVENT_REPORT = BASEURL + "/api/forum/qryFRepType";
    //添加举报
    public static String ADD_EVENT_REPORT = BASEURL + "/api/forum/addFRep";
    //查询-成长值
    public static String QRY_INTEGRAL = BASEURL + "/api/integral/qryIntegral";
    //扫码看商品方面详情
    public static String SCAN_SHOP = BASEURL + "/api/goods/qryGoodsById";

    //发布视频获取签名
    public static String GETFORUMSIGNA = BASEURL + "/api/video/getUploadSignature";
    //查询音乐
    public static String QRYMUSIC = BASEURL + "/api/video/qryMusic";
    //查询我的收藏音乐
    public static String QRYMYFAVMUSIC = BASEURL + "/api/video/qryMyFavMusic";
    //    音乐收藏、取消收藏
    public static String MUSICFAV = BASEURL + "/api/video/musicFav";
    //查询视频商品
    public static String QRY_VIDEO_SHOP = BASEURL + "/api/video/qryVideoGoods";
    //发布视频成功接口
    public static String UPLOAD_VIDEO_SUCCESS = BASEURL + "/api/video/uploadVideoSuccess";
    //查询上传的视频接口
    public static String QRY_USER_UP_VIDEO = BASEURL + "/api/home/qryUserUpVideo";
    //收藏商品
    public static String ADD_SHOP = BASEURL + "/api/goods/addGoodsFav";
    //添加商品浏览记录
    public static String ADD_SHOP_BROWSE = BASEURL + "/api/goods/addGoodsRecords";
    //查询主题颜色
    public static String THEME = BASEURL + "/api/base/qryUseAppTheme";
    //用户协议
    public static String USER_PROTOCOL = BASEURL + "/api/home/qryUserAgreement";
    //查询是否使用授权证书
    public static String LICENSE = BASEURL + "/api/base/qryIsUseLicense";
    //查询最新APP版本
    public static String APP_VERSION_UPDATE = BASEURL + "/api/base/qryLastAppVersion";
    //退出登录
    public static String OUT_LOGIN = BASEURL + "/api/user/userLogout";
    //查询活动
    public static String QUERY_EVENT = BASEURL + "/api/base/qryEvent";
    /**
     * This endpoint also has no label. It shares the base/ prefix with QUERY_EVENT directly above
     * it, so the two resolve against the same server section.
     */
    public static String QUERY_EVENT_RANK = BASEURL + "/api/base/qryEventJoinRank";
    //活动VR
    public static String VR_MESSAGE = BASEURL + "/api/vr/qryVRShare";
    //VR点赞
    public static String VR_ZAN = BASEURL + "/api/vr/addVRLike";
    //VR收集手机号
    public static String ADD_PHONE = BASEURL + "/api/vr/addReserve";
    //VR列表
    public static String VR_LIST = BASEURL + "/api/vr/qryVRList";
    //VR 评论列表
    public static String VR_COMMENT = BASEURL + "/api/vr/qryVRReply";
    //VR 添加评论
    public static String ADD_COMMENT_VR = BASEURL + "/api/vr/addVRReply";
    //VR删除评论
    public static String DEL_VR = BASEURL + "/api/vr/delVRReply";
    //VR 评论点赞
    public static String COMMENT_VR_GIVE = BASEURL + "/api/vr/likeVRReply";
    //发布VR
    public static String ADD_VR = BASEURL + "/api/vr/addVRInfo";
    //VR预约列表
    public static String VR_SUBSCRIBE = BASEURL + "/api/vr/qryVRReserve";
    //VR删除
    public static String VR_DEL = BASEURL + "/api/vr/delVRInfo";
    //已参加的活动
    public static String MY_EVENT = BASEURL + "/api/base/qryMyJoinEvent";
    //直播录播视频列表
    public static String QUERY_VIDEO_LIVE = BASEURL + "/api/video/qryVideoLiveList";
    //vr用户协议
    public static String VR_AGREEMENT = BASEURL + "/api/home/qryVRAgreement";
    //极光绑定
    public static String BINDING = BASEURL + "/api/home/jPushBingUser";
    //商品直播拉起
    public static String SHOP_POP_UP = BASEURL + "/api/user/qryPGApp";
    //查询商品- webapp
    public static String QUERY_SHOP = BASEURL + "/api/goods/qryGoodsByIdsWeb";
    //增加点击浏览量
    public static String ADD_BROWSE= BASEURL + "/api/home/addWatchCount";
    //绑定成为销售人员
    public static String BINDING_SALES= BASEURL + "/api/user/inviteNewUsers";
    //名片消息
    public static String CARD_MESSAGE= BASEURL + "/api/home/qryCardInfo";


    /**
     * Turns an image reference from the server into something loadable. An empty input yields an
     * empty string, an absolute address is passed through untouched, and anything else is treated
     * as a path on BASEURL. BASEURL is read on each call, not captured, so a base reassigned at
     * runtime applies here at once. That differs from the endpoint fields above.
     */
    public static String createPhotoUrl(String mUrl) {
        // The empty check is delegated to StringUtils.isEmpty, so this method treats as empty
        // exactly what that helper does. In that case it returns "" instead of a URL, and callers
        // get a string rather than null.
        if (StringUtils.isEmpty(mUrl))
            return "";
        else if (mUrl.startsWith("http"))
            return mUrl;
        // Plain concatenation with no separator added. For example, "/upload/a.png" becomes
        // BASEURL followed by "/upload/a.png", while "upload/a.png" is joined directly onto the
        // host with no slash between them. The prefix test above matches any string beginning with
        // those four letters, so both http and https addresses pass through, as does any relative
        // path that happens to start that way.
        return NetUrlUtils.BASEURL + mUrl;
    }

}
