package stubserver;

/**
 * 替身服务端的一个接口：收到请求，返回响应正文。
 */
public interface Api {
    String answer(Req req) throws Exception;
}
