package event

/** Posted on the EventBus with the pinyin search input as it now stands. */
class PinyinInputEvent(val input: String)
