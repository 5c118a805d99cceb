package stubserver;

/**
 * 替身：Answer 类接口。
 */
class AnswerApi {

    static void register(final StubServer s) {
    }
}
