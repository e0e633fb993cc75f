package server;

/**
 * 一个接口路径的处理：由请求算出 data（可为 null），出错时抛 ApiException。
 */
public interface Route {
    Object handle(Call call) throws ApiException;
}
