/*
 * Turns a label template plus a data profile into a TSPL command stream for a label printer. build
 * writes the page header (size, gap or black mark, density, direction, reference), then walks the
 * data profile's properties and hands text, Code 128 and QR entries to helpers that convert
 * millimetre geometry to printer dots at 8 or 12 dots per mm. Text is measured with an Android
 * TextPaint in template pixels (millimetres × sizeRate), wrapped into lines and mapped to the
 * nearest multiplier of a 24-dot built-in font. Rotated text anchors are shifted so the rotated
 * block's top-left corner lands on the user's box. The finished command buffer is passed through
 * ImageDithering.toBytes and returned.
 */
package com.garsavel.merchantassistant.module.function.label

import kotlin.math.roundToInt
import android.content.res.Resources
import android.graphics.Paint
import android.text.TextPaint
import com.google.zxing.qrcode.encoder.Encoder
import app.config.AppSettings
import imaging.ImageDithering
import app.printer.TsplCommand
import com.google.zxing.EncodeHintType
import com.google.zxing.oned.Code128Writer
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.gprinter.command.LabelCommand.DENSITY
import com.gprinter.command.LabelCommand.DIRECTION
import com.gprinter.command.LabelCommand.EEC
import com.gprinter.command.LabelCommand.FONTMUL
import com.gprinter.command.LabelCommand.FONTTYPE
import com.gprinter.command.LabelCommand.MIRROR
import com.gprinter.command.LabelCommand.RESPONSE_MODE
import com.gprinter.command.LabelCommand.ROTATION
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round

class TsplLabelCommandBuilder {
    /**
     * Emits one raw BARCODE command whose narrow bar width is the target width divided by the Code
     * 128 module count, then optionally prints the data as text centred under the bars.
     */
    private fun addCode128(
        tsc: TsplCommand,
        dot: Int,
        property: LabelProperty,
        templateProfile: LabelProfile
    ) {
        val data = property.data ?: ""
        // A null or empty data value adds nothing to the label.
        if (data.isEmpty()) return
        val rotation = normalizeRotation(property.rotate)
        val originX = mmToDot(property.originX, dot)
        val originY = mmToDot(property.originY, dot)
        var heightDots = mmToDot(property.heightMM, dot).coerceAtLeast(0)
        if (rotation == ROTATION.ROTATION_0) {
            try {
                LabelUtil.calculationBarCodeWidth(property, 2, templateProfile)
            } catch (_: Exception) {
            }
        }

        var targetWidthDots = mmToDot(property.widthMM, dot).coerceAtLeast(1)

        // The module count of the encoded symbol drives the bar width; if encoding throws, 1 is
        // used, which then yields the widest allowed narrow bar.
        val moduleCount = try {
            Code128Writer().encode(data).size.coerceAtLeast(1)
        } catch (_: Exception) {
            1
        }

        // Example: a 40 mm target at 8 dots/mm is 320 dots; with 100 modules the narrow bar is 3
        // dots, wide 6, and the bars take 300 dots. With 400 modules 320/400 truncates to 0 and is
        // raised to 1, so the bars take 400 dots, wider than the target.
        val rawNarrow = (targetWidthDots.toFloat() / moduleCount.toFloat()).toInt()
        val narrow = rawNarrow.coerceAtLeast(1).coerceIn(1, 4)
        val wide = (narrow * 2).coerceIn(2, 8)
        // This estimate, not the target width, is what the text below is centred on, since integer
        // narrow bars rarely fill the target exactly.
        val estimatedConsumedWidthDots = moduleCount * narrow

        // Room for the human-readable line: the font's top-to-bottom height converted from
        // template pixels to dots, plus a 0.5 mm gap.
        val labelTextHeightDots = if (property.isShowTextForBarcode) {
            val textPaint = TextPaint().apply {
                textSize = property.textSize * templateProfile.sizeRate
            }
            val metrics = textPaint.fontMetrics
            val rawTextHeight = Math.ceil((metrics.bottom - metrics.top).toDouble()).toInt()
            val effectiveTextHeightPx = rawTextHeight.coerceAtLeast(1)
            pxToDot(effectiveTextHeightPx.toFloat(), templateProfile.sizeRate, dot) + mmToDot(0.5f, dot)
        } else {
            0
        }
        val minUsefulHeightDots = mmToDot(5f, dot)
        // The bars give up the text's height but never shrink below 5 mm (40 dots at 8 dots/mm),
        // so bars plus text can exceed the property's height.
        heightDots = (heightDots - labelTextHeightDots).coerceAtLeast(minUsefulHeightDots)

        // TSPL BARCODE fields are x, y, type, height, human-readable flag, rotation, narrow, wide
        // and content; the flag is 0 because the text is drawn separately below.
        tsc.writeRaw(
            String.format(
                Locale.US,
                "BARCODE %d,%d,\"128\",%d,%d,%d,%d,%d,\"%s\"\r\n",
                originX,
                originY,
                heightDots,
                0,
                rotationToTspl(rotation),
                narrow,
                wide,
                escapeTsplString(data)
            )
        )

        if (property.isShowTextForBarcode) {
            val textPaint = TextPaint().apply {
                textSize = property.textSize * templateProfile.sizeRate
            }
            // 中文说明：小票条码下方文本居中时，按“条码实际渲染宽度(窄宽条模数)”居中。
            val measuredTextWidthDots = pxToDot(
                textPaint.measureText(data),
                templateProfile.sizeRate,
                dot
            )
            // If the text is wider than the bars this goes left of the bars, and the next line
            // stops it at the label's left edge.
            val centeredTextX = originX + ((estimatedConsumedWidthDots - measuredTextWidthDots) / 2)
            val textX = centeredTextX.coerceAtLeast(0)
            val gapDots = mmToDot(0.2f, dot)
            // The text sits 0.2 mm below the bottom of the shortened bars.
            val textY = originY + heightDots + gapDots
            // 中文说明：文本放大倍数按字号（毫米）选择，与条宽无关。
            val mul = chooseMulByTextSizeMm(property.textSize, dot)
            tsc.writeText(
                textX,
                textY,
                FONTTYPE.SIMPLIFIED_24_CHINESE,
                rotation,
                mul.first,
                mul.second,
                data
            )
        }
    }

