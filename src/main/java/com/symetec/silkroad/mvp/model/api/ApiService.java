/*
 * Declares the Retrofit contract for the app's backend. Each method maps one endpoint path to a
 * typed reply, and Retrofit builds the implementation at runtime from the annotations. Relative
 * paths resolve against the base URL of the Retrofit instance that creates the service. Most calls
 * are POSTs that take one prebuilt RequestBody and emit an RxJava 1 Observable of Response<T>,
 * where T is an entity, a List or a paged ResultList. A few read static JSON by GET. The
 * exceptions are getImageCode (raw ResponseBody), appConfig and getLogistics (synchronous Call),
 * and logistics (absolute URL, ExpressResponse instead of Response).
 */
package com.symetec.silkroad.mvp.model.api;

import com.symetec.silkroad.data.bean.Splash;
import com.symetec.silkroad.data.bean.Token;
import com.symetec.silkroad.data.entity.Address;
import com.symetec.silkroad.data.entity.AppVersion;
import com.symetec.silkroad.data.entity.ArticleDetail;
import com.symetec.silkroad.data.entity.ArticleHot;
import com.symetec.silkroad.data.entity.ArtistCard;
import com.symetec.silkroad.data.entity.Banner;
import com.symetec.silkroad.data.entity.Channel;
import com.symetec.silkroad.data.entity.FreightTemplate;
import com.symetec.silkroad.data.entity.GoodsCategory;
import com.symetec.silkroad.data.entity.GoodsEvaluate;
import com.symetec.silkroad.data.entity.InviteFriend;
import com.symetec.silkroad.data.entity.LiveListInfo;
import com.symetec.silkroad.data.entity.MessageSubject;
import com.symetec.silkroad.data.entity.Mine;
import com.symetec.silkroad.data.entity.MineProfile;
import com.symetec.silkroad.data.entity.Names;
import com.symetec.silkroad.data.entity.OrderGoods;
import com.symetec.silkroad.data.entity.Product;
import com.symetec.silkroad.data.entity.RecommendProduct;
import com.symetec.silkroad.data.entity.RongUserInfo;
import com.symetec.silkroad.data.entity.Shop;
import com.symetec.silkroad.data.entity.ShopCartGoodsNum;
import com.symetec.silkroad.data.entity.ShopGoods;
import com.symetec.silkroad.data.entity.StoreBlock;
import com.symetec.silkroad.data.entity.SystemMessage;
import com.symetec.silkroad.data.entity.Trends;
import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.account.AccountInfo;
import com.symetec.silkroad.data.entity.account.Detail;
import com.symetec.silkroad.data.entity.account.WithdrawCheck;
import com.symetec.silkroad.data.entity.app.AppConfig;
import com.symetec.silkroad.data.entity.apply.ApplyEditor;
import com.symetec.silkroad.data.entity.article.ComplaintReason;
import com.symetec.silkroad.data.entity.article.RewardPay;
import com.symetec.silkroad.data.entity.artist.ArtistCheck;
import com.symetec.silkroad.data.entity.artist.Intro;
import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.column.Article3;
import com.symetec.silkroad.data.entity.comment.CommentArticle;
import com.symetec.silkroad.data.entity.contribute.ArticleTag;
import com.symetec.silkroad.data.entity.contribute.ContributeBuf;
import com.symetec.silkroad.data.entity.contribute.richtext.RichText;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.data.entity.goods.GoodsCategorySecond;
import com.symetec.silkroad.data.entity.goods.GoodsInfo;
import com.symetec.silkroad.data.entity.goods.GoodsSort;
import com.symetec.silkroad.data.entity.live.LiveHot;
import com.symetec.silkroad.data.entity.live.LiveInfo;
import com.symetec.silkroad.data.entity.live.LiveRoomInfo;
import com.symetec.silkroad.data.entity.live.LiveStatus;
import com.symetec.silkroad.data.entity.live.LiveStreamInfo;
import com.symetec.silkroad.data.entity.live.VideoInfo;
import com.symetec.silkroad.data.entity.logistics.LogisticsInformation;
import com.symetec.silkroad.data.entity.order.Logistic;
import com.symetec.silkroad.data.entity.order.Order;
import com.symetec.silkroad.data.entity.pay.PayAlipay;
import com.symetec.silkroad.data.entity.pay.PayOrder;
import com.symetec.silkroad.data.entity.pay.PayWxPay;
import com.symetec.silkroad.data.entity.power.Power;
import com.symetec.silkroad.data.entity.qiniu.UploadToken;
import com.symetec.silkroad.data.entity.region.Region;
import com.sellarel.fdroid.mvp.model.api.bean.Response;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 定义retrofit接口
 */

