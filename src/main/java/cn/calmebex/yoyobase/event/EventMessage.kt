/*
 * Because type stores an ordinal, reordering EventMessageType changes what each stored number
 * means.
 */
package cn.calmebex.yoyobase.event

/**
 * Message posted on the EventBus between the YoYo screens. type holds the ordinal of an
 * EventMessageType and message the text that goes with it.
 */
class EventMessage {
    var type: Int = 0
    var message: String = ""

    /**
     * For example, EventMessageSetPinyinInput is stored as type 2.
     */
    enum class EventMessageType {
        EventMessageSearchChangeTab,
        EventMessageSearchClearInput,
        EventMessageSetPinyinInput,
        EventMessageNONumberInput,
        EventMessageNumberInput
    }
}
