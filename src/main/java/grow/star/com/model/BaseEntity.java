/*
 * Wraps every API response as a status code, a server message and a typed payload, which is what
 * BaseFragment.request accepts.
 */
package grow.star.com.model;

/**
 * 接口返回的统一结构
 */

public class BaseEntity<T> {
    /**
     * 200 成功
     */
    private int code;
    /**
     * 服务器返回的提示信息
     */
    private String detail;
    private T data;

    /**
     * A primitive int, so it reads 0, not null, when never set. Going by the field comment, 200
     * means success.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
