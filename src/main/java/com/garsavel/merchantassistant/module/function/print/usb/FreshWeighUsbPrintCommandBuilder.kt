/*
 * Converts a rendered bitmap into printer command bytes for receipts and labels. Each builder
 * picks label-command or ESC-command output from printerCommand and flattens the resulting command
 * vector into one byte array with CommandBytes. labelContent also applies the configured print
 * rotation and returns the rotated bitmap with the bytes. receiptBitmapForICord uses no commands:
 * it draws the union text into the image itself.
 */
package com.garsavel.merchantassistant.module.function.print.usb

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import com.gprinter.command.EscCommand
import com.gprinter.command.LabelCommand
import com.garsavel.merchantassistant.module.function.print.PrinterUtils
import java.util.Vector
import kotlin.math.ceil
import printbytes.CommandBytes
import printcommand.EscBitmapCommand
import printcommand.LabelBitmapCommand
import printsetting.PrintRotationSetting

internal object FreshWeighUsbPrintCommandBuilder {

    /**
     * Any non-empty unionText is printed as a line of text above the bitmap, using the same font
     * in both command sets.
     */
    @JvmStatic
    fun receiptBitmap(
        bitmap: Bitmap,
        printerCommand: Int,
        widthDots: Int,
        unionText: String
    ): ByteArray {
        // 0 使用标签指令，其它使用 ESC 指令
        val commands: Vector<*> = if (printerCommand == 0) {
            LabelBitmapCommand().apply {
                setPrintArea(80, 180)
                createLabel()
                // With text, the bitmap starts at 25 so it sits below the text line; with no text
                // it starts at 0.
                val top = if (unionText.isNotEmpty()) {
                    val mul = LabelCommand.FONTMUL.MUL_1
                    addText(20, 0, LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0, mul, mul, unionText)
                    25
                } else 0
                addBitmap(top, widthDots, bitmap)
                printForm()
            }.commands
        } else {
            EscBitmapCommand().apply {
                createLabel()
                if (unionText.isNotEmpty()) {
                    setJustification(EscCommand.JUSTIFICATION.LEFT)
                    addText(unionText + "\n")
                    // This runs only when text was added, so an empty unionText leaves the ESC
                    // stream without it.
                    setEnable(EscCommand.ENABLE.ON)
                }
                addImage(widthDots, bitmap)
                addPrintAndFeedForward()
            }.commands
        }
        return CommandBytes.of(commands)
    }

    /**
     * gapHeight, blackLineHeight and zipBitmap reach the printer only on the label-command path;
     * the ESC path ignores them and the label size.
     */
    @JvmStatic
    fun labelContent(
        bitmap: Bitmap,
        width: Int,
        height: Int,
        gapHeight: Int,
        blackLineHeight: Int,
        printerCommand: Int,
        zipBitmap: Boolean
    ): FreshWeighUsbLabelContent {
        val rotation = PrintRotationSetting.rotation()
        // At 90 or 270 degrees the label axes swap, for example width 40 and height 30 become
        // labelWidth 30 and labelHeight 40.
        val labelWidth = if (rotation == 90 || rotation == 270) height else width
        val labelHeight = if (rotation == 90 || rotation == 270) width else height
        val labelBitmap = if (rotation == 0) {
            bitmap
        } else {
            val matrix = Matrix()
            matrix.setRotate(rotation.toFloat(), bitmap.width / 2f, bitmap.height / 2f)
            // Rotating about the centre with the matrix makes createBitmap return the rotated
            // bounds, so a 400x300 bitmap at 90 degrees becomes 300x400.
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        val commands: Vector<*> = if (printerCommand == 0) {
            PrinterUtils.getInstance().createBitmapCommand(
                zipBitmap, labelBitmap, labelWidth, labelHeight, gapHeight, blackLineHeight
            )
        } else {
            EscBitmapCommand().apply {
                createLabel()
                // The ESC path takes its print width from the rotated bitmap rather than from the
                // label size.
                addImage(labelBitmap.width, labelBitmap)
                addPrintAndFeedForward()
                addCutAndFeedForward()
            }.commands
        }
        // The returned bitmap is the rotated one, not the input.
        return FreshWeighUsbLabelContent(CommandBytes.of(commands), labelBitmap)
    }

    @JvmStatic
    fun receiptBitmapForICord(bitmap: Bitmap, unionText: String): Bitmap {
        // With no text the input bitmap is returned unchanged rather than copied.
        if (unionText.isEmpty()) return bitmap
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = 24f
        }
        // The text strip is as tall as the font's full top-to-bottom extent, but never less than
        // 25.
        val textHeight = ceil(
            textPaint.fontMetrics.bottom - textPaint.fontMetrics.top
        ).toInt().coerceAtLeast(25)
        return Bitmap.createBitmap(bitmap.width, bitmap.height + textHeight, Bitmap.Config.RGB_565).also { change ->
            Canvas(change).apply {
                // The new RGB_565 bitmap is filled white first, so the text strip and any
                // transparent areas of the source print as white.
                drawColor(Color.WHITE)
                // The baseline sits at minus the font top, so the tallest glyphs start at the top
                // edge of the strip.
                drawText(unionText, 20f, -textPaint.fontMetrics.top, textPaint)
                drawBitmap(bitmap, 0f, textHeight.toFloat(), null)
            }
        }
    }
}