public interface ApiService {
    // ---- 闪屏 & 启动图 ----
    @POST("v324/ad/splash")
    Observable<Response<List<Splash>>> splash();

    // ---- 发送验证码 ----
    @POST("user/sendCode")
    Observable<Response<Void>> sendCode(
            @Body RequestBody data
    );

    /**
     * Returns the raw ResponseBody, not a Response wrapper, so no success code or info is checked
     * for this call. The bytes reach the subscriber unparsed. The subscriber must read the stream
     * and close it, because a ResponseBody handed back to the caller is not closed by Retrofit.
     * Leaving it open holds the underlying connection.
     */
    @POST("common/imageCode")
    Observable<ResponseBody> getImageCode();
    /**
     * 是否能微信授权
     *
     * @param data {"verifyCode": "cbew","stamp": "6019cc2667bd97fd174c0974"}
     */
    @POST("v2/weixin/auth")
    Observable<Response<Void>> weixinAuth(
            @Body RequestBody data
    );
    // ---- 登录 ----
    @POST("user/login")
    Observable<Response<Token>> login(
            @Body RequestBody body
    );

    // ---- 应用主页 ----
    @POST("v324/home/channel")
    Observable<Response<List<Channel>>> listChannel();

    /**
     * Posts to the recommend sub-endpoint of a home channel and yields a single RecommendProduct.
     * listProduct, by contrast, yields a list of them from the group sub-endpoint. Which channel
     * or sub-section is meant lives entirely in the caller-built body, since the path carries no
     * parameters.
     */
    @POST("v324/home/channel/sub/recommend")
    Observable<Response<RecommendProduct>> listRecommend(@Body RequestBody data);

    /**
     * Uses the v4 first-level category path with no body. goodsCategoryFirst reaches the v324 path
     * with a body. Both decode into List<GoodsSort>, so a caller switching between them gets the
     * same element type but possibly different contents.
     */
    @POST("v4/goods/category/first")
    Observable<Response<List<GoodsSort>>> goodsSort();

    // ---- 文章产品 ----

    @POST("v324/home/channel/sub/more")
    Observable<Response<ResultList<Product>>> listRecommendMore(
            @Body RequestBody data
    );

    /**
     * Decodes into List<RecommendProduct>, one element per group returned by the group endpoint.
     * An empty list is possible and must be handled by callers iterating groups.
     */
    @POST("v324/home/channel/sub/group")
    Observable<Response<List<RecommendProduct>>> listProduct(
            @Body RequestBody data
    );

    /**
     * Overloads the no-argument listChannel but hits a different path and returns one
     * RecommendProduct instead of a List<Channel>. Java picks the overload by the argument list,
     * so passing a body changes both the URL and the reply type. Adding or removing the body
     * argument in a caller silently switches endpoints.
     */
    @POST("v324/home/channel/sub/list/new")
    Observable<Response<RecommendProduct>> listChannel(
            @Body RequestBody data
    );

    // ---- 文章列表 ----
    @POST("v324/article/list")
    Observable<Response<ResultList<Article>>> articlesHot(
            @Body RequestBody data
    );

    /**
     * Pages ResultList<Article> from the unversioned article/articles path. articlesHot returns
     * the same type from v324/article/list, and articleSearch and collectionArticle do too. All
     * four can therefore feed the same list adapter, but the request body each expects is defined
     * by its own endpoint.
     */
    @POST("article/articles")
    Observable<Response<ResultList<Article>>> listArticle(
            @Body RequestBody data
    );
    // ---- 文章详情 ----
    @POST("article/detail")
    Observable<Response<ArticleDetail>> getArticleDetail(
            @Body RequestBody data
    );

    // ---- 获取用户信息 ----
    @POST("user/info")
    Observable<Response<RongUserInfo>> getUserInfo(
            @Body RequestBody body
    );

    // ---- 文章点赞 ----
    @POST("article/praise")
    Observable<Response<Article>> setArticleZan(
            @Body RequestBody data
    );