    /**
     * Chooses a font size, wraps the text into lines, picks one native font multiplier for all
     * lines and writes one TEXT command per line at a rotation-compensated anchor.
     */
    private fun addText(
        tsc: TsplCommand,
        dot: Int,
        templateProfile: LabelProfile,
        property: LabelProperty
    ) {
        val data = property.data ?: ""
        if (data.isEmpty()) return
        val rotation = normalizeRotation(property.rotate)
        val originX = mmToDot(property.originX, dot)
        val originY = mmToDot(property.originY, dot)
        // Adaptive mode keeps the property's font size and wraps within the space left on the
        // label; otherwise the size is fitted to the property's fixed frame.
        val adaptive = property.isAdapterWidthAndHeight || !property.isEnableAdapterWidthAndHeight

        val sizeRate = templateProfile.sizeRate
        // At 90 and 270 degrees text runs along the label's y axis, so the label height supplies
        // the usable line length and the width supplies the stacking room; each is at least 1 mm.
        val remainingWidthMm = when (rotation) {
            ROTATION.ROTATION_0, ROTATION.ROTATION_180 -> (templateProfile.labelWidthMM - property.originX).coerceAtLeast(1f)
            ROTATION.ROTATION_90, ROTATION.ROTATION_270 -> (templateProfile.labelHeightMM - property.originY).coerceAtLeast(1f)
        }
        val remainingHeightMm = when (rotation) {
            ROTATION.ROTATION_0, ROTATION.ROTATION_180 -> (templateProfile.labelHeightMM - property.originY).coerceAtLeast(1f)
            ROTATION.ROTATION_90, ROTATION.ROTATION_270 -> (templateProfile.labelWidthMM - property.originX).coerceAtLeast(1f)
        }
        val availableWidthPx = (remainingWidthMm * sizeRate).coerceAtLeast(1f)
        val availableHeightPx = (remainingHeightMm * sizeRate).coerceAtLeast(1f)
        // The fixed frame is shrunk by 10 pixels but kept at least 1 pixel on each side.
        val safeFrameWidthPx = (property.width - 10).coerceAtLeast(1)
        val safeFrameHeightPx = (property.height - 10).coerceAtLeast(1)

        // 中文说明：固定文本框宽高下按内容自适应最大字号（二分搜索）。
        val effectiveTextSizePx = if (adaptive) {
            property.textSize * sizeRate
        } else {
            resolveFixedBoxTextSizePx(
                text = data,
                originTextSizePx = property.textSize * sizeRate,
                availableWidthPx = safeFrameWidthPx,
                availableHeightPx = safeFrameHeightPx,
                isBold = property.isBold
            )
        }

        val textPaint = TextPaint().apply {
            textSize = effectiveTextSizePx
            isFakeBoldText = property.isBold
        }
        val lineHeightPx = Math.ceil((textPaint.fontMetrics.bottom - textPaint.fontMetrics.top).toDouble()).toInt().coerceAtLeast(1)
        // Example: 300 px of usable height and a 30 px line height allow 10 lines; anything too
        // short still allows 1.
        val maxLines = if (adaptive) {
            (availableHeightPx / lineHeightPx).toInt().coerceAtLeast(1)
        } else {
            (safeFrameHeightPx.toFloat() / lineHeightPx.toFloat()).toInt().coerceAtLeast(1)
        }
        val lines = if (adaptive) {
            wrapByMeasure(data, textPaint, availableWidthPx, maxLines)
        } else {
            wrapByMeasure(data, textPaint, safeFrameWidthPx.toFloat(), maxLines)
        }

        // Line spacing uses the printer font's height (24 × multiplier), not the Android font
        // height, so stacked lines match what the printer draws.
        val lineHeightDots = resolveNativeTextHeightDots(textPaint, sizeRate, dot).coerceAtLeast(1)
        val lineWidthDots = lines.map { line ->
            resolveNativeTextWidthDots(line, textPaint, sizeRate, dot).coerceAtLeast(1)
        }
        // The first line's width serves as the block width that the 180 and 270 degree anchors
        // offset by.
        val wrapWidthDots = lineWidthDots.firstOrNull()?.coerceAtLeast(1) ?: 1
        val heightDots = (lines.size * lineHeightDots).coerceAtLeast(1)
        val nativeSize = chooseNativeMulByTextPaint(textPaint, sizeRate, dot)

        lines.forEachIndexed { index, line ->
            val (x, y) = resolveTextLineAnchor(
                bboxLeft = originX,
                bboxTop = originY,
                rotation = rotation,
                lineIndex = index,
                lineHeightDots = lineHeightDots,
                lineWidthDots = lineWidthDots[index],
                textBlockWidthDots = wrapWidthDots,
                textBlockHeightDots = heightDots
            )
            tsc.writeText(
                x,
                y,
                FONTTYPE.SIMPLIFIED_24_CHINESE,
                rotation,
                nativeSize.first,
                nativeSize.second,
                line
            )
        }
    }

