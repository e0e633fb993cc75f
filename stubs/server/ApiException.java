package server;

/**
 * 业务错误：仍按信封返回，code 为非 200，info 为提示文字。
 */
public class ApiException extends Exception {
    public final int code;
    public final int httpStatus;

    public ApiException(int code, String info) {
        this(code, info, 200);
    }

    public ApiException(int code, String info, int httpStatus) {
        super(info);
        this.code = code;
        this.httpStatus = httpStatus;
    }
}
