package server;

/**
 * 注册全部接口（按功能区分文件）。
 */
public final class Api {
    private Api() {
    }

    public static void register(StubServer server) {
        CoreApi.register(server);
        StoreApi.register(server);
        OrderApi.register(server);
        ArticleApi.register(server);
        AccountApi.register(server);
        ArtistApi.register(server);
        LiveApi.register(server);
        ContributeApi.register(server);
        SellerApi.register(server);
    }
}
