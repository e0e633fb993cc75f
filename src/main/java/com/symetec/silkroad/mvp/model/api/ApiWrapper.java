/*
 * Wraps the app's HTTP endpoints behind one singleton created when the class loads. The
 * constructor registers a response-code listener and then builds one ApiService on the saved
 * server address or a default one. Each public method packs its arguments into a JSON request
 * body, calls the matching ApiService method and composes the result with applySchedulers or
 * applySchedulersFixed. The OkHttp client supplied here adds the stored Token as a header on every
 * request and keeps cookies in a persistent store. The Gson factory picks concrete Article and
 * RichContent subclasses from fields in the JSON, and a 403 response clears the Token so later
 * requests go out without that header.
 */
package com.symetec.silkroad.mvp.model.api;

import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.base.BaseApp;
import com.symetec.silkroad.data.bean.Api;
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
import com.symetec.silkroad.data.entity.column.Article1;
import com.symetec.silkroad.data.entity.column.Article2;
import com.symetec.silkroad.data.entity.column.Article3;
import com.symetec.silkroad.data.entity.column.ArticleLive;
import com.symetec.silkroad.data.entity.comment.CommentArticle;
import com.symetec.silkroad.data.entity.contribute.ArticleTag;
import com.symetec.silkroad.data.entity.contribute.ContributeBuf;
import com.symetec.silkroad.data.entity.contribute.richtext.RichText;
import com.symetec.silkroad.data.entity.contribute.richtext.content.Audio;
import com.symetec.silkroad.data.entity.contribute.richtext.content.Picture;
import com.symetec.silkroad.data.entity.contribute.richtext.content.RichContent;
import com.symetec.silkroad.data.entity.contribute.richtext.content.Text;
import com.symetec.silkroad.data.entity.contribute.richtext.content.Video;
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
import com.symetec.silkroad.data.entity.order.Logistic;
import com.symetec.silkroad.data.entity.order.Order;
import com.symetec.silkroad.data.entity.pay.PayAlipay;
import com.symetec.silkroad.data.entity.pay.PayOrder;
import com.symetec.silkroad.data.entity.pay.PayWxPay;
import com.symetec.silkroad.data.entity.power.Power;
import com.symetec.silkroad.data.entity.qiniu.UploadToken;
import com.symetec.silkroad.data.entity.region.Region;
import com.symetec.silkroad.util.JsonRequestBody;
import com.symetec.silkroad.util.cookie.PersistentCookieStore;
import com.sellarel.fdroid.config.FDConfig;
import com.sellarel.fdroid.mvp.model.api.FDApi;
import com.sellarel.fdroid.mvp.model.api.ResponseCodeInterceptorListener;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.L;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * 可通过okHttpClient设置请求头信息，如Token
 */
public class ApiWrapper extends FDApi {

    /**
     * Assigned once in the constructor and never reassigned, and every wrapper method delegates to
     * it. A change of client, converter or base address only takes effect through the code that
     * builds it in the constructor.
     */
    private ApiService api;
    /**
     * Created eagerly when the class is first loaded, so the constructor runs at that moment and
     * so does the read of the saved address from Api. An address saved later does not reach this
     * instance, because api is never rebuilt.
     */
    private static final ApiWrapper mInstance = new ApiWrapper();

    /**
     * Returns the same object on every call. The constructor is private, so this is the only way
     * callers reach the wrapper.
     */
    public static ApiWrapper getInstance() {
        return mInstance;
    }

    private ApiWrapper() {
        // The anonymous listener receives each response code it is handed and acts only on 403.
        // Every other code leaves isIntercept false, so the response continues to normal parsing.
        // 403 and 500 are passed to setResponseCodeListener alongside the listener.
        setResponseCodeListener(new ResponseCodeInterceptorListener() {
            @Override
            public boolean onResponse(int code) {
                // Defaults to false so that, for example, a code of 200 or 500 reaching this
                // method is logged and then passed on unchanged.
                boolean isIntercept = false;
                L.d("response code:" + code);

                // 如果code为非正常的，可以进行相关逻辑处理，跳转到指定页面等，拦截返回true，使下方不执行解析
                if (code == 403) { //需要重新登录
                    // Clearing the Token before navigating means the header interceptor in
                    // getOkHttpClient finds no Token on the very next request. That includes any
                    // request the home screen makes while it loads, so no stale value is resent.
                    Token.clear();
                    BaseActivity.toHomeActivity();
                    // With true returned, the code after the listener does not parse this
                    // response, so subscribers of the rejected call get no body built from it.
                    isIntercept = true;
                }

                return isIntercept;
            }
        }, 403, 500);

        // getRetrofit is called after the listener is set, so the client it builds sees that
        // configuration. api is created once and shared by every wrapper method below, on the
        // server address saved in Api (SelectIpActivity) when there is one.
        api = getRetrofit(Api.isExist() ? Api.get().getIp() : "https://app.example/").create(ApiService.class);
    }

    /**
     * Overrides the base class's client hook. The client gets a persistent cookie jar, connect,
     * write and read timeouts in seconds taken from FDConfig, a header interceptor and, only when
     * FDConfig.SHOW_HTTP_LOG is set, a body-level logger.
     */
    @Override
    protected OkHttpClient getOkHttpClient() {
        // Stays null when logging is off, and the null check further down then keeps the logger
        // out of the chain entirely instead of adding a disabled one.
        HttpLoggingInterceptor logInterceptor = null;
        if (FDConfig.SHOW_HTTP_LOG) {
            logInterceptor = new HttpLoggingInterceptor();
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);// 监听所有请求
        }