    /**
     * Writes a QR code at error correction level L whose cell size is fitted to the smaller side
     * of the property's box.
     */
    private fun addQrCode(
        tsc: TsplCommand,
        dot: Int,
        property: LabelProperty
    ) {
        val data = property.data ?: ""
        if (data.isEmpty()) return
        val originX = mmToDot(property.originX, dot)
        val originY = mmToDot(property.originY, dot)
        // Example: a 20 × 25 mm box at 8 dots/mm gives 160 dots; a 25-module symbol then gets
        // 6-dot cells (150 dots).
        val availableMinDots = min(mmToDot(property.widthMM, dot), mmToDot(property.heightMM, dot))
        val safeMaxDots = availableMinDots.coerceAtLeast(1)
        val cellWidth = resolveQrCellWidth(data, safeMaxDots)
        tsc.writeQrCode(
            originX,
            originY,
            EEC.LEVEL_L,
            cellWidth,
            normalizeRotation(property.rotate),
            data
        )
    }

    /**
     * The header commands must precede the element commands, and print must follow them, because
     * the printer draws into the page buffer that clear resets.
     */
    fun build(templateProfile: LabelProfile, dataProfile: LabelProfile): ByteArray {
        val tsc = TsplCommand()
        // 8 dots/mm matches a 203 dpi head and 12 approximates 300 dpi (about 11.8 dots/mm).
        val dot = if (AppSettings.getResolution() >= 300) 12 else 8
        tsc.setSize(templateProfile.labelWidthMM, templateProfile.labelHeightMM)
        // A positive gap wins over a black line; with neither set, no media-sensing command is
        // written.
        if (templateProfile.space > 0) {
            tsc.setGap(templateProfile.space)
        } else if (templateProfile.blackLine > 0) {
            tsc.writeRaw("BLINE ${templateProfile.blackLine} mm,0 mm\r\n")
        }
        // The stored density setting must be a valid index into DENSITY.values().
        tsc.setDensity(DENSITY.values()[AppSettings.getDensity()])
        tsc.setDirection(DIRECTION.FORWARD, MIRROR.NORMAL)
        tsc.setResponseMode(RESPONSE_MODE.ON)
        // The reference offsets are stored in millimetres and scaled to dots here.
        tsc.setReference((AppSettings.getXReference() * dot.toFloat()).toInt(), (AppSettings.getYReference() * dot.toFloat()).toInt())
        tsc.restoreResponseMode(RESPONSE_MODE.ON)
        tsc.clear()

        // A null property list still produces a header and a print of an empty label.
        val properties = dataProfile.properties ?: emptyList()
        properties.forEach { property ->
            when (property.type) {
                Type.text -> addText(tsc, dot, templateProfile, property)
                Type.barCode -> addCode128(tsc, dot, property, templateProfile)
                Type.QRCode -> addQrCode(tsc, dot, property)
                else -> Unit
            }
        }
        tsc.writeRaw("\r\n")
        tsc.print()
        tsc.finish()

        return ImageDithering.toBytes(tsc.buffer)
    }

