package stubserver;

/**
 * 替身：Practice 类接口。
 */
class PracticeApi {

    static void register(final StubServer s) {
    }
}
