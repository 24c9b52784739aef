/*
 * Builds the screen where a driver finishes unloading a delivery: a read-only card with the
 * destination, a normal/abnormal result choice, a memo field, a grid of proof photos and bottom
 * cancel/confirm buttons. The status, the memo text and the photo list are held in local
 * remembered state, and each edit pushes a fresh copy of the detail to the caller through
 * updateDetail, so the caller sees every change as it happens. Photos are added through a callback
 * handshake: the screen hands onUploadClick a lambda, and the caller invokes it with the
 * attachment info and local path once an upload finishes. Submitting, reporting an abnormality and
 * opening a photo are left entirely to the caller's callbacks.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import android.net.Uri

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.bean.AttachmentData
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar

/**
 * 完成卸货主屏幕
 *
 * @param onBack 返回回调
 * @param deliveryTaskDetail 配送任务详情
 * @param onDetailsChanged 详情变化回调
 * @param onSubmitClick 确认交付回调
 * @param onReportAbnormalClick 上报异常回调
 * @param onUploadClick 添加图片回调，图片上传后通过传入的回调返回附件信息和本地地址
 * @param onLocationClick 点击已上传图片回调
 */
@Composable
fun TodayDeliveryTaskOnUpLoadScreen(
    onBack: () -> Unit = {},
    deliveryTaskDetail: DeliveryTaskDetail,
    onDetailsChanged: (DeliveryTaskDetail) -> Unit = {},
    onSubmitClick: () -> Unit = {},
    onReportAbnormalClick: () -> Unit = {},
    onUploadClick: ((AttachmentData.Info, String) -> Unit) -> Unit = {},
    onLocationClick: (ImgListResult) -> Unit = {},
) {
    // 已上传的凭证图片
    val images = remember { mutableStateListOf<ImgListResult>() }
    // Always starts as NORMAL whatever finishType the incoming detail carries, and the remembered
    // photo list above always starts empty, so the first updateDetail call sends an empty image
    // list and finishType "0" unless the user changes them first.
    var selectedStatus by remember { mutableStateOf(Status.NORMAL) }
    // 交付备注
    val abnormalDescription = remember { mutableStateOf(TextFieldValue(deliveryTaskDetail.memo)) }

    // A shared interaction source lets the screen watch the memo field's focus from outside the
    // field, which the cursor effect further down depends on.
    val interactionSource = remember { MutableInteractionSource() }
    // Becomes true while the memo field holds focus, and it is the key that restarts the
    // cursor-moving LaunchedEffect.
    val isFocused by interactionSource.collectIsFocusedAsState()

    // 凭证图片数量上限
    val maxImageCount = 6

    // The column splits into the title bar, a scrolling body that takes all leftover height
    // through weight(1f), and the bottom buttons, so the buttons stay pinned below the list
    // however long it grows.
    Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.default_page_bg))) {
        // 标题栏
        BaseTitleBar(onBack = onBack, title = "完成卸货")

        LazyColumn(
            modifier = Modifier
                .weight(1f),
        ) {
            // The destination card is 103 to 130 dp tall, which leaves room for the name line, up
            // to two address lines and the cargo summary.
            item {
                // 配送任务卡片
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 103.dp, max = 130.dp)
                        .background(colorResource(R.color.white))
                        .padding(15.dp)
                ) {
                    Text(
                        text = "交付至 ",
                        modifier = Modifier.width(54.dp).height(25.dp),
                        style = TextStyle(
                            color = colorResource(R.color.main_text_color),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 25.sp
                        )
                    )
                    Spacer(modifier = Modifier.width(20.dp))
                    Column(modifier = Modifier.fillMaxSize()) {
                        Text(
                            text = deliveryTaskDetail.businessName,
                            modifier = Modifier.fillMaxWidth().height(25.dp),
                            style = TextStyle(
                                color = colorResource(R.color.main_text_color),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                lineHeight = 25.sp
                            )
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.tms_location),
                                contentDescription = "地址图标",
                                modifier = Modifier.size(16.dp)
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            // The address is capped at two lines and ellipsized, so a long address
                            // cannot push the card past its 130 dp maximum.
                            Text(
                                text = deliveryTaskDetail.address,
                                modifier = Modifier.fillMaxWidth(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = TextStyle(
                                    color = colorResource(R.color.secondary_text),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(400),
                                    lineHeight = 20.sp
                                )
                            )
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.tms_item),
                                contentDescription = "物品图标",
                                modifier = Modifier.size(16.dp)
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            // The cargo line joins pieces, volume and weight straight from the
                            // detail fields and appends the units m³ and kg to them.
                            Text(
                                text = "${deliveryTaskDetail.loadPieces}件，${deliveryTaskDetail.itemVolumeTotal}m³，${deliveryTaskDetail.itemWeightTotal}kg",
                                modifier = Modifier.fillMaxWidth().height(20.dp),
                                style = TextStyle(
                                    color = colorResource(R.color.secondary_text),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(400),
                                    lineHeight = 20.sp
                                )
                            )
                        }
                    }
                }
            }

            item {
                Spacer(modifier = Modifier.height(10.dp))
            }

            // Selecting a status writes the local state first and then calls updateDetail, so the
            // copy sent to the caller already carries the new status together with the current
            // memo and photos.
            item {
                //卸货状态选择
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp)
                        .background(colorResource(R.color.white))
                        .padding(horizontal = 15.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "交付结果",
                        modifier = Modifier.width(64.dp),
                        style = TextStyle(
                            color = colorResource(R.color.main_text_color),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 23.sp
                        )
                    )
                    Row(
                        modifier = Modifier.padding(start = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // onClick sets selectedStatus before calling updateDetail, and the later
                        // read of selectedStatus inside the same lambda returns the new value
                        // because the delegated state is written at once.
                        CustomRadioButton(
                            checked = selectedStatus == Status.NORMAL,
                            onClick = {
                                selectedStatus = Status.NORMAL
                                updateDetail(
                                    status = selectedStatus,
                                    note = abnormalDescription.value.text,
                                    images = images,
                                    originalDetail = deliveryTaskDetail,
                                    onDetailsChanged = onDetailsChanged
                                )
                            }
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = "正常",
                            style = TextStyle(
                                color = colorResource(R.color.main_text_color),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400)
                            )
                        )
                        Spacer(modifier = Modifier.width(20.dp))
                        // Picking "异常" sets finishType to "1" in the outgoing copy and reveals the
                        // report entry beside the radio buttons.
                        CustomRadioButton(
                            checked = selectedStatus == Status.ABNORMAL,
                            onClick = {
                                selectedStatus = Status.ABNORMAL
                                updateDetail(
                                    status = selectedStatus,
                                    note = abnormalDescription.value.text,
                                    images = images,
                                    originalDetail = deliveryTaskDetail,
                                    onDetailsChanged = onDetailsChanged
                                )
                            }
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = "异常",
                            style = TextStyle(
                                color = colorResource(R.color.main_text_color),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400)
                            )
                        )
                    }
                    // The report entry only exists while ABNORMAL is chosen, so switching back to
                    // NORMAL removes it from the row.
                    if (selectedStatus == Status.ABNORMAL) {
                        Spacer(modifier = Modifier.width(20.dp))
                        // The whole text-and-arrow row is one click target and only calls
                        // onReportAbnormalClick, leaving status and memo unchanged.
                        Row(
                            modifier = Modifier.clickable { onReportAbnormalClick() },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "上报异常",
                                style = TextStyle(
                                    color = colorResource(R.color.main_text_color),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(400)
                                )
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Image(
                                painter = painterResource(id = R.drawable.right_jiantou),
                                contentDescription = "箭头图标",
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    }
                }
            }

            item {
                Spacer(modifier = Modifier.height(10.dp))
            }

            item {
                // 交付备注
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.white))
                        .padding(start = 16.dp, top = 14.5.dp, end = 14.5.dp, bottom = 16.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "交付备注",
                            modifier = Modifier.width(64.dp),
                            style = TextStyle(
                                color = colorResource(R.color.main_text_color),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400),
                                lineHeight = 23.sp
                            )
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Box(modifier = Modifier.fillMaxWidth().background(Color.Transparent)) {
                            // The field is bound to the remembered TextFieldValue rather than a
                            // plain string, so selection and cursor position persist across
                            // recompositions.
                            BasicTextField(
                                value = abnormalDescription.value,
                                onValueChange = { newValue ->
                                    // 备注最多 100 字
                                    if (newValue.text.length <= 100) {
                                        // An edit that would pass 100 characters is dropped whole
                                        // rather than cut down, so a paste that is too long leaves
                                        // the old text in place. The count is in UTF-16 chars, so
                                        // for example a paste of 120 chars onto an empty field is
                                        // ignored and nothing is sent to the caller.
                                        abnormalDescription.value = newValue
                                        //把备注传递出去
                                        updateDetail(
                                            status = selectedStatus,
                                            note = newValue.text,
                                            images = images,
                                            originalDetail = deliveryTaskDetail,
                                            onDetailsChanged = onDetailsChanged
                                        )
                                    }
                                },
                                modifier = Modifier.fillMaxWidth().heightIn(min = 23.dp, max = 100.dp),
                                textStyle = TextStyle(
                                    color = colorResource(R.color.main_text_color),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(400)
                                ),
                                maxLines = 3,
                                interactionSource = interactionSource,
                                decorationBox = { innerTextField -> innerTextField() }
                            )
                            // Keyed on isFocused, this effect reruns each time focus changes but
                            // acts only on gaining it, copying the value with a collapsed
                            // selection at the text length; for example, with 12 chars the cursor
                            // lands at 12.
                            LaunchedEffect(isFocused) {
                                // 获得焦点时将光标移到文本末尾
                                if (isFocused) {
                                    abnormalDescription.value = abnormalDescription.value.copy(
                                        selection = TextRange(abnormalDescription.value.text.length)
                                    )
                                }
                            }
                            // The hint is drawn inside the same Box after the field, so it sits on
                            // top of the empty field and disappears as soon as one character is
                            // entered.
                            if (abnormalDescription.value.text.isEmpty()) {
                                Text(
                                    text = "司机可记录现场特殊情况",
                                    style = TextStyle(
                                        color = colorResource(R.color.disable_text_color),
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight(400),
                                        lineHeight = 23.sp
                                    )
                                )
                            }
                        }
                    }
                }
            }

            item {
                Spacer(modifier = Modifier.height(10.dp))
            }

            item {//上传照片
                // 照片上传区域
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.white))
                        .padding(start = 16.dp, top = 15.dp, end = 15.dp, bottom = 16.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "凭证照片",
                            modifier = Modifier.width(64.dp),
                            style = TextStyle(
                                color = colorResource(R.color.main_text_color),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400),
                                lineHeight = 23.sp
                            )
                        )
                        // The counter reads the snapshot list size directly, so it recomposes on
                        // every add or remove; it shows 3/6 with three photos.
                        Text(
                            text = "${images.size}/$maxImageCount",
                            style = TextStyle(
                                color = colorResource(R.color.secondary_color),
                                fontSize = 14.sp,
                                fontWeight = FontWeight(400),
                                textAlign = TextAlign.Right,
                                lineHeight = 20.sp
                            )
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    // The grid is built by hand with Rows inside a LazyColumn item, since nesting
                    // another lazy grid in a lazy column item would need a fixed height.
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // The list is copied before indexing so every cell in this pass sees the
                        // same contents even if a callback changes the state list during the same
                        // frame.
                        val currentImages = images.toList()
                        // The add tile appears only while fewer than maxImageCount photos exist,
                        // so at 6 photos it vanishes and the grid holds photos alone.
                        val canAddImage = images.size < maxImageCount
                        // 每行 3 个，未满时末尾多一个添加按钮
                        val rowCount = (currentImages.size + (if (canAddImage) 1 else 0) + 2) / 3
                        // rowCount is a ceiling division of the cell count by 3, where the add
                        // tile counts as one cell while it is shown. For example, 4 photos plus
                        // the tile give (4 + 1 + 2) / 3 = 2 rows, 6 photos without the tile give
                        // (6 + 0 + 2) / 3 = 2 rows, and 0 photos give (0 + 1 + 2) / 3 = 1 row
                        // holding only the tile.
                        for (rowIndex in 0 until rowCount) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(10.dp)
                            ) {
                                for (columnIndex in 0 until 3) {
                                    // Cells are numbered row by row, so the cell at row 1, column
                                    // 2 has index 5. Indexes below the photo count draw a photo,
                                    // the index equal to the count draws the add tile, and any
                                    // others are blank spacers.
                                    val index = rowIndex * 3 + columnIndex
                                    if (index < currentImages.size) {
                                        val result = currentImages[index]
                                        // Tapping the photo body passes that entry to
                                        // onLocationClick, while the close button in the corner
                                        // catches its own taps first.
                                        Box(
                                            modifier = Modifier
                                                .size(107.dp)
                                                .clickable { onLocationClick(result) }
                                        ) {
                                            // Whether result.imgUrl is null picks the whole look
                                            // of the cell: with a value it gets rounded corners, a
                                            // border and a remote image, and without one a square
                                            // cell showing the upload placeholder drawable.
                                            val cornerRadius = if (result.imgUrl != null) 5.dp else 0.dp
                                            val painter = if (result.imgUrl != null) {
                                                val details = result.info.Details
                                                // The remote address joins ServerPath and
                                                // FileServerPath of the first detail entry with no
                                                // separator between them; when Details is null or
                                                // empty an empty string is parsed instead.
                                                val url = if (!details.isNullOrEmpty()) {
                                                    "${details[0].ServerPath}${details[0].FileServerPath}"
                                                } else {
                                                    ""
                                                }
                                                // The painter loads the image asynchronously with
                                                // Coil, and the light grey background set on the
                                                // Image shows until the load completes or whenever
                                                // it fails.
                                                rememberAsyncImagePainter(Uri.parse(url))
                                            } else {
                                                painterResource(id = R.drawable.tms_upload_pic)
                                            }
                                            // The border uses the same 5 dp rounding as the
                                            // background so both outlines line up on photos that
                                            // have an address.
                                            val borderModifier = if (result.imgUrl != null) {
                                                Modifier.border(
                                                    BorderStroke(1.dp, colorResource(R.color.default_page_bg)),
                                                    RoundedCornerShape(5.dp)
                                                )
                                            } else {
                                                Modifier
                                            }
                                            Image(
                                                painter = painter,
                                                contentDescription = "图片 $index",
                                                modifier = Modifier
                                                    .fillMaxSize()
                                                    .background(Color.LightGray, RoundedCornerShape(cornerRadius))
                                                    .then(borderModifier)
                                            )
                                            // The close button is placed in the cell's top-end
                                            // corner with 2 dp inset, layered over the image
                                            // because it is declared after it in the Box.
                                            Box(
                                                modifier = Modifier
                                                    .align(Alignment.TopEnd)
                                                    .padding(2.dp)
                                            ) {
                                                // Removing an entry takes it out of the state list
                                                // and then sends the shorter list onward; later
                                                // photos shift one cell left on the next
                                                // recomposition, and the add tile comes back if the
                                                // count drops below 6.
                                                IconButton(
                                                    onClick = {
                                                        images.remove(result)
                                                        updateDetail(
                                                            status = selectedStatus,
                                                            note = abnormalDescription.value.text,
                                                            images = images,
                                                            originalDetail = deliveryTaskDetail,
                                                            onDetailsChanged = onDetailsChanged
                                                        )
                                                    },
                                                    modifier = Modifier.size(20.dp)
                                                ) {
                                                    Icon(
                                                        imageVector = Icons.Filled.Close,
                                                        contentDescription = null
                                                    )
                                                }
                                            }
                                        }
                                    } else if (index == currentImages.size && canAddImage) {
                                        Box(
                                            modifier = Modifier
                                                .size(107.dp)
                                                .background(colorResource(R.color.color_F5))
                                                .clickable {
                                                    // The lambda passed here is what the caller must
                                                    // call after its upload completes, and each call
                                                    // appends one entry. If the caller never calls it,
                                                    // nothing is added; if it calls it twice, two
                                                    // entries are added, even past the 6-photo limit,
                                                    // because this lambda does not recheck the limit.
                                                    onUploadClick { info, localUri ->
                                                        images.add(ImgListResult(images.size.toString(), localUri, info))
                                                        // The new entry's id is the list size before the
                                                        // add, so a third photo gets "2"; after a removal a
                                                        // later photo can receive an id another entry
                                                        // already holds.
                                                        updateDetail(
                                                            status = selectedStatus,
                                                            note = abnormalDescription.value.text,
                                                            images = images,
                                                            originalDetail = deliveryTaskDetail,
                                                            onDetailsChanged = onDetailsChanged
                                                        )
                                                    }
                                                }
                                        ) {
                                            Image(
                                                painter = painterResource(id = R.drawable.tms_upload_pic),
                                                contentDescription = "添加图片",
                                                modifier = Modifier
                                                    .size(107.dp)
                                                    .align(Alignment.Center)
                                            )
                                        }
                                    } else {
                                        // Empty spacers fill the rest of the last row so the 107
                                        // dp cells keep their column positions under spacedBy.
                                        Spacer(modifier = Modifier.size(107.dp))
                                    }
                                }
                            }
                            // Each row is followed by a 10 dp gap, including the last, so the
                            // block ends with 10 dp of space above its own 16 dp bottom padding.
                            Spacer(modifier = Modifier.height(10.dp))
                        }
                    }
                }
            }

            item {
                Spacer(modifier = Modifier.weight(1f))
            }
        }

        // 底部操作按钮
        BottomActionButtons(
            onCancelClick = onBack,
            cancelText = "取消",
            onConfirmClick = onSubmitClick,
            confirmText = "确认交付",
        )
    }
}
/**
 * Renders the screen in the IDE preview with a sample detail passed as twelve positional strings,
 * and every callback left at its no-op default.
 */