    /**
     * Removing double quotes keeps the content from closing the quoted TSPL field early; nothing
     * else is altered.
     */
    private fun escapeTsplString(input: String): String {
        return input.replace("\"", "")
    }

    /**
     * Encodes with the same level L used in addQrCode and no quiet zone, so the matrix width is
     * the bare module count; 21 is the version 1 size used if encoding fails.
     */
    private fun estimateQrModuleCount(content: String): Int {
        return try {
            val hints = hashMapOf(
                EncodeHintType.CHARACTER_SET to "utf-8",
                EncodeHintType.MARGIN to 0
            )
            val matrix = Encoder.encode(content, ErrorCorrectionLevel.L, hints).matrix
            matrix.width
        } catch (_: Exception) {
            21
        }
    }

    private fun mmToDot(mm: Float, dot: Int): Int {
        // Rounds to the nearest dot, e.g. 2.56 mm × 8 = 20.48 → 20.
        return (mm * dot).roundToInt()
    }

    private fun normalizeRotation(rotation: Float): ROTATION {
        // Folds any angle into 0 to 360, e.g. -90 → (-90 + 360) % 360 = 270. Only exact quarter
        // turns after truncation match; 45 falls to ROTATION_0.
        val normalized = ((rotation % 360) + 360) % 360
        return when (normalized.toInt()) {
            90 -> ROTATION.ROTATION_90
            180 -> ROTATION.ROTATION_180
            270 -> ROTATION.ROTATION_270
            else -> ROTATION.ROTATION_0
        }
    }

    /**
     * Template pixels divided by sizeRate give millimetres, e.g. 60 px at sizeRate 10 is 6 mm, or
     * 48 dots at 8 dots/mm. A non-positive sizeRate returns the pixels unscaled.
     */
    private fun pxToDot(px: Float, sizeRate: Float, dot: Int): Int {
        if (sizeRate <= 0f) return px.roundToInt()
        return ((px / sizeRate) * dot).roundToInt()
    }

    /**
     * Binary-searches font sizes between 5 and 100 scaled pixels for the largest that
     * canTextFitInBox accepts; if none fits, the 5-unit minimum is returned. originTextSizePx is
     * used only by the early returns.
     */
    private fun resolveFixedBoxTextSizePx(
        text: String,
        originTextSizePx: Float,
        availableWidthPx: Int,
        availableHeightPx: Int,
        isBold: Boolean
    ): Float {
        if (text.isEmpty()) return originTextSizePx
        if (availableWidthPx <= 0 || availableHeightPx <= 0) return originTextSizePx

        val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity.coerceAtLeast(1f)
        val minTextSizePx = 5f * scaledDensity
        val maxTextSizePx = 100f * scaledDensity
        val textPaint = TextPaint().apply {
            isFakeBoldText = isBold
        }

        var low = minTextSizePx
        var high = maxTextSizePx
        var best = minTextSizePx
        // The search stops once the interval is 2 px or less, e.g. with scaledDensity 3 the 285 px
        // range needs 8 halvings.
        val epsilon = 2f

        // 中文说明：二分搜索能放入文本框的最大字号。
        while (high - low > epsilon) {
            val mid = (low + high) / 2f
            textPaint.textSize = mid
            if (canTextFitInBox(text, textPaint, availableWidthPx, availableHeightPx)) {
                best = mid
                low = mid
            } else {
                high = mid
            }
        }
        return best
    }

