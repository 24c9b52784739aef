/*
 * Holds the data for a sheet's file attachments. Info identifies a sheet and its operator and
 * carries a list of Detail entries, each describing one stored file. Every field except
 * Info.SheetId has a default, so an entry can be built from any subset of fields.
 */
package com.garsavel.merchantassistant.bean

// 文件附件集合

class AttachmentData {

    /**
     * SheetId is the only field that has no default and cannot be null.
     */
    data class Info(
        val SheetId: String,
        val SheetType: String? = null,
        val OperId: String? = null,
        val OperName: String? = null,
        val Details: List<Detail>? = null
    )

    /**
     * FlowId defaults to 0 rather than null, unlike the other fields.
     */
    data class Detail(
        val FileServerPath: String? = null,
        val ServerPath: String? = null,
        val CopyOldId: String? = null,
        val EncodedTitle: String? = null,
        val FileExtend: String? = null,
        val FileMemo: String? = null,
        val FileName: String? = null,
        val FileServerName: String? = null,
        val FlowId: Long? = 0,
        val IsNewEntity: Boolean? = null,
        val OperDate: String? = null,
        val OperId: String? = null,
        val OperName: String? = null,
        val PageName: String? = null,
        val SheetId: String? = null,
        val SheetType: String? = null,
    )

}
