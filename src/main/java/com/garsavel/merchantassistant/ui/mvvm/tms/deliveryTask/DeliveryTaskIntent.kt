/*
 * Sealed set of delivery-task actions, each carrying its own request fields, so a when over
 * DeliveryTaskIntent can be exhaustive without an else branch.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

sealed class DeliveryTaskIntent{
    /**
     * Carries no data; a single instance is shared by every use.
     */
    object Default : DeliveryTaskIntent()

    class GetTodayDeliveryTasks(val id: String) : DeliveryTaskIntent()

    class UpdateDeliveryCenterTaskStatus(
        val id: String,
        val status: String,
        val location: String,
        val position: String
    ) : DeliveryTaskIntent()

    /**
     * Keyed by detailId rather than id, unlike the delivery-center status variant.
     */
    class UpdateBranchTaskStatus(
        val detailId: String,
        val status: String,
        val location: String,
        val position: String
    ) : DeliveryTaskIntent()

    /**
     * finishType is a var, so it can be reassigned after construction, while the other fields are
     * fixed.
     */
    class BranchUnLoadItem(
        val id: String,
        val detailId: String,
        var finishType: String,
        val memo: String,
        val imgUrl: List<ImgUrl>
    ) :
        DeliveryTaskIntent()

    class DeliveryCenterLoadItem(val id: String, val details: List<DeliveryLoadItem>) :
        DeliveryTaskIntent()

    class DriverPositionUpload(var id:String,val location:String,val position:String) : DeliveryTaskIntent()

    class UploadException(val id:String,val detailId:String,val exceptionType:String,val exceptionSeverity:String,val incidentTime:String,val location:String,val position:String,val memo:String,val imgUrl: List<ImgUrl>) :
        DeliveryTaskIntent()
}