    // ---- 收藏 ----
    @POST("article/collection")
    Observable<Response<Article>> setArticleCollection(
            @Body RequestBody data
    );

    // ---- 文章评论 ----
    @POST("article/comment")
    Observable<Response<Void>> setArticleComment(
            @Body RequestBody data
    );

    // ---- 回复文章评论 ----
    @POST("v2/article/reply")
    Observable<Response<CommentArticle>> articleReply(
            @Body RequestBody data
    );

    // ---- 猜你喜欢文章 ----
    @POST("article/guess")
    Observable<Response<List<Article>>> articleGuess();

    // ---- 搜索文章 ----
    @POST("article/search")
    Observable<Response<ResultList<Article>>> articleSearch(
            @Body RequestBody data
    );

    // ---- 我的信息 ----
    @POST("user/mine")
    Observable<Response<Mine>> getMine();

    // ---- 个人资料 ----
    @POST("user/profile")
    Observable<Response<MineProfile>> getMineProfile();

    // --- 修改头像 ----
    @POST("user/modifyAvatar")
    Observable<Response<Void>> modifyAvatar(
            @Body RequestBody data
    );

    // ---- 修改个人资料 ----
    @POST("user/modifyProfile")
    Observable<Response<Void>> modifyProfile(
            @Body RequestBody data
    );

    // ---- 修改名字 ----
    @POST("user/profile/name")
    Observable<Response<Void>> modifyProfileName(
            @Body RequestBody data
    );

    // ---- 修改签名 ----
    @POST("user/profile/intro")
    Observable<Response<Void>> modifyProfileIntro(
            @Body RequestBody data
    );

    // ---- 修改资格认证 ----
    @POST("user/profile/honor")
    Observable<Response<Void>> modifyProfileHonor(
            @Body RequestBody data
    );

    // ---- 修改工作单位 ----
    @POST("user/profile/organization")
    Observable<Response<Void>> modifyProfileOrganization(
            @Body RequestBody data
    );

    // ---- 我的星标粉丝 ----
    @POST("celebrity/starList")
    Observable<Response<ResultList<User>>> celebrityStarList(
            @Body RequestBody data
    );

    // ---- 我的星厅粉丝 ----
    @POST("celebrity/hallList")
    Observable<Response<ResultList<User>>> celebrityHallList(
            @Body RequestBody data
    );

    // ---- 星厅粉丝动态 ----
    @POST("celebrity/trends")
    Observable<Response<ResultList<Trends>>> celebrityTrends(
            @Body RequestBody data
    );

    // ---- 获取名人 ----
    @POST("celebrity/stars")
    Observable<Response<List<User>>> celebrityStar();
    // ---- 获取星厅 ----
    @POST("celebrity/halls")
    Observable<Response<List<User>>> celebrityHall();

    // ---- 获取收藏的文章 ----
    @POST("user/collection/articles")
    Observable<Response<ResultList<Article>>> collectionArticle(
            @Body RequestBody data
    );

    // ---- 获取收藏的商品 ----
    @POST("user/collection/goods")
    Observable<Response<ResultList<Goods>>> collectionGoods(
            @Body RequestBody data
    );

    // ---- 商城店铺 ----
    @POST("shop/detail")
    Observable<Response<Shop>> goodsShop(
            @Body RequestBody data
    );

    // ---- 获取收藏的名家 ----
    @POST("user/collection/celebrities")
    Observable<Response<ResultList<User>>> collectionCelebrity(
            @Body RequestBody data
    );

    // ---- 关注名人 ----
    @POST("celebrity/follow")
    Observable<Response<User>> celebrityFollow(
            @Body RequestBody data
    );

    // ---- 获取收藏的店铺 ----
    @POST("user/collection/shops")
    Observable<Response<ResultList<Shop>>> collectionShop(
            @Body RequestBody data
    );

    // ---- 我的文章评论 ----
    @POST("user/article/comments")
    Observable<Response<ResultList<CommentArticle>>> commentArticle(
            @Body RequestBody data
    );
    // ---- 文章评论 ----
    @POST("v2/article/comments")
    Observable<Response<ResultList<CommentArticle>>> listArticleComment(
            @Body RequestBody data
    );

    // ---- 热门文章 ----
    @POST("v2/article/hot")
    Observable<Response<List<ArticleHot>>> listArticleHot();

