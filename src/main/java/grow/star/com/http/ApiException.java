/*
 * Runtime exception for server-side failures, built either from a free-text detail message or from
 * one of five numeric codes that a private switch turns into a fixed Chinese message. Codes
 * outside the five fall back to the unknown-error text, so the int constructor never produces a
 * null message.
 */
package grow.star.com.http;

/**
 * 服务器错误的异常
 */

public class ApiException extends RuntimeException {
    public static final int Unknown_Error = 1000;//未知错误
    public static final int Parameter_Error = 1001;//参数错误
    public static final int Visit_Error = 1002;//访问无效
    public static final int DB_Error = 1003;//数据库操作错误
    public static final int Token_Error = 1004;//toke验证失效

    public ApiException(int resultCode) {
        // Delegates to the String constructor after mapping the code; for example 1003 yields the
        // database-error text.
        this(getApiExceptionMessage(resultCode));
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * 错误码 错误信息
     */
    private static String getApiExceptionMessage(int code) {
        String message = null;
        switch (code) {
            case Unknown_Error:
                message = "未知错误";
                break;
            case Parameter_Error:
                message = "请求参数错误";
                break;
            case Visit_Error:
                message = "访问无效";
                break;
            case DB_Error:
                message = "数据库操作错误";
                break;
            case Token_Error:
                message = "toke验证失效";
                break;
            // Any other code, for example 999, gets the same text as 1000.
            default:
                message = "未知错误";
                break;
        }

        return message;
    }
}