    /**
     * Greedily breaks the text into lines at the given width and fails as soon as the stacked line
     * heights exceed the box or a single character cannot fit.
     */
    private fun canTextFitInBox(
        text: String,
        textPaint: TextPaint,
        availableWidthPx: Int,
        availableHeightPx: Int
    ): Boolean {
        val fm = textPaint.fontMetricsInt
        val lineHeightPx = (fm.bottom - fm.top).coerceAtLeast(1)
        var consumedHeightPx = 0
        var cursor = 0
        var maxLineWidthPx = 0f

        while (cursor < text.length) {
            val count = textPaint.breakText(
                text,
                cursor,
                text.length,
                true,
                availableWidthPx.toFloat(),
                null
            )
            if (count <= 0) return false
            val end = cursor + count
            val lineWidth = textPaint.measureText(text, cursor, end)
            maxLineWidthPx = max(maxLineWidthPx, lineWidth)
            cursor = end
            consumedHeightPx += lineHeightPx
            if (consumedHeightPx > availableHeightPx) return false
        }
        // Strictly narrower: a line that exactly fills the width counts as not fitting.
        return maxLineWidthPx < availableWidthPx.toFloat()
    }

    /**
     * Example: 200 dots over 25 modules gives 8-dot cells; 500 dots over 21 modules gives 23,
     * capped at 10. Counts below 21 are raised to 21.
     */
    private fun resolveQrCellWidth(content: String, squareDots: Int): Int {
        val modules = estimateQrModuleCount(content).coerceAtLeast(21)
        val raw = squareDots / modules
        return raw.coerceIn(1, 10)
    }

    /**
     * Greedy line breaking up to maxLines; the last allowed line takes the rest of the text
     * unbroken, so no characters are lost but that line may exceed the width. With one line or
     * less, or a non-positive width, the whole text is one line.
     */
    private fun wrapByMeasure(
        text: String,
        textPaint: TextPaint,
        maxWidthPx: Float,
        maxLines: Int
    ): List<String> {
        if (text.isEmpty()) return emptyList()
        if (maxWidthPx <= 0f) return listOf(text)
        if (maxLines <= 1) return listOf(text)
        val result = ArrayList<String>(maxLines)
        var cursor = 0
        while (cursor < text.length && result.size < maxLines) {
            val count = textPaint.breakText(
                text,
                cursor,
                text.length,
                true,
                maxWidthPx,
                null
            )
            if (count <= 0) break
            val end = (cursor + count).coerceAtMost(text.length)
            result += if (result.size == maxLines - 1) {
                text.substring(cursor)
            } else {
                text.substring(cursor, end)
            }
            cursor = end
        }
        return result
    }

    /**
     * Returns the TSPL (x, y) for one line so that the rotated text block's top-left corner equals
     * the user box's top-left corner.
     */
    private fun resolveTextLineAnchor(
        bboxLeft: Int,
        bboxTop: Int,
        rotation: ROTATION,
        lineIndex: Int,
        lineHeightDots: Int,
        lineWidthDots: Int,
        textBlockWidthDots: Int,
        textBlockHeightDots: Int
    ): Pair<Int, Int> {
        // 中文说明：锚点是命令里的 (x,y)，旋转是围绕该点展开文本。
        // 中文说明：因此要保证“旋转后外观框左上角恰好等于用户框左上角”，
        // 中文说明：需要在 (x,y) 上叠加不同的补偿偏移。
        //
        // 中文说明：多行时，不能只在旋转后外观框内部做偏移；
        // 中文说明：多行会叠加“侧向位移+行步进”，导致整块文本相对用户框发生平移。
        // 中文说明：这里把“整段文本块”先折到水平坐标系，再统一按块宽/块高做锚点补偿。
        val lineOffsetDots = lineIndex * lineHeightDots
        return when (rotation) {
            ROTATION.ROTATION_90 -> {
                // quarter-turn CW: local x axis -> +y, local y axis -> -x
                // 中文说明：块左上角 (bboxLeft, bboxTop)；首行应以块内右上角作锚点，多行沿 -x 递进。
                val x = bboxLeft + textBlockHeightDots - lineOffsetDots
                val y = bboxTop
                x to y
            }
            ROTATION.ROTATION_270 -> {
                // quarter-turn CCW: local x axis -> -y, local y axis -> +x
                // 中文说明：块左上角 (bboxLeft, bboxTop)；首行应以块内左下角作锚点，多行沿 +x 递进。
                val x = bboxLeft + lineOffsetDots
                val y = bboxTop + textBlockWidthDots
                x to y
            }
            ROTATION.ROTATION_180 -> {
                // center-rotate 180: local x axis -> -x, local y axis -> -y
                // 中文说明：块左上角 (bboxLeft, bboxTop)；首行应以块内右下角作锚点，多行沿 -y 递进。
                val x = bboxLeft + textBlockWidthDots
                val y = bboxTop + textBlockHeightDots - lineOffsetDots
                x to y
            }
            ROTATION.ROTATION_0 -> {
                // 中文说明：0度下，块左上角就是首行左上角。
                val leftXOffset = 0
                val topYOffset = lineOffsetDots
                (bboxLeft + leftXOffset) to (bboxTop + topYOffset)
            }
        }
    }