    // ---- 评论文章点赞 ----
    @POST("article/comment/praise")
    Observable<Response<CommentArticle>> setArticleCommentPraise(
            @Body RequestBody data
    );

    // ---- 获取广播标签 ----
    @POST("contribute/tags")
    Observable<Response<List<ArticleTag>>> contributeTags();

    // ---- 投稿编辑 ----
    @POST("contribute/edit")
    Observable<Response<RichText>> contributeEdit(
            @Body RequestBody data
    );

    // ---- 保存草稿 ----
    @POST("contribute/save")
    Observable<Response<ContributeBuf>> contributeSave(
            @Body RequestBody data
    );

    // ---- 广播列表 ----
    @POST("contribute/list")
    Observable<Response<ResultList<Article>>> contributeList(
            @Body RequestBody data
    );

    // ---- 草稿&广播修改 ----
    @POST("contribute/commit")
    Observable<Response<Void>> contributeCommit(
            @Body RequestBody data
    );

    // ---- 草稿&广播删除 ----
    @POST("contribute/delete")
    Observable<Response<Void>> contributeDelete(
            @Body RequestBody data
    );

    // ---- 意见反馈 ----
    @POST("system/feedback")
    Observable<Response<Void>> feedback(@Body RequestBody data);

    // ---- 系统消息 ----
    @POST("message/system")
    Observable<Response<ResultList<SystemMessage>>> listSystemMessage();

    // ----自定义消息 ----
    @POST("message/subject")
    Observable<Response<List<MessageSubject>>> getMessageSubject();

    // ---- 头像列表 ----
    @GET("static/json/userAvatar.json")
    Observable<Response<List<String>>> avatarList();

    // ---- APP 版本更新 ----
    @GET("static/json/version.json")
    Observable<Response<AppVersion>> versionUpdate();

    // ---- 预申请珊达 ----
    @POST("apply/editor")
    Observable<Response<Void>> applyEditor();

    // ---- 申请记录 ----
    @POST("apply/editor/record")
    Observable<Response<ApplyEditor>> getApplyEditor();

    // ---- 举报理由 ---
    @GET("static/json/complaintReason.json")
    Observable<Response<List<ComplaintReason>>> articleComplaintReason();

    // ---- 提交举报 ----
    @POST("v2/complaint")
    Observable<Response<Void>> articleComplaint(@Body RequestBody data);

    // ---- 文章作者 ----
    @POST("v2/article/user")
    Observable<Response<User>> articleUser(@Body RequestBody data);

    // ---- APP 配置 -----
    @POST("v2/app/config")
    Call<Response<AppConfig>> appConfig();

    // ----- 上传Token -----
    @POST("v2/qiniu/upload")
    Observable<Response<UploadToken>> uploadToken(@Body RequestBody body);

    // ---- 检测名家权限
    @POST("user/power")
    Observable<Response<Power>> userPower();

    // ---- 奖励赞赏 ----
    @POST("v2/article/reward")
    Observable<Response<RewardPay>> articleReward(@Body RequestBody data);

    // ---- 打赏记录 ----
    @POST("v2/article/reward/record")
    Observable<Response<List<User>>> articleRewardRecord(@Body RequestBody data);

    // ---- 打赏文章---名家基本信息
    @POST("artist/card")
    Observable<Response<ArtistCard>> getArtistCard(@Body RequestBody data);

    // ---- 活动
    @POST("artist/trends")
    Observable<Response<ResultList<Article3>>> getArtistTrends(@Body RequestBody data);

    // ---- 直播
    @POST("artist/live")
    Observable<Response<ResultList<VideoInfo>>> getArtistLive(@Body RequestBody data);

    // ---- 简介
    @POST("artist/intro")
    Observable<Response<Intro>> getArtistIntro(@Body RequestBody data);

    // ---- 商城商品列表 ----
    @POST("v3/goods/list")
    Observable<Response<ResultList<Goods>>> goodsList(@Body RequestBody data);
    // ---- 店铺商品列表 ----
    @POST("shop/goods")
    Observable<Response<ResultList<Goods>>> listShopGoods(@Body RequestBody data);

    // ---- 商城商品分类 ----
    @POST("v3/goods/category")
    Observable<Response<List<Names>>> goodsCategory(@Body RequestBody data);

