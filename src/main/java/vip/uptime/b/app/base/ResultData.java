package vip.uptime.b.app.base;

/** A backend reply: success, errMsg and the data. */
public class ResultData<T> {
    private boolean success;
    private String errMsg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public T getData() {
        return data;
    }
}