        // Each call creates a new CookiesManager, and each of those opens its own
        // PersistentCookieStore on the application object.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .cookieJar(new CookiesManager())
                .connectTimeout(FDConfig.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(FDConfig.WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(FDConfig.READ_TIMEOUT, TimeUnit.SECONDS);

        // Runs for every request and reads Token at that moment rather than when the client is
        // built. Logging in or out therefore changes the header on the next call without
        // rebuilding the client or ApiService.
        okHttpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                // 在此设置Token
                if (Token.isExist()) {
                    // The header is named Token and carries tokenValue. When no Token is stored,
                    // the rebuilt request is identical to the original.
                    builder.addHeader("Token", Token.get().tokenValue);
                }
                return chain.proceed(builder.build());
            }
        });
        // Added after the Token interceptor, and OkHttp runs application interceptors in the order
        // they were added. The logged request therefore already shows the Token header, and with
        // Level BODY the full request and response bodies as well.
        if (logInterceptor != null) {
            okHttpClientBuilder.addInterceptor(logInterceptor);
        }
        return okHttpClientBuilder.build();
    }

    /**
     * Supplies the converter that parses every response body. Two type adapters choose a concrete
     * subclass from the JSON, and one date format, yyyy-MM-dd HH:mm:ss, applies to every other
     * type.
     */
    @Override
    protected GsonConverterFactory getGsonConverterFactory() {
        super.getGsonConverterFactory();
        // The date format set at the end of this chain applies to every type not claimed by the
        // two adapters. Each adapter builds its own inner Gson, and only the Article branches
        // repeat that date format.
        GsonBuilder gsonBuilder = new GsonBuilder()
                .registerTypeAdapter(Article.class, new JsonDeserializer<Article>() {
                    // Gson applies this wherever Article is the declared type, including list
                    // elements such as ResultList<Article>. Each branch parses with a fresh Gson
                    // carrying only the date format, so the call cannot re-enter this adapter. For
                    // the same reason, nested RichContent fields inside an Article do not pass
                    // through the RichContent adapter below.
                    @Override
                    public Article deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                        JsonObject jsonObject = json.getAsJsonObject();

                        // With no topicType field at all, the object is read as the plain Article
                        // type.
                        if (!jsonObject.has("topicType")) {
                            return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                                    .fromJson(json.toString(), Article.class);
                        } else {
                            // getAsString also accepts a JSON number, so topicType 2 and "2" both
                            // reach the same branch. A topicType that is JSON null makes
                            // getAsString throw, and parsing of the response fails.
                            String type = jsonObject.get("topicType").getAsString();

                            // The mapping is not in the order of the class names: "1" gives
                            // Article1, "2" gives Article3, "3" gives Article2 and "4" gives
                            // ArticleLive. The pairs must stay as they are, or items will be read
                            // into the wrong subclass.
                            if ("1".equals(type)) {
                                return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                                        .fromJson(json.toString(), Article1.class);
                            } else if ("2".equals(type)) {
                                return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                                        .fromJson(json.toString(), Article3.class);
                            } else if ("3".equals(type)) {
                                return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                                        .fromJson(json.toString(), Article2.class);
                            } else if ("4".equals(type)) {
                                return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                                        .fromJson(json.toString(), ArticleLive.class);
                            } else {
                                // Any other value, for example "5", falls back to the base
                                // Article, the same result as a missing topicType.
                                return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                                        .fromJson(json.toString(), Article.class);
                            }
                        }
                    }
                })
                .registerTypeAdapter(RichContent.class, new JsonDeserializer<RichContent>() {
                    // Chooses the subclass by which key is present, checked in the order img, mp3,
                    // mp4. An object carrying both img and mp4 therefore becomes a Picture, and
                    // one with none of the three keys becomes Text.
                    @Override
                    public RichContent deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                        JsonObject jsonObject = json.getAsJsonObject();
                        // Unlike the Article branches, this Gson sets no date format. Any date
                        // fields in Picture, Audio, Video or Text use Gson's default parsing
                        // rather than yyyy-MM-dd HH:mm:ss.
                        Gson gson = new Gson();

                        if (jsonObject.has("img")) {
                            return gson.fromJson(json.toString(), Picture.class);
                        } else if (jsonObject.has("mp3")) {
                            return gson.fromJson(json.toString(), Audio.class);
                        } else if (jsonObject.has("mp4")) {
                            return gson.fromJson(json.toString(), Video.class);
                        } else {
                            return gson.fromJson(json.toString(), Text.class);
                        }
                    }
                })

                .setDateFormat("yyyy-MM-dd HH:mm:ss");

        // Each call builds a new Gson and a new factory from the builder above.
        return GsonConverterFactory.create(gsonBuilder.create());
    }

    /**
     * 持久化保存cookie
     */
    private class CookiesManager implements CookieJar {
        /**
         * Every cookie received is stored here and every outgoing request reads from here, keyed
         * by the request URL. The store is created with BaseApp.baseApp as it is when this jar is
         * constructed.
         */
        private final PersistentCookieStore cookieStore = new PersistentCookieStore(BaseApp.baseApp);

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // A null or empty list is ignored. Otherwise each cookie is added one at a time
            // together with the URL it arrived on.
            if (cookies != null && cookies.size() > 0) {
                for (Cookie item : cookies) {
                    cookieStore.add(url, item);
                }
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            // Returns whatever the store holds for this URL. Which stored cookies match a given
            // host or path is decided inside PersistentCookieStore, not here.
            return cookieStore.get(url);
        }
    }

    /**
     * Unlike every other method here, this returns an unstarted Retrofit Call with no scheduler
     * composition. The caller must execute or enqueue it and chooses the thread itself.
     */
    public Call<com.sellarel.fdroid.mvp.model.api.bean.Response<AppConfig>> appConfig() {
        return api.appConfig();
    }

    /**
     * Phone and code travel as JSON fields. Nothing in this method stores the emitted Token, and
     * the header interceptor only sends a Token once one has been saved through Token.
     */
    public Observable<Token> login(String phone, String code) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("phone", phone)
                .put("code", code)
                .body();
        return api.login(body).compose(this.<Token>applySchedulers());
    }

    /**
     * Returns the raw ResponseBody without any composition, so the subscriber receives unparsed
     * content. Unlike its neighbours, this call is not passed through applySchedulers.
     */
    public Observable<ResponseBody> getImageCode() {
        return api.getImageCode();
    }

    /**
     * Uses the same phone and code keys as login. The Void result means a subscriber only learns
     * whether the call completed or failed.
     */
    public Observable<Void> sendCode(String phone, String code) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("phone", phone)
                .put("code", code)
                .body();
        return api.sendCode(body).compose(this.<Void>applySchedulers());
    }

    /**
     * 获取所有Banner
     */
    public Observable<List<Banner>> listBanner(String type) {
        // The type value is forwarded exactly as given, and the server's response to it decides
        // which banners come back.
        RequestBody body = JsonRequestBody.getInstance()
                .put("type", type)
                .body();
        return api.listBanner(body).compose(this.<List<Banner>>applySchedulers());
    }

    /**
     * 获取文化频道
     */
    public Observable<List<Channel>> listChannel() {
        // The no-argument form of listChannel. The overload taking an id further down calls a
        // different ApiService method and returns a different type.
        return api.listChannel().compose(this.<List<Channel>>applySchedulers());
    }

    /**
     * 获取文章热搜
     */
    public Observable<List<ArticleHot>> listArticleHot() {
        return api.listArticleHot().compose(this.<List<ArticleHot>>applySchedulers());
    }

    /**
     * 获取文章列表
     */
    public Observable<ResultList<Article>> articlesHot(boolean isBox, String id, String pageSize, String pageNum) {
        // The parameter order here is pageSize before pageNum, the reverse of most paged methods
        // in this class, so positional calls are easy to swap. isBox picks the key for id: with
        // isBox true and id "7" the body carries id "7", with false it carries categoryId "7".
        JsonRequestBody jsonRequestBody = JsonRequestBody.getInstance()
                .put("pageSize", pageSize)
                .put("pageNum", pageNum);
        if (isBox) {
            jsonRequestBody.put("id", id);
        } else {
            jsonRequestBody.put("categoryId", id);
        }

        return api.articlesHot(jsonRequestBody.body()).compose(this.<ResultList<Article>>applySchedulers());
    }

    /**
     * 猜你喜欢
     */
    public Observable<List<Article>> articleGuess() {
        // The emitted Articles pass through the topicType adapter, so each element may be an
        // Article1, Article2, Article3 or ArticleLive.
        return api.articleGuess().compose(this.<List<Article>>applySchedulers());
    }

    /**
     * 文章搜索
     */
    public Observable<ResultList<Article>> articleSearch(String content, String pageNum, String pageSize) {
        // Same pageNum, pageSize order as most paged methods, unlike articlesHot. The search text
        // goes under content.
        RequestBody body = JsonRequestBody.getInstance()
                .put("content", content)
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .body();
        return api.articleSearch(body).compose(this.<ResultList<Article>>applySchedulers());
    }

    /**
     * 查询指定频道下的文章
     */
    public Observable<ResultList<Article>> listArticle(String isAll, String id, String location, String pageNum, String pageSize) {
        // location is optional: a null value means the key is never put, while put is called for
        // the other four keys whatever their values are.
        JsonRequestBody jsonRequestBody = JsonRequestBody.getInstance()
                .put("isAll", isAll)
                .put("id", id)
                .put("pageNum", pageNum)
                .put("pageSize", pageSize);
        if (null != location) {
            jsonRequestBody.put("location", location);
        }
        RequestBody body = jsonRequestBody.body();
        return api.listArticle(body).compose(this.<ResultList<Article>>applySchedulers());
    }

    /**
     * 获取文章内容详情
     */
    public Observable<ArticleDetail> getArticleDetail(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        // Sends only the article id, and the result is an ArticleDetail rather than an Article, so
        // the topicType adapter plays no part in this response.
        return api.getArticleDetail(body).compose(this.<ArticleDetail>applySchedulers());
    }

    /**
     * 点赞
     */
    public Observable<Article> setArticleZan(String id) {
        // Emits the updated Article returned by the server. It is parsed through the topicType
        // adapter, so the object may be an Article subclass rather than the base type.
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        return api.setArticleZan(body).compose(this.<Article>applySchedulers());
    }

    /**
     * 收藏
     */
    public Observable<Article> setArticleCollection(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        // Same body shape and result handling as setArticleZan. Only the ApiService method called
        // differs.
        return api.setArticleCollection(body).compose(this.<Article>applySchedulers());
    }

    /**
     * 查询评论列表
     */
    public Observable<ResultList<CommentArticle>> listArticleComment(String id, String pageNum, String pageSize) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .body();
        // id names the article whose comments are listed. Paging uses pageNum then pageSize.
        return api.listArticleComment(body).compose(this.<ResultList<CommentArticle>>applySchedulers());
    }

    /**
     * 发表评论
     */
    public Observable<Void> setArticleComment(String id, String comment) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .put("comment", comment)
                .body();
        // The comment text goes under the key comment. articleReply further down uses content for
        // its text.
        return api.setArticleComment(body).compose(this.<Void>applySchedulers());
    }

    /**
     * 回复评论
     */
    public Observable<CommentArticle> articleReply(String commentId, String userId, String content) {
        // A reply carries three keys: commentId, the userId it is addressed to, and the text under
        // content rather than comment.
        RequestBody body = JsonRequestBody.getInstance()
                .put("commentId", commentId)
                .put("userId", userId)
                .put("content", content)
                .body();
        return api.articleReply(body).compose(this.<CommentArticle>applySchedulers());
    }

    /**
     * 文章评论点赞
     */
    public Observable<CommentArticle> setArticleCommentPraise(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        // Sends a comment id and emits the CommentArticle the server returns, the same pattern as
        // setGoodsEvaluatePraise for goods reviews.
        return api.setArticleCommentPraise(body).compose(this.<CommentArticle>applySchedulers());
    }

    /**
     * 获取直播热荐列表
     */
    public Observable<List<LiveHot>> liveHot() {
        // Unpaged form: it sends no body and emits a plain List.
        return api.liveHot().compose(this.<List<LiveHot>>applySchedulers());
    }

    /**
     * 获取直播热荐列表
     */
    public Observable<ResultList<LiveHot>> liveHotList(String pageNum, String pageSize) {
        // Paged counterpart of liveHot, with the same item type wrapped in a ResultList and
        // pageNum and pageSize in the body.
        RequestBody body = JsonRequestBody.getInstance()
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .body();
        return api.liveHotList(body).compose(this.<ResultList<LiveHot>>applySchedulers());
    }

    /**
     * 直播列表
     */
    public Observable<List<LiveListInfo>> liveList() {
        return api.liveList().compose(this.<List<LiveListInfo>>applySchedulers());
    }

    /**
     * 根据房间号获取房间和视频点播信息
     */
    public Observable<LiveInfo> liveInfo(String roomId) {
        // Sends the room under the key roomId. liveClose and the other room calls further down
        // send the same value under id.
        RequestBody body = JsonRequestBody.getInstance()
                .put("roomId", roomId)
                .body();
        return api.liveInfo(body).compose(this.<LiveInfo>applySchedulers());
    }


    /**
     * 获取名人堂推荐列表
     */
    public Observable<List<User>> celebrityHall() {
        return api.celebrityHall().compose(this.<List<User>>applySchedulers());
    }

    /**
     * 获取星人推荐列表
     */
    public Observable<List<User>> celebrityStar() {
        return api.celebrityStar().compose(this.<List<User>>applySchedulers());
    }

    /**
     * 获取名人堂列表
     */
    public Observable<ResultList<User>> celebrityHallList(String pageNum, String pageSize) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .body();
        // Paged counterpart of celebrityHall. The result is a ResultList of User rather than a
        // List.
        return api.celebrityHallList(body).compose(this.<ResultList<User>>applySchedulers());
    }

    /**
     * 获取星人列表
     */
    public Observable<ResultList<User>> celebrityStarList(String pageNum, String pageSize) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .body();
        // Paged counterpart of celebrityStar, with the same body shape as celebrityHallList.
        return api.celebrityStarList(body).compose(this.<ResultList<User>>applySchedulers());
    }

    /**
     * 获取艺人动态
     */
    public Observable<ResultList<Trends>> celebrityTrends(String pageNum, String pageSize) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .body();
        return api.celebrityTrends(body).compose(this.<ResultList<Trends>>applySchedulers());
    }

    /**
     * 收藏艺人
     */
    public Observable<User> celebrityFollow(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        // Emits the User returned after the follow call, so the caller can read the updated state
        // from it.
        return api.celebrityFollow(body).compose(this.<User>applySchedulers());
    }

    /**
     * 获取艺人名片详情
     */
    public Observable<ArtistCard> getArtistCard(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        return api.getArtistCard(body).compose(this.<ArtistCard>applySchedulers());
    }

    /**
     * 获取艺人主页简介数据
     */
    public Observable<Intro> getArtistIntro(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        return api.getArtistIntro(body).compose(this.<Intro>applySchedulers());
    }

    /**
     * 获取艺人主动态列表
     */
    public Observable<ResultList<Article3>> getArtistTrends(String id, String pageNum, String pageSize) {
        // The items are declared Article3, and registerTypeAdapter matches Article exactly. They
        // are therefore read directly as Article3 with the builder's date format, whatever their
        // topicType says.
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .body();
        return api.getArtistTrends(body).compose(this.<ResultList<Article3>>applySchedulers());
    }

    /**
     * 获取艺人主直播列表
     */
    public Observable<ResultList<VideoInfo>> getArtistLive(String id, String pageNum, String pageSize) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .body();
        // Returns VideoInfo pages, the same item type as mineLiveList, but for the artist given by
        // id.
        return api.getArtistLive(body).compose(this.<ResultList<VideoInfo>>applySchedulers());
    }

    /**
     * 获取艺人主商城列表
     */
    public Observable<ResultList<Goods>> listArtistGoods(String id, String pageNum, String pageSize) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .body();
        // Same id, pageNum and pageSize body as listShopGoods, but sent to the artist goods
        // endpoint.
        return api.listArtistGoods(body).compose(this.<ResultList<Goods>>applySchedulers());
    }


    /**
     * 获取商品分类
     */
    public Observable<List<GoodsSort>> goodsSort() {
        return api.goodsSort().compose(this.<List<GoodsSort>>applySchedulers());
    }

    /**
     * 根据二级分类获取三级分类列表
     */
    public Observable<List<GoodsCategorySecond>> goodsCategorySecond(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        // Sends the second-level category id under id and emits its children.
        return api.goodsCategorySecond(body).compose(this.<List<GoodsCategorySecond>>applySchedulers());
    }

    /**
     * Builds exactly the same body as goodsCategorySecond. The only difference in this class is
     * the ApiService method called.
     */
    public Observable<List<GoodsCategorySecond>> goodsCategorySecondV324(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        return api.goodsCategorySecondV324(body).compose(this.<List<GoodsCategorySecond>>applySchedulers());
    }

    /**
     * 搜索商品
     */
    public Observable<ResultList<Goods>> goodsSearch(String search, String pageNum, String pageSize, String tagId, boolean isBox) {
        // tagId doubles as a category id: isBox true sends it as tagId and false sends it as
        // categoryId. search, pageNum and pageSize are put in both cases.
        JsonRequestBody jsonRequestBody = JsonRequestBody.getInstance()
                .put("search", search)
                .put("pageNum", pageNum)
                .put("pageSize", pageSize);
        if (isBox) {
            jsonRequestBody.put("tagId", tagId);
        } else {
            jsonRequestBody.put("categoryId", tagId);
        }
        RequestBody body = jsonRequestBody.body();
        return api.goodsSearch(body).compose(this.<ResultList<Goods>>applySchedulers());
    }

    /**
     * 商品搜索猜你喜欢
     */
    public Observable<List<Goods>> goodsSearchGuess() {
        return api.goodsSearchGuess().compose(this.<List<Goods>>applySchedulers());
    }

    /**
     * 获取店铺导航
     */
    public Observable<StoreBlock> listStoreBlock() {
        return api.listStoreBlock().compose(this.<StoreBlock>applySchedulers());
    }

    /**
     * 获取分类列表
     */
    public Observable<ResultList<GoodsCategory>> listBlockList(String type, String pageNum, String pageSize) {
        // type selects which block list is paged. Paging uses pageNum then pageSize.
        RequestBody body = JsonRequestBody.getInstance()
                .put("type", type)
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .body();
        return api.listBlockList(body).compose(this.<ResultList<GoodsCategory>>applySchedulers());
    }

    /**
     * 获取板块商品列表
     */
    public Observable<ResultList<Goods>> listBlockDetail(String id, boolean isBox, String pageNum, String pageSize) {
        // Same switch as articlesHot, with id under id when isBox is true and under categoryId
        // otherwise. Here pageNum comes before pageSize in the parameter list.
        JsonRequestBody jsonRequestBody = JsonRequestBody.getInstance()
                .put("pageNum", pageNum)
                .put("pageSize", pageSize);
        if (isBox) {
            jsonRequestBody.put("id", id);
        } else {
            jsonRequestBody.put("categoryId", id);
        }
        RequestBody body = jsonRequestBody.body();
        return api.listBlockDetail(body).compose(this.<ResultList<Goods>>applySchedulers());
    }

    /**
     * 精品推荐商品列表
     */
    public Observable<List<Goods>> listStoreBoutique() {
        return api.listStoreBoutique().compose(this.<List<Goods>>applySchedulers());
    }

    /**
     * 获取艺术品收藏商品列表
     */
    public Observable<ResultList<Goods>> listStoreGallery(String pageNum, String pageSize) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .body();
        // Paged with pageNum and pageSize only, with no id or category in the body.
        return api.listStoreGallery(body).compose(this.<ResultList<Goods>>applySchedulers());
    }

    /**
     * 获取店铺主页
     */
    public Observable<Shop> getShop(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        // Named getShop here but calls api.goodsShop, so look for goodsShop in ApiService when
        // tracing the endpoint.
        return api.goodsShop(body).compose(this.<Shop>applySchedulers());
    }

    /**
     * 获取店铺商品列表
     */
    public Observable<ResultList<Goods>> listShopGoods(String id, String pageNum, String pageSize) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .body();
        return api.listShopGoods(body).compose(this.<ResultList<Goods>>applySchedulers());
    }

    /**
     * 店铺收藏
     */
    public Observable<Shop> setShopCollect(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        // Emits the Shop returned after the collect call, the same pattern as goodsCollection for
        // goods.
        return api.setShopCollect(body).compose(this.<Shop>applySchedulers());
    }

    /**
     * 获取商品详情数据
     */
    public Observable<Goods> getGoods(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        return api.getGoods(body).compose(this.<Goods>applySchedulers());
    }

    /**
     * 获取商品评价列表
     */
    public Observable<ResultList<GoodsEvaluate>> listGoodsEvaluate(String id, String pageNum, String pageSize) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .body();
        return api.listGoodsEvaluate(body).compose(this.<ResultList<GoodsEvaluate>>applySchedulers());
    }

    public Observable<GoodsEvaluate> setGoodsEvaluatePraise(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        // Sends the review id and emits the GoodsEvaluate returned by the server, mirroring
        // setArticleCommentPraise.
        return api.setGoodsEvaluatePraise(body).compose(this.<GoodsEvaluate>applySchedulers());
    }

    /**
     * 商品收藏
     */
    public Observable<Goods> goodsCollection(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        return api.goodsCollection(body).compose(this.<Goods>applySchedulers());
    }

    /**
     * 将商品加入购物车
     */
    public Observable<ShopCartGoodsNum> putInCarts(String id, String specsValueId, String goodsCount) {
        // The id parameter is sent as goodsId, the key goodsBuy also uses. goodsCount is a String
        // and is passed through as given.
        RequestBody body = JsonRequestBody.getInstance()
                .put("goodsId", id)
                .put("specsValueId", specsValueId)
                .put("goodsCount", goodsCount)
                .body();
        // Emits a ShopCartGoodsNum, the same type getShopCartGoodsNum returns.
        return api.putInCarts(body).compose(this.<ShopCartGoodsNum>applySchedulers());
    }

    /**
     * 获取购物车商品数量
     */
    public Observable<ShopCartGoodsNum> getShopCartGoodsNum() {
        return api.getShopCartGoodsNum().compose(this.<ShopCartGoodsNum>applySchedulers());
    }

    /**
     * 商品直接购买
     */
    public Observable<OrderGoods> goodsBuy(String goodsId, String specsValueId, String goodsCount) {
        // Same three keys as putInCarts, but the result is an OrderGoods rather than a cart count.
        RequestBody body = JsonRequestBody.getInstance()
                .put("goodsId", goodsId)
                .put("specsValueId", specsValueId)
                .put("goodsCount", goodsCount)
                .body();
        return api.goodsBuy(body).compose(this.<OrderGoods>applySchedulers());
    }

    /**
     * 获取地址列表
     */
    public Observable<List<Address>> listAddresses() {
        return api.listAddresses().compose(this.<List<Address>>applySchedulers());
    }

    /**
     * 新增地址
     */
    public Observable<Void> addressesAdd(String name, String phone, String provinceId, String province, String cityId, String city, String regionId, String region, String streetId, String street, String detailAddress) {
        // Eleven positional String parameters, each sent under a key of the same name.
        // Neighbouring id and name pairs such as provinceId and province share a type, so swapped
        // arguments compile without complaint.
        RequestBody body = JsonRequestBody.getInstance()
                .put("name", name)
                .put("phone", phone)
                .put("provinceId", provinceId)
                .put("province", province)
                .put("cityId", cityId)
                .put("city", city)
                .put("regionId", regionId)
                .put("region", region)
                .put("streetId", streetId)
                .put("street", street)
                .put("detailAddress", detailAddress)
                .body();
        return api.addressesAdd(body).compose(this.<Void>applySchedulers());
    }

    /**
     * 地址修改
     */
    public Observable<Void> setAddressEdit(String id, String name, String phone, String provinceId, String province, String cityId, String city, String regionId, String region, String streetId, String street, String detailAddress) {
        // Same keys as addressesAdd with id added first, making twelve parameters. The body
        // differs from addressesAdd only by that id.
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .put("name", name)
                .put("phone", phone)
                .put("provinceId", provinceId)
                .put("province", province)
                .put("cityId", cityId)
                .put("city", city)
                .put("regionId", regionId)
                .put("region", region)
                .put("streetId", streetId)
                .put("street", street)
                .put("detailAddress", detailAddress)
                .body();
        return api.setAddressEdit(body).compose(this.<Void>applySchedulers());
    }

    /**
     * 地址删除
     */
    public Observable<Void> addressesDel(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        // Only the address id is sent. The Void result carries no updated list, so the caller
        // refreshes via listAddresses if needed.
        return api.addressesDel(body).compose(this.<Void>applySchedulers());
    }

    /**
     * 设置默认地址
     */
    public Observable<Address> addressesDefault(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        // Unlike addressesDel, this emits the affected Address.
        return api.addressesDefault(body).compose(this.<Address>applySchedulers());
    }

    /**
     * 根据父级区域获取下级区域
     */
    public Observable<List<Region>> listAddressRegion(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        // id is the parent area, and the result holds only the level directly below it.
        return api.listAddressRegion(body).compose(this.<List<Region>>applySchedulers());
    }

    /**
     * 获取系统消息列表
     */
    public Observable<ResultList<SystemMessage>> listSystemMessage() {
        // Sends no paging keys even though the result is a ResultList, so only the page the server
        // returns by default arrives.
        return api.listSystemMessage().compose(this.<ResultList<SystemMessage>>applySchedulers());
    }

    /**
     * 获取购物车商品列表
     */
    public Observable<List<ShopGoods>> getCarts() {
        return api.getCarts().compose(this.<List<ShopGoods>>applySchedulers());
    }

    /**
     * 删除购物车商品
     */
    public Observable<Void> delGoods(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        // The id here is a cart entry id, sent alone.
        return api.delGoods(body).compose(this.<Void>applySchedulers());
    }

    /**
     * 修改商品数量
     */
    public Observable<Void> setGoodsNum(String id, String count) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .put("count", count)
                .body();
        // count is a String and is sent as given next to the cart entry id.
        return api.setGoodsNum(body).compose(this.<Void>applySchedulers());
    }

    /**
     * 购物车中商品清算
     */
    public Observable<OrderGoods> cartsClearing(String ids, String addressId, String tradeCode) {
        // ids is a single String, so several cart entries must already be joined by the caller in
        // the form the server accepts. tradeCode is shared with orderConfirm.
        RequestBody body = JsonRequestBody.getInstance()
                .put("ids", ids)
                .put("addressId", addressId)
                .put("tradeCode", tradeCode)
                .body();
        return api.cartsClearing(body).compose(this.<OrderGoods>applySchedulers());
    }

    /**
     * 获取订单详情数据
     */
    public Observable<Order> getOrderDetail(String orderNo) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("orderNo", orderNo)
                .body();
        // Orders are addressed by orderNo here and in the other order methods below, not by id.
        return api.getOrderDetail(body).compose(this.<Order>applySchedulers());
    }

    /**
     * 获取订单列表
     */
    public Observable<ResultList<Order>> listOrder(String status, String pageNum, String pageSize) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("status", status)
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .body();
        // status filters the list. Paging uses pageNum then pageSize.
        return api.listOrder(body).compose(this.<ResultList<Order>>applySchedulers());
    }

    /**
     * 删除订单
     */
    public Observable<Void> delOrder(String orderNo) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("orderNo", orderNo)
                .body();
        return api.delOrder(body).compose(this.<Void>applySchedulers());
    }

    /**
     * 提醒发货
     */
    public Observable<Void> orderRemind(String orderNo) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("orderNo", orderNo)
                .body();
        return api.orderRemind(body).compose(this.<Void>applySchedulers());
    }

    /**
     * 申请退款
     */
    public Observable<Void> orderRefund(String orderNo, String goodsId) {
        // goodsId is sent under the key id, next to orderNo.
        RequestBody body = JsonRequestBody.getInstance()
                .put("orderNo", orderNo)
                .put("id", goodsId)
                .body();
        return api.orderRefund(body).compose(this.<Void>applySchedulers());
    }

    /**
     * 确认收货
     */
    public Observable<Void> orderReceiving(String orderNo) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("orderNo", orderNo)
                .body();
        return api.orderReceiving(body).compose(this.<Void>applySchedulers());
    }

    /**
     * 进行商品评价
     */
    public Observable<Void> orderComment(String orderNo, String commentJson) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("orderNo", orderNo)
                .put("commentJson", commentJson)
                .body();
        // commentJson is a JSON string built by the caller and is sent as one field value beside
        // orderNo.
        return api.orderComment(body).compose(this.<Void>applySchedulers());
    }

    /**
     * 订单支付
     */
    public Observable<PayOrder> orderConfirm(String ids, String addressId, String remarkJson, String tradeCode, String extra) {
        // extra is the only argument replaced when null: a null extra is sent as an empty string,
        // while ids, addressId, remarkJson and tradeCode are passed through as given.
        RequestBody body = JsonRequestBody.getInstance()
                .put("ids", ids)
                .put("addressId", addressId)
                .put("remarkJson", remarkJson)
                .put("tradeCode", tradeCode)
                .put("extra", extra == null ? "" : extra)
                .body();
        return api.orderConfirm(body).compose(this.<PayOrder>applySchedulers());
    }

    /**
     * 使用支付宝支付
     */
    public Observable<PayAlipay> payAlipay(String id, String type) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .put("type", type)
                .body();
        // Same id and type keys as payWxPay. The two differ only in the ApiService method and the
        // result type.
        return api.payAlipay(body).compose(this.<PayAlipay>applySchedulers());
    }

    /**
     * 使用微信支付
     */
    public Observable<PayWxPay> payWxPay(String id, String type) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .put("type", type)
                .body();
        // The WeChat counterpart of payAlipay, with the same body and a PayWxPay result.
        return api.payWxPay(body).compose(this.<PayWxPay>applySchedulers());
    }

    /**
     * 获取收藏文章列表
     */
    public Observable<ResultList<Article>> collectionArticle(String pageNum, String pageSize) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .body();
        // The items pass through the topicType adapter like every other Article result.
        return api.collectionArticle(body).compose(this.<ResultList<Article>>applySchedulers());
    }

    /**
     * 获取收藏艺人列表
     */
    public Observable<ResultList<User>> collectionCelebrity(String pageNum, String pageSize) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .body();
        return api.collectionCelebrity(body).compose(this.<ResultList<User>>applySchedulers());
    }

    /**
     * 获取收藏商户列表
     */
    public Observable<ResultList<Shop>> collectionShop(String pageNum, String pageSize) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .body();
        return api.collectionShop(body).compose(this.<ResultList<Shop>>applySchedulers());
    }

    /**
     * 商品收藏列表
     */
    public Observable<ResultList<Goods>> collectionGoods(String pageNum, String pageSize) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .body();
        return api.collectionGoods(body).compose(this.<ResultList<Goods>>applySchedulers());
    }

    /**
     * 获取评论消息列表
     */
    public Observable<ResultList<CommentArticle>> commentArticle(String pageNum, String pageSize) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .body();
        // Lists comment messages as CommentArticle pages, the same item type as
        // listArticleComment.
        return api.commentArticle(body).compose(this.<ResultList<CommentArticle>>applySchedulers());
    }

    /**
     * 我的信息
     */
    public Observable<Mine> getMine() {
        return api.getMine().compose(this.<Mine>applySchedulers());
    }

    /**
     * 查询个人信息
     */
    public Observable<MineProfile> getMineProfile() {
        return api.getMineProfile().compose(this.<MineProfile>applySchedulers());
    }

    /**
     * 艺术家-修改姓名
     */
    public Observable<Void> modifyProfileName(String name) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("name", name)
                .body();
        // One key per call: each artist profile field has its own wrapper method and endpoint.
        return api.modifyProfileName(body).compose(this.<Void>applySchedulers());
    }

    /**
     * 艺术家-修改个人简介
     */
    public Observable<Void> modifyProfileIntro(String intro) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("intro", intro)
                .body();
        return api.modifyProfileIntro(body).compose(this.<Void>applySchedulers());
    }

    /**
     * 艺术家-主要成就
     */
    public Observable<Void> modifyProfileOrganization(String organizations) {
        // The value goes under organizations, plural, while artistApply sends its organizations
        // argument under organization.
        RequestBody body = JsonRequestBody.getInstance()
                .put("organizations", organizations)
                .body();
        return api.modifyProfileOrganization(body).compose(this.<Void>applySchedulers());
    }

    /**
     * 艺术家-获得荣誉
     */
    public Observable<Void> modifyProfileHonor(String honors) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("honors", honors)
                .body();
        // Sends honors as a single String field.
        return api.modifyProfileHonor(body).compose(this.<Void>applySchedulers());
    }

    /**
     * 修改用户昵称
     */
    public Observable<Void> modifyProfile(String nickname) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("nickname", nickname)
                .body();
        // Changes only the nickname. The artist fields have their own modify methods above.
        return api.modifyProfile(body).compose(this.<Void>applySchedulers());
    }

    /**
     * 获取头像列表
     */
    public Observable<List<String>> listAvatar() {
        // Calls api.avatarList, so the wrapper name differs from the ApiService method.
        return api.avatarList().compose(this.<List<String>>applySchedulers());
    }

    /**
     * 修改头像
     */
    public Observable<Void> modifyAvatar(String avatarUrl) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("avatarUrl", avatarUrl)
                .body();
        // avatarUrl is sent as given. Nothing here checks that it came from listAvatar.
        return api.modifyAvatar(body).compose(this.<Void>applySchedulers());
    }

    /**
     * 提交意见反馈
     */
    public Observable<Void> feedback(String title, String content) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("title", title)
                .put("content", content)
                .body();
        return api.feedback(body).compose(this.<Void>applySchedulers());
    }

    /**
     * 获取融云用户信息
     */
    public Observable<RongUserInfo> getUserInfo(String rongUserId) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("rongUserId", rongUserId)
                .body();
        // The key is rongUserId, not id.
        return api.getUserInfo(body).compose(this.<RongUserInfo>applySchedulers());
    }

    /**
     * 获取邀请好友信息
     */
    public Observable<InviteFriend> getInviteFriend() {
        return api.getInviteFriend().compose(this.<InviteFriend>applySchedulers());
    }

    /**
     * 获取私信提问主题列表
     */
    public Observable<List<MessageSubject>> getMessageSubject() {
        return api.getMessageSubject().compose(this.<List<MessageSubject>>applySchedulers());
    }

    /**
     * 编辑申请信息
     */
    public Observable<ApplyEditor> getApplyEditor() {
        // Fetches the application data. applyEditor further down submits without sending any body.
        return api.getApplyEditor().compose(this.<ApplyEditor>applySchedulers());
    }

    /**
     * 提交申请
     */
    public Observable<Void> applyEditor() {
        // Sends no body, so whatever the server needs for the submission must already be on its
        // side.
        return api.applyEditor().compose(this.<Void>applySchedulers());
    }

    /**
     * 开启直播
     */
    public Observable<LiveStreamInfo> liveStart(String title, String content) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("title", title)
                .put("content", content)
                .body();
        // Title and content go as JSON, and the emitted LiveStreamInfo is the only data returned
        // for the new broadcast.
        return api.liveStart(body).compose(this.<LiveStreamInfo>applySchedulers());
    }

    /**
     * 关闭直播
     */
    public Observable<Void> liveClose(String roomId) {
        // The roomId parameter is sent under the key id here and in liveStatus, liveEnter,
        // liveExit and liveRoom. liveInfo and liveGift send it under roomId.
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", roomId)
                .body();
        return api.liveClose(body).compose(this.<Void>applySchedulers());
    }

    /**
     * 查询直播状态
     */
    public Observable<LiveStatus> liveStatus(String roomId) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", roomId)
                .body();
        return api.liveStatus(body).compose(this.<LiveStatus>applySchedulers());
    }

    /**
     * 进入直播
     */
    public Observable<Void> liveEnter(String roomId) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", roomId)
                .body();
        return api.liveEnter(body).compose(this.<Void>applySchedulers());
    }

    /**
     * 退出直播
     */
    public Observable<Void> liveExit(String roomId) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", roomId)
                .body();
        return api.liveExit(body).compose(this.<Void>applySchedulers());
    }

    /**
     * 显示直播页面信息
     */
    public Observable<LiveRoomInfo> liveRoom(String roomId) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", roomId)
                .body();
        return api.liveRoom(body).compose(this.<LiveRoomInfo>applySchedulers());
    }

    /**
     * 赠送直播礼物
     */
    public Observable<Void> liveGift(String roomId, String giftId) {
        // One of the two room calls that send the key roomId. giftId goes beside it.
        RequestBody body = JsonRequestBody.getInstance()
                .put("roomId", roomId)
                .put("giftId", giftId)
                .body();
        return api.liveGift(body).compose(this.<Void>applySchedulers());
    }

    /**
     * 我的直播列表
     */
    public Observable<ResultList<VideoInfo>> mineLiveList(String pageNum, String pageSize) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .body();
        // Paged VideoInfo list for the current user, with no id in the body.
        return api.mineLiveList(body).compose(this.<ResultList<VideoInfo>>applySchedulers());
    }

    /**
     * 加入群聊
     */
    public Observable<Void> liveJoin() {
        // Sends no body and emits nothing, so only completion or failure reaches the subscriber.
        return api.liveJoin().compose(this.<Void>applySchedulers());
    }

    /**
     * 版本更新
     */
    public Observable<AppVersion> versionUpdate() {
        // Composed with applySchedulersFixed rather than applySchedulers, as are logistics,
        // uploadTokenFixed and splash. These four are the only ones using that transformer.
        return api.versionUpdate().compose(this.<AppVersion>applySchedulersFixed());
    }

    /**
     * 获取物流信息
     */
    public Observable<ExpressResponse.ShowapiResBodyBean> logistics(String url, String apiKey, String com, String nu) {
        // The only method here that hands plain arguments, including a url, straight to ApiService
        // instead of a JSON body. The item type is the ShowapiResBodyBean nested in
        // ExpressResponse.
        return api.logistics(url, apiKey, com, nu).compose(this.<ExpressResponse.ShowapiResBodyBean>applySchedulersFixed());
    }

    /**
     * 快递信息查询
     */
    public Observable<List<Logistic>> logistic(String logistic) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("logistic", logistic)
                .body();
        // Sends logistic in a JSON body and emits a Logistic list, unlike logistics above with its
        // direct parameters.
        return api.logistic(body).compose(this.<List<Logistic>>applySchedulers());
    }

    /**
     * The wrapper is named uploadTokenFixed while the ApiService method is uploadToken. type is
     * sent under the key type.
     */
    public Observable<UploadToken> uploadTokenFixed(String type) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("type", type)
                .body();
        return api.uploadToken(body).compose(this.<UploadToken>applySchedulersFixed());
    }

    public Observable<ResultList<Article>> contributeList(String pageNum, String pageSize) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .body();
        // The items are Articles and go through the topicType adapter, so each may be a subclass.
        return api.contributeList(body).compose(this.<ResultList<Article>>applySchedulers());
    }

    public Observable<List<ArticleTag>> contributeTags() {
        return api.contributeTags().compose(this.<List<ArticleTag>>applySchedulers());
    }

    public Observable<RichText> contributeEdit(String id) {
        // Emits RichText, and any elements declared as RichContent inside it are picked by the
        // img, mp3, mp4 adapter.
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        return api.contributeEdit(body).compose(this.<RichText>applySchedulers());
    }

    public Observable<Void> contributeDelete(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        return api.contributeDelete(body).compose(this.<Void>applySchedulers());
    }

    public Observable<ContributeBuf> contributeSave(String id, String title, RichText richText) {
        // Serialized with a plain Gson, without the date format or adapters from
        // getGsonConverterFactory. A null richText becomes the text null, which is still put under
        // json.
        String json = new Gson().toJson(richText);
        // The serialized RichText is put as a string value under json, beside id and title.
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .put("title", title)
                .put("json", json)
                .body();
        return api.contributeSave(body).compose(this.<ContributeBuf>applySchedulers());
    }

    public Observable<Void> contributeCommit(String id, String topicType, String digest, String picture, ArticleTag tag,
                                             String locationCode, String locationName) {
        // tag must not be null, since tag.id is read while this body is built. Only the tag's id
        // is sent, under tagId.
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .put("topicType", topicType)
                .put("digest", digest)
                .put("picture", picture)
                .put("tagId", tag.id)
                .put("locationCode", locationCode)
                .put("locationName", locationName)
                .body();
        return api.contributeCommit(body).compose(this.<Void>applySchedulers());
    }

    public Observable<Power> userPower() {
        return api.userPower().compose(this.<Power>applySchedulers());
    }

    public Observable<ArtistCheck> artistCheck() {
        return api.artistCheck().compose(this.<ArtistCheck>applySchedulers());
    }

    public Observable<String> artistApply(String name, String sex, String birthday, String qq, String phone,
                                          String email, String place, String school, String hobbies,
                                          String hobbyName, String organizations, String ranks, String education,
                                          String role, String idCard, String idCardPictures, String intro,
                                          String shopName) {
        // Several keys differ from the parameter names: hobbies goes as hobbyId, organizations as
        // organization, ranks as rank and idCardPictures as idCardPicture. shopName is put before
        // intro even though intro comes first in the parameter list.
        RequestBody body = JsonRequestBody.getInstance()
                .put("name", name)
                .put("sex", sex)
                .put("birthday", birthday)
                .put("qq", qq)
                .put("phone", phone)
                .put("email", email)
                .put("place", place)
                .put("school", school)
                .put("hobbyId", hobbies)
                .put("hobbyName", hobbyName)
                .put("organization", organizations)
                .put("rank", ranks)
                .put("education", education)
                .put("role", role)
                .put("idCard", idCard)
                .put("idCardPicture", idCardPictures)
                .put("shopName", shopName)
                .put("intro", intro)
                .body();
        // The only wrapper whose result type is a bare String.
        return api.artistApply(body).compose(this.<String>applySchedulers());
    }

    public Observable<List<Names>> artistHobby() {
        return api.artistHobby().compose(this.<List<Names>>applySchedulers());
    }

    public Observable<Void> goodsAdd(String id, String name, String displayJson, String categoryId, String specsJson,
                                     String templateId, String detailJson) {
        // displayJson, specsJson and detailJson are JSON strings prepared by the caller and sent
        // as field values. templateId is the same kind of id freightList and freightTemplate deal
        // with.
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .put("name", name)
                .put("displayJson", displayJson)
                .put("categoryId", categoryId)
                .put("specsJson", specsJson)
                .put("templateId", templateId)
                .put("detailJson", detailJson)
                .body();
        return api.goodsAdd(body).compose(this.<Void>applySchedulers());
    }

    public Observable<GoodsInfo> goodsInfo(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        return api.goodsInfo(body).compose(this.<GoodsInfo>applySchedulers());
    }

    public Observable<List<Names>> goodsCategory(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        // Emits Names, the same item type as artistHobby and freightList.
        return api.goodsCategory(body).compose(this.<List<Names>>applySchedulers());
    }

    public Observable<ResultList<Goods>> goodsList(String type, String pageNum, String pageSize) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("type", type)
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .body();
        // type selects which goods are paged. Paging uses pageNum then pageSize.
        return api.goodsList(body).compose(this.<ResultList<Goods>>applySchedulers());
    }

    public Observable<Void> goodsShelf(String id, String shelf) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .put("shelf", shelf)
                .body();
        // shelf is a String value sent as given beside the goods id.
        return api.goodsShelf(body).compose(this.<Void>applySchedulers());
    }

    public Observable<Void> goodsDelete(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        return api.goodsDelete(body).compose(this.<Void>applySchedulers());
    }

    public Observable<List<FreightTemplate>> freightTemplate(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        // Emits full FreightTemplate entries for the given id, while freightList emits only Names.
        return api.freightTemplate(body).compose(this.<List<FreightTemplate>>applySchedulers());
    }

    public Observable<List<Names>> freightList() {
        return api.freightList().compose(this.<List<Names>>applySchedulers());
    }

    public Observable<RewardPay> articleReward(String id, String money, String content, String payment) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .put("money", money)
                .put("content", content)
                .put("payment", payment)
                .body();
        // money is a String passed exactly as given, so any formatting of the amount happens
        // before this call. payment goes beside it.
        return api.articleReward(body).compose(this.<RewardPay>applySchedulers());
    }

    public Observable<List<User>> articleRewardRecord(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        return api.articleRewardRecord(body).compose(this.<List<User>>applySchedulers());
    }

    public Observable<List<ComplaintReason>> articleComplaintReason() {
        return api.articleComplaintReason().compose(this.<List<ComplaintReason>>applySchedulers());
    }

    public Observable<Void> articleComplaint(String id, String type, String reasonId, String content, String picture) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .put("type", type)
                .put("reasonId", reasonId)
                .put("content", content)
                .put("picture", picture)
                .body();
        // Five string keys. reasonId and content are sent independently, and picture is a single
        // String field.
        return api.articleComplaint(body).compose(this.<Void>applySchedulers());
    }

    public Observable<User> articleUser(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        return api.articleUser(body).compose(this.<User>applySchedulers());
    }

    /**
     * Sends no body and emits the AccountInfo for the current session.
     */
    public Observable<AccountInfo> accountInfo() {
        return api.accountInfo().compose(this.<AccountInfo>applySchedulers());
    }

    public Observable<ResultList<Detail>> accountDetail(String type, String pageNum, String pageSize) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("type", type)
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .body();
        // type filters the entries. Paging uses pageNum then pageSize.
        return api.accountDetail(body).compose(this.<ResultList<Detail>>applySchedulers());
    }

    public Observable<WithdrawCheck> accountWithdrawCheck() {
        return api.accountWithdrawCheck().compose(this.<WithdrawCheck>applySchedulers());
    }

    public Observable<Void> accountWithdraw(String money) {
        // money is a String passed as given. accountWithdrawCheck is a separate call and is not
        // invoked here.
        RequestBody body = JsonRequestBody.getInstance()
                .put("money", money)
                .body();
        return api.accountWithdraw(body).compose(this.<Void>applySchedulers());
    }

    public Observable<Void> weixinAuth(String code) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("code", code)
                .body();
        // Sends only code under the key code, and the Void result reports just completion or
        // failure.
        return api.weixinAuth(body).compose(this.<Void>applySchedulers());
    }

    /**
     * Overloads the no-argument listChannel but emits a RecommendProduct instead of a
     * List<Channel>. Dropping the id therefore switches both the endpoint and the result type.
     */
    public Observable<RecommendProduct> listChannel(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        return api.listChannel(body).compose(this.<RecommendProduct>applySchedulers());
    }

    public Observable<RecommendProduct> listRecommend(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        // Emits one RecommendProduct for the id. listRecommendMore is the paged version, yielding
        // Product items.
        return api.listRecommend(body).compose(this.<RecommendProduct>applySchedulers());
    }

    public Observable<ResultList<Product>> listRecommendMore(String id, String pageNum, String pageSize) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)
                .body();
        // Paged counterpart of listRecommend, with pageNum and pageSize added and Product items.
        return api.listRecommendMore(body).compose(this.<ResultList<Product>>applySchedulers());
    }

    public Observable<List<RecommendProduct>> listProduct(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        // The same id body as listRecommend, but the result is a List of RecommendProduct.
        return api.listProduct(body).compose(this.<List<RecommendProduct>>applySchedulers());
    }

    public Observable<List<GoodsSort>> goodsCategoryFirst(String id) {
        // The id parameter is sent under subChannelId, as in categoryFirst, while categorySecond
        // sends its id under id.
        RequestBody body = JsonRequestBody.getInstance()
                .put("subChannelId", id)
                .body();
        return api.goodsCategoryFirst(body).compose(this.<List<GoodsSort>>applySchedulers());
    }

    public Observable<List<GoodsSort>> categoryFirst(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("subChannelId", id)
                .body();
        // Same body as goodsCategoryFirst, sent to a different ApiService method.
        return api.categoryFirst(body).compose(this.<List<GoodsSort>>applySchedulers());
    }

    public Observable<List<GoodsCategorySecond>> categorySecond(String id) {
        RequestBody body = JsonRequestBody.getInstance()
                .put("id", id)
                .body();
        // Same id-only body and result type as goodsCategorySecond, but calls api.categorySecond.
        return api.categorySecond(body).compose(this.<List<GoodsCategorySecond>>applySchedulers());
    }

    public Observable<List<Splash>> splash() {
        // Sends no body and is one of the four calls composed with applySchedulersFixed.
        return api.splash().compose(this.<List<Splash>>applySchedulersFixed());
    }
}