    // ---- 商城-商品分类-一级 ----
    @POST("v324/goods/category/first")
    Observable<Response<List<GoodsSort>>> goodsCategoryFirst(@Body RequestBody body);
    // ---- 文章分类-一级 ----
    @POST("v324/article/category/first")
    Observable<Response<List<GoodsSort>>> categoryFirst(@Body RequestBody body);

    // ---- 商城-商品分类- 二级 ----
    @POST("v4/goods/category/second")
    Observable<Response<List<GoodsCategorySecond>>> goodsCategorySecond(@Body RequestBody data);

    // ---- 商城-商品分类- 二级 ----
    @POST("v324/goods/category/second")
    Observable<Response<List<GoodsCategorySecond>>> goodsCategorySecondV324(@Body RequestBody data);

    // ---- 文章分类-二级 ----
    @POST("v324/article/category/second")
    Observable<Response<List<GoodsCategorySecond>>> categorySecond(@Body RequestBody data);

    // ---- 商城商品添加 ----
    @POST("v3/goods/add")
    Observable<Response<Void>> goodsAdd(@Body RequestBody data);
    // ---- 商城商下架 ----
    @POST("v3/goods/shelf")
    Observable<Response<Void>> goodsShelf(@Body RequestBody data);
    // ---- 商城商品删除 ----
    @POST("v3/goods/delete")
    Observable<Response<Void>> goodsDelete(@Body RequestBody data);

    // ---- 商城商品详情
    @POST("v3/goods/info")
    Observable<Response<GoodsInfo>> goodsInfo(@Body RequestBody data);

    /**
     * Reads v3/goods/detail into a Goods. goodsInfo reads v3/goods/info into the separate
     * GoodsInfo type, so the two are not interchangeable even though both take a body and describe
     * one item.
     */
    @POST("v3/goods/detail")
    Observable<Response<Goods>> getGoods(@Body RequestBody data);

    // ---- 商城商品收藏
    @POST("goods/collection")
    Observable<Response<Goods>> goodsCollection(@Body RequestBody data);

    // ---- 商品评价 ----
    @POST("goods/evaluates")
    Observable<Response<ResultList<GoodsEvaluate>>> listGoodsEvaluate(@Body RequestBody data);

    // ---- 商品评价点赞 ----
    @POST("goods/evaluate/praise")
    Observable<Response<GoodsEvaluate>> setGoodsEvaluatePraise(@Body RequestBody data);
    // ---- 快递物流 ----
    @POST("v2/order/logistic")
    Observable<Response<List<Logistic>>> logistic(@Body RequestBody data);

    // ---- 直播流信息 ----
    @POST("live/room")
    Observable<Response<LiveRoomInfo>> liveRoom(@Body RequestBody data);

    // ---- 直播点赞 ----
    @POST("live/gift")
    Observable<Response<Void>> liveGift(@Body RequestBody data);

    // ---- 直播进入 ----
    @POST("live/enter")
    Observable<Response<Void>> liveEnter(@Body RequestBody data);

    // ---- 直播退出 ----
    @POST("live/exit")
    Observable<Response<Void>> liveExit(@Body RequestBody data);

    // ---- 加入直播 ----
    @POST("live/join")
    Observable<Response<Void>> liveJoin();

    // ---- 直播详情 ----
    @POST("live/info")
    Observable<Response<LiveInfo>> liveInfo(@Body RequestBody body);

    // ---- 申请成为名家 ----
    @POST("v3/artist/apply")
    Observable<Response<String>> artistApply(@Body RequestBody body);
    // ---- 我的直播列表 ----
    @POST("live/mine/list")
    Observable<Response<ResultList<VideoInfo>>> mineLiveList(@Body RequestBody body);

    // ---- 是否为指定名家 ----
    @POST("v3/artist/check")
    Observable<Response<ArtistCheck>> artistCheck();

    // ---- 创建直播流 ----
    @POST("live/start")
    Observable<Response<LiveStreamInfo>> liveStart(@Body RequestBody body);

    // ---- 直播状态 ----
    @POST("live/status")
    Observable<Response<LiveStatus>> liveStatus(@Body RequestBody body);

    // ---- 关闭直播 ----
    @POST("live/close")
    Observable<Response<Void>> liveClose(@Body RequestBody body);

