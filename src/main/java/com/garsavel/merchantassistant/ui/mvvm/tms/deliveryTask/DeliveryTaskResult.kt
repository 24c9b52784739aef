/*
 * Sealed set of delivery task outcomes, so a when over it can cover all three subclasses without
 * an else.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

/**
 * desc: 送货任务处理结果
 */
sealed class DeliveryTaskResult {

    class DeliveryTaskList(val tasks: DeliveryTask) : DeliveryTaskResult()
    class DeliveryTaskError(val errorMsg: String) : DeliveryTaskResult()

    class UpdateSuccess(val message: String) : DeliveryTaskResult()



}
