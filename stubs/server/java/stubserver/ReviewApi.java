package stubserver;

/**
 * 替身：Review 类接口。
 */
class ReviewApi {

    static void register(final StubServer s) {
    }
}