    // ---- 获取直播间列表 ----
    @POST("live/list")
    Observable<Response<List<LiveListInfo>>> liveList();

    // ---- 直播热卖 ----
    @POST("v2/live/hot")
    Observable<Response<List<LiveHot>>> liveHot();

    // ---- 直播热卖全部列表 ----
    @POST("v2/live/hot/list")
    Observable<Response<ResultList<LiveHot>>> liveHotList(@Body RequestBody data);
    // ---- 申请珊达可填写资料 ----
    @POST("v3/artist/hobby")
    Observable<Response<List<Names>>> artistHobby();

    // ---- 商城板块 ----
    @POST("store/blocks")
    Observable<Response<StoreBlock>> listStoreBlock();

    // ---- 商城商品搜寻 ----
    @POST("store/goods/search")
    Observable<Response<ResultList<Goods>>> goodsSearch(
            @Body RequestBody body
    );

    // ---- 商城商品搜寻 猜你喜欢商品 ----
    @POST("store/goods/guess")
    Observable<Response<List<Goods>>> goodsSearchGuess();
    // ---- 商城画廊 ----
    @POST("store/gallery")
    Observable<Response<ResultList<Goods>>> listStoreGallery(@Body RequestBody body);

    /**
     * Takes no body and returns a plain List<Goods> with no paging. listStoreGallery just above it
     * pages through ResultList<Goods> with a body. Callers cannot request further pages from this
     * endpoint.
     */
    @POST("store/boutique")
    Observable<Response<List<Goods>>> listStoreBoutique();

    // ---- 商城限量版 ----
    @POST("store/block/list")
    Observable<Response<ResultList<GoodsCategory>>> listBlockList(
            @Body RequestBody body
    );

    /**
     * Pages goods for a store block, while listBlockList under the same store/block prefix pages
     * GoodsCategory entries. Which block is requested, and which page, depends only on the fields
     * the caller puts in the body.
     */
    @POST("store/block/detail")
    Observable<Response<ResultList<Goods>>> listBlockDetail(
            @Body RequestBody body
    );

    /**
     * 购物车
     */
    @POST("carts/list")
    Observable<Response<List<ShopGoods>>> getCarts();

    // ---- 构建新商品-地址 ----
    @POST("address/list")
    Observable<Response<List<Address>>> listAddresses();

    /**
     * Posts with no body and maps the freight list into List<Names>. freightTemplate below takes a
     * body and yields the richer FreightTemplate objects, so the two calls return different shapes
     * for related data.
     */
    @POST("v3/goods/freight/list")
    Observable<Response<List<Names>>> freightList();

    /**
     * Takes a caller-built body and returns List<FreightTemplate>. An empty list is a valid reply,
     * so callers reading the first template must check for it.
     */
    @POST("v3/goods/freight/template")
    Observable<Response<List<FreightTemplate>>> freightTemplate(@Body RequestBody body);

    // ---- 获取店铺的商品 ----
    @POST("artist/goods")
    Observable<Response<ResultList<Goods>>> listArtistGoods(
            @Body RequestBody body
    );

    /**
     * 广告横幅
     */
    @POST("v323/ad/banner")
    Observable<Response<List<Banner>>> listBanner(@Body RequestBody data);

    /**
     * ------地址 ----
     */

    // ---- 删除地址 ----
    @POST("address/del")
    Observable<Response<Void>> addressesDel(
            @Body RequestBody data
    );

    // ---- 设置为默认地址 ----
    @POST("address/def")
    Observable<Response<Address>> addressesDefault(
            @Body RequestBody data
    );

    // ---- 添加 ----
    @POST("address/add")
    Observable<Response<Void>> addressesAdd(
            @Body RequestBody data
    );

    // ---- 编辑 ----
    @POST("address/edit")
    Observable<Response<Void>> setAddressEdit(
            @Body RequestBody  data
    );

    // ---- 添加购物车 ----
    @POST("v4/goods/putInCarts")
    Observable<Response<ShopCartGoodsNum>> putInCarts(
            @Body RequestBody data
    );

    // ---- 获取购物车商品数量 ----
    @POST("v4/goods/carts")
    Observable<Response<ShopCartGoodsNum>> getShopCartGoodsNum();

    // ---- 直接买 ----
    @POST("goods/buy")
    Observable<Response<OrderGoods>> goodsBuy(
            @Body RequestBody  data
    );