    /**
     * Assumes a 24-dot base font, e.g. multiplier 2 gives 48-dot lines.
     */
    private fun resolveNativeTextHeightDots(
        textPaint: TextPaint,
        sizeRate: Float,
        dot: Int
    ): Int {
        val nativeMul = chooseNativeMulByTextPaint(textPaint, sizeRate, dot).first.value.coerceAtLeast(1)
        return 24 * nativeMul
    }

    /**
     * Rescales the measured width to the native font's height. Example: drawn 200 dots wide and 40
     * tall with a 48-dot native height gives ceil(200 × 48 / 40) = 240.
     */
    private fun resolveNativeTextWidthDots(
        text: String,
        textPaint: TextPaint,
        sizeRate: Float,
        dot: Int
    ): Int {
        if (text.isEmpty()) return 0
        val lineHeightDots = resolveNativeTextHeightDots(textPaint, sizeRate, dot)
        val drawWidthDots = pxToDot(textPaint.measureText(text), sizeRate, dot).coerceAtLeast(1)
        val drawHeightDots = pxToDot(
            (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top).coerceAtLeast(1f),
            sizeRate,
            dot
        ).coerceAtLeast(1)
        // 中文说明：按绘制宽高比把测得的文本宽度折算为打印机字体行高下的宽度。
        return kotlin.math.ceil(drawWidthDots.toDouble() * lineHeightDots / drawHeightDots).toInt().coerceAtLeast(1)
    }

    /**
     * Example: a 30 px font height at sizeRate 10 is 3 mm, 24 dots at 8 dots/mm, so multiplier 1.
     * The nearest FONTMUL value wins, the earlier enum entry on a tie, and is used for both axes.
     */
    private fun chooseNativeMulByTextPaint(
        textPaint: TextPaint,
        sizeRate: Float,
        dot: Int
    ): Pair<FONTMUL, FONTMUL> {
        val fontHeightPx = (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top).coerceAtLeast(1f)
        val fontHeightDots = pxToDot(fontHeightPx, sizeRate, dot)
        val mul = round(fontHeightDots / 24f).toInt().coerceAtLeast(1)
        val target = FONTMUL.values().minByOrNull { abs(it.value - mul) } ?: FONTMUL.values()[0]
        return target to target
    }

    /**
     * Treats the text size directly as millimetres, e.g. 6 × 8 = 48 dots → multiplier 2, unlike
     * addText, which goes by the measured font height.
     */
    private fun chooseMulByTextSizeMm(textSizeMm: Float, dot: Int): Pair<FONTMUL, FONTMUL> {
        val expectedDots = (textSizeMm * dot).coerceAtLeast(1f)
        val mul = round(expectedDots / 24f).toInt().coerceAtLeast(1)
        val target = FONTMUL.values().minByOrNull { abs(it.value - mul) } ?: FONTMUL.values()[0]
        return target to target
    }

    /**
     * Degrees written into the raw BARCODE command's rotation field.
     */
    private fun rotationToTspl(rotation: ROTATION): Int {
        return when (rotation) {
            ROTATION.ROTATION_90 -> 90
            ROTATION.ROTATION_180 -> 180
            ROTATION.ROTATION_270 -> 270
            ROTATION.ROTATION_0 -> 0
        }
    }
}
