/*
 * Rebuilds fixed 15-byte frames that begin with 0x01 0x02 and end with 0x03 0x04 from byte chunks
 * split at arbitrary points. Each append adds the chunk to one shared buffer, then loops: find a
 * head, drop the bytes before it, and either cut out a frame when the tail matches or drop a
 * single byte to resync. Bytes left over wait for the next call. If the buffer grows past its
 * limit it is cleared and a flag is set, which drainOverflow reads and resets.
 */
package com.garsavel.device.devices.aclas

/**
 * 15 字节 ACLAS 帧的累积器。把任意分包拼回完整帧。
 *
 * 非线程安全：调用方需保证串行调用 [append]。
 */
class FrameAssembler(private val maxBufferSize: Int = DEFAULT_MAX_BUFFER_SIZE) {

    companion object {
        const val FRAME_LENGTH = 15
        const val DEFAULT_MAX_BUFFER_SIZE = 512

        /**
         * The tail fills indices 13 and 14, the last two bytes of a 15-byte frame.
         */
        private const val FRAME_TAIL_INDEX = 13
        private val HEAD_LOW: Byte = 0x01
        private val HEAD_HIGH: Byte = 0x02
        private val TAIL_LOW: Byte = 0x03
        private val TAIL_HIGH: Byte = 0x04
    }

    private val buffer = ArrayList<Byte>(FRAME_LENGTH * 2)
    private var overflowed = false

    /**
     * 把收到的一段原始字节 [chunk] 全部推到内部缓冲区之后，扫描并切出每个满足
     * "0x01 0x02 … 0x03 0x04" 模式的 15 字节完整帧。
     *
     * 无头标识的字节一律丢弃；头匹配但尾部不匹配的情况丢弃帧头首字节并继续从下一字节搜索，避免死循环。
     */
    fun append(chunk: ByteArray): List<ByteArray> {
        for (b in chunk) buffer.add(b)

        val frames = mutableListOf<ByteArray>()
        while (true) {
            val headIndex = indexOfFrameHead()
            if (headIndex < 0) {
                // 没找到任何帧头；为避免永久缓冲所有字节，保留最后一字节防跨帧分包
                if (buffer.size >= 2) drainBufferKeepingLastByte()
                break
            }

            if (headIndex > 0) {
                repeat(headIndex) { buffer.removeAt(0) }
            }

            // A head was found but fewer than 15 bytes are buffered, so the head stays at index 0
            // until more data arrives.
            if (buffer.size < FRAME_LENGTH) break

            val isTailMatched = buffer[FRAME_TAIL_INDEX] == TAIL_LOW &&
                buffer[FRAME_TAIL_INDEX + 1] == TAIL_HIGH
            if (isTailMatched) {
                frames.add(takeFrame())
            } else {
                // 虚假帧头（类似字节流里仅有 0x01 0x02 但不是有效帧），丢弃头部向下找
                buffer.removeAt(0)
            }
        }

        // 超过上限时清空缓冲区，防止无限增长；下一轮重新从头对齐
        if (buffer.size > maxBufferSize) {
            buffer.clear()
            overflowed = true
        }

        return frames
    }

    /** 查询并清空溢出标记。调用一次后标记复位。 */
    fun drainOverflow(): Boolean {
        val was = overflowed
        overflowed = false
        return was
    }

    private fun indexOfFrameHead(): Int {
        // The loop stops at size-2 so that i+1 stays in range; an empty or one-byte buffer returns
        // -1.
        for (i in 0 until buffer.size - 1) {
            if (buffer[i] == HEAD_LOW && buffer[i + 1] == HEAD_HIGH) return i
        }
        return -1
    }

    private fun drainBufferKeepingLastByte() {
        while (buffer.size > 1) buffer.removeAt(0)
    }

    private fun takeFrame(): ByteArray {
        val frame = ByteArray(FRAME_LENGTH)
        repeat(FRAME_LENGTH) { i -> frame[i] = buffer.removeAt(0) }
        return frame
    }
}