    // ---- 修改购物车商品数量 ----
    @POST("carts/modifyCount")
    Observable<Response<Void>> setGoodsNum(
            @Body RequestBody data
    );

    // ---- 删除购物车商品 ----
    @POST("carts/delGoods")
    Observable<Response<Void>> delGoods(
            @Body RequestBody data
    );

    // ---- 购物车结算 ----
    @POST("carts/clearing")
    Observable<Response<OrderGoods>> cartsClearing(
            @Body RequestBody data
    );

    // ---- 收藏店铺 ----
    @POST("shop/collection")
    Observable<Response<Shop>> setShopCollect(
            @Body RequestBody data
    );

    // ---- 支付宝支付订单 ----
    @POST("pay/alipay")
    Observable<Response<PayAlipay>> payAlipay(
            @Body RequestBody data
    );

    // ---- 微信支付订单 ----
    @POST("pay/wxpay")
    Observable<Response<PayWxPay>> payWxPay(
            @Body RequestBody data
    );

    // ---- 我的订单列表 ----
    @POST("order/list")
    Observable<Response<ResultList<Order>>> listOrder(
            @Body RequestBody data
    );

    // ---- 订单取消 ----
    @POST("order/delete")
    Observable<Response<Void>> delOrder(
            @Body RequestBody data
    );

    // ---- 订单详情 ----
    @POST("order/detail")
    Observable<Response<Order>> getOrderDetail(
            @Body RequestBody data
    );

    // ---- 确认订单 ----
    @POST("v323/order/confirm")
    Observable<Response<PayOrder>> orderConfirm(
            @Body RequestBody data
    );

    // ---- 订单- 提醒卖家发货----
    @POST("order/remind")
    Observable<Response<Void>> orderRemind(
            @Body RequestBody data
    );

    // ---- 订单- 退款 ----
    @POST("order/refund")
    Observable<Response<Void>> orderRefund(
            @Body RequestBody data
    );

    // ---- 订单- 确认收货 ----
    @POST("order/receiving")
    Observable<Response<Void>> orderReceiving(
            @Body RequestBody data
    );

    /**
     * Like the other order actions, this post carries no payload type (Void). A subscriber can
     * only learn the outcome from the Response wrapper's success and info, not from returned data.
     */
    @POST("order/comment")
    Observable<Response<Void>> orderComment(
            @Body RequestBody data
    );

    // ---- 邀请好友 ----
    @GET("static/json/invite.json")
    Observable<Response<InviteFriend>> getInviteFriend();

    // ---- 账户明细 ----
    @POST("v2/account/detail")
    Observable<Response<ResultList<Detail>>> accountDetail(
            @Body RequestBody data
    );

    // ---- 个人账户信息 ----
    @POST("v2/account/info")
    Observable<Response<AccountInfo>> accountInfo();

    // ---- 申请提现 ----
    @POST("v2/account/withdraw")
    Observable<Response<Void>> accountWithdraw(@Body RequestBody data);

    /**
     * Posts with no body and returns a WithdrawCheck. accountWithdraw submits the request itself
     * and returns Void. The check result is the only data these two calls give back before a
     * withdrawal is posted.
     */
    @POST("v2/account/withdraw/check")
    Observable<Response<WithdrawCheck>> accountWithdrawCheck();

    /**
     * Sends the caller's body and decodes a List<Region>. Each call returns one list and the path
     * takes no parameters. Any parent region or level selection must therefore be encoded in the
     * body by the caller.
     */
    @POST("address/regions")
    Observable<Response<List<Region>>> listAddressRegion(
            @Body RequestBody data
    );

    @GET
    Observable<ExpressResponse> logistics(
            @Url String url,
            @Header("apikey") String apikey,
            @Query("com") String code,
            @Query("nu") String expressNo
    );

    /**
     * Resolves express/express_search against the base URL with no header, unlike logistics. It
     * returns a synchronous Call instead of an Observable, so nothing is sent until execute or
     * enqueue is invoked. A Retrofit Call runs at most once, so a repeat request needs clone. The
     * result decodes directly into LogisticsInformation with no Response wrapper.
     */
    @GET("express/express_search")
    Call<LogisticsInformation> getLogistics(@Query("com") String code,
                                            @Query("nu") String expressNo);

}
