package stubserver;

/**
 * 替身：Papers 类接口。
 */
class PapersApi {

    static void register(final StubServer s) {
    }
}
