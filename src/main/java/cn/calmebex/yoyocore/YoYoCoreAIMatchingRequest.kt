/*
 * Describes one recognition request: a weight, its stability flag, the model type and whether
 * learning mode is on. Callers can build it with the two field constructors or rebuild it from a
 * Parcel, where the enums travel as their ordinal ints and the Boolean as a single byte.
 */
package cn.calmebex.yoyocore

import android.os.Parcel
import android.os.Parcelable
import cn.calmebex.yoyocore.enums.RecognitionModelEnum
import cn.calmebex.yoyocore.enums.WeightStableEnum

/**
 * description:AI识别请求参数
 */
class YoYoCoreAIMatchingRequest() : Parcelable {

    /**
     * 重量
     */
    var weight: Int = 0

    /**
     * 重量稳定标志
     */
    var stable: WeightStableEnum? = null

    /**
     * AI类型
     */
    var type: RecognitionModelEnum? = null

    /**
     * 是否学习模式;默认false,识别模式;true学习模式
     */
    var isLearnMode: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(weight)
        // A null enum is written as ordinal 0, so after a round trip it comes back as the first
        // declared constant instead of null.
        parcel.writeInt(stable?.ordinal ?: 0)
        parcel.writeInt(type?.ordinal ?: 0)
        parcel.writeByte(if (isLearnMode) 1 else 0)
    }

    constructor(parcel: Parcel) : this() {
        weight = parcel.readInt()
        // The stored ordinal indexes the current enum's values, so reordering or removing
        // constants in WeightStableEnum or RecognitionModelEnum changes what an already written
        // parcel decodes to, or makes the index go out of range.
        stable = enumValues<WeightStableEnum>()[parcel.readInt()]
        type = enumValues<RecognitionModelEnum>()[parcel.readInt()]
        isLearnMode = parcel.readByte() != 0.toByte()
    }

    constructor(weight: Int, stable: WeightStableEnum, type: RecognitionModelEnum) : this() {
        this.weight = weight
        this.stable = stable
        this.type = type
    }

    constructor(weight: Int, stable: WeightStableEnum, type: RecognitionModelEnum, isLearnMode: Boolean) : this() {
        this.weight = weight
        this.stable = stable
        this.type = type
        this.isLearnMode = isLearnMode
    }

    companion object CREATOR : Parcelable.Creator<YoYoCoreAIMatchingRequest> {
        override fun createFromParcel(parcel: Parcel): YoYoCoreAIMatchingRequest {
            return YoYoCoreAIMatchingRequest(parcel)
        }

        override fun newArray(size: Int): Array<YoYoCoreAIMatchingRequest?> {
            return arrayOfNulls(size)
        }
    }

}