@Preview
@Composable
fun TodayDeliveryTaskOnUpLoadScreenPreview() {
    TodayDeliveryTaskOnUpLoadScreen(
        deliveryTaskDetail = DeliveryTaskDetail(
            "DTD003",
            "9",
            "BUS003",
            "BC003",
            "样例门店",
            "深圳市西乡区CBD中心",
            "30",
            "0.8m³",
            "20kg",
            "15",
            "6",
            "客户指定时间送达",
        ),
    )
}
/**
 * A radio control drawn from two drawables, with the caller owning the checked state; tapping only
 * calls onClick, so the picture changes only when the caller recomposes it with a new checked
 * value.
 */
@Composable
fun CustomRadioButton(
    checked:Boolean,
    onClick:() -> Unit,
    modifier:Modifier = Modifier,
){
    // The tap area is fixed at 24 dp, matching the image, and the passed modifier is applied first
    // so callers can add padding or placement ahead of the size.
    Box(
        modifier = modifier
            .size(24.dp)
            .clickable {
                onClick.invoke()
            },
        contentAlignment = Alignment.Center
    ){
        // The content description changes with the state, so accessibility services announce "已选中"
        // or "未选中".
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = if (checked) R.drawable.tms_rb_check else R.drawable.tms_rb_uncheck),
            contentDescription = if (checked) "已选中" else "未选中",
        )
    }
}
/**
 * Builds the outgoing detail with copy, so every field not set here keeps the original detail's
 * value. finishType becomes "0" for NORMAL and "1" for any other status. Each photo becomes an
 * ImgUrl holding only the FileServerPath of its first detail entry, without the ServerPath prefix
 * the grid uses for display, and an entry without details yields an empty string.
 */
private fun updateDetail(
    status:Status,
    note:String,
    images:List<ImgListResult>,
    originalDetail: DeliveryTaskDetail,
    onDetailsChanged: (DeliveryTaskDetail) -> Unit
){
    // The image list is mapped into a new list on every call, so the caller receives a plain list
    // instead of the screen's mutable snapshot list, and later edits here do not change a copy it
    // already holds.
    onDetailsChanged(originalDetail.copy(
        memo = note,
        finishType = if (status == Status.NORMAL) "0" else "1",
        imgUrl = images.map { img ->
            ImgUrl(url = img.info.Details?.firstOrNull()?.FileServerPath ?: "")
        }
    ))
}
