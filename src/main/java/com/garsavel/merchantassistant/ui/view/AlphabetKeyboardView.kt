/*
 * Draws an on-screen keyboard on a Canvas and turns taps on its keys into characters for a bound
 * EditText or a Char listener. Key layouts are fixed tables of Key rows, and the current mode
 * (alphabet, number, symbol), the case flag and the XML layout type together choose one table for
 * keyRows. onMeasure derives one square key size from the row count and the longest row,
 * calculateKeyPositions writes each Key's rect row by row with each row centred, and onDraw paints
 * those rects. A touch down finds the key under the finger and highlights it; 100 ms later the key
 * either switches tables, which recomputes positions and redraws, or sends a character through
 * keyboardValueCallBack.
 */
package com.garsavel.merchantassistant.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.garsavel.merchantassistant.R
import kotlin.math.min

/**
 * 自定义字母键盘控件
 *
 * 该自定义键盘支持字母、数字、符号切换，可通过xml自定义按键样式（颜色、文字）。
 */
class AlphabetKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Values of the keyBoardLayoutType XML attribute; each table getter maps 0 and 1 to its two
     * table variants, and any other value gets the layout-0 tables.
     */
    companion object {
        /** 键盘布局-0 */
        const val KEY_BOARD_LAYOUT_0 = 0

        /** 键盘布局-1 */
        const val KEY_BOARD_LAYOUT_1 = 1
    }

    /** 键类型 */
    enum class KeyType {
        /**
         * Every NORMAL key forwards each character of its value, so a multi-character label such
         * as "..." inserts three dots.
         */
        NORMAL,         // 普通字符键
        /**
         * Forces alphabet mode and flips isUpperCase; the flag survives number and symbol modes,
         * so ABC returns to the last case chosen.
         */
        SHIFT,          // 切换大小写键
        /**
         * Sends '\n' and then calls onEnterListener.
         */
        ENTER,          // 回车键
        /**
         * Sends '\b', which an EditText binding turns into deleting one character before the
         * cursor.
         */
        DELETE,         // 删除键
        SPACE,          // 空格键
        NUMBER_SWITCH,  // 数字切换
        SYMBOL_SWITCH,   // 符号切换
        ALPHABET_SWITCH // 字母切换
    }

    /** 键盘模式 */
    enum class KeyBoardModel {
        ALPHABET,       // 字母模式
        NUMBER,     // 数字模式
        SYMBOL      // 符号模式
    }

    /** 键宽类型：控制按键所占的横向格数 */
    enum class KeyWidthType {
        /**
         * A row whose keys are all ONE is sized as keyWidth times its key count plus gaps; any
         * other width type makes calculateKeyPositions add up each key's width.
         */
        ONE,
        ONE_AND_HALF,
        TWO,
        TWO_AND_HALF,
        THREE,
        THREE_AND_HALF,
        FOUR
    }

    /** 键高类型：控制按键所占的纵向格数 */
    enum class KeyHeightType {
        /**
         * Marks a placeholder slot beneath a taller key: drawKey skips it, but it still gets a
         * one-row rect and its width counts toward row centring.
         */
        NUll,
        ONE,
        ONE_AND_HALF,
        TWO,
        TWO_AND_HALF,
        THREE,
        THREE_AND_HALF,
        FOUR
    }

    /** 按键数据类 */
    data class Key(
        val value: String,                                  // 显示的文字
        val type: KeyType = KeyType.NORMAL,                 // 键类型
        val widthType: KeyWidthType = KeyWidthType.ONE,     // 键宽类型
        val heightType: KeyHeightType = KeyHeightType.ONE,  // 键高类型
        val rect: RectF = RectF()                           // 主界面按键位置
    )

    /** 按键文字 */
    object KeyValueType {
        /** 大写字母键盘表 */
        val UPPERCASE: List<List<Key>> = listOf(
            // 第一行
            listOf(
                Key("Q"), Key("W"), Key("E"), Key("R"), Key("T"),
                Key("Y"), Key("U"), Key("I"), Key("O"), Key("P")
            ),
            // 第二行
            listOf(
                Key("A"), Key("S"), Key("D"), Key("F"), Key("G"),
                Key("H"), Key("J"), Key("K"), Key("L")
            ),
            // 第三行
            listOf(
                Key("⇧", KeyType.SHIFT, KeyWidthType.ONE_AND_HALF),
                Key("Z"), Key("X"), Key("C"), Key("V"), Key("B"), Key("N"), Key("M"),
                Key("←", KeyType.DELETE, KeyWidthType.ONE_AND_HALF)
            ),
            // 第四行
            listOf(
                Key("123", KeyType.NUMBER_SWITCH),
                Key("#+=", KeyType.SYMBOL_SWITCH),
                Key(","),
                Key("空格", KeyType.SPACE, KeyWidthType.FOUR),
                Key("."),
                Key("确定", KeyType.ENTER,widthType = KeyWidthType.TWO)
            )
        )

        /** 大写字母键盘表 */
        val UPPERCASE_1: List<List<Key>> = listOf(
            // 第一行
            listOf(
                Key("Q"), Key("W"), Key("E"), Key("R"), Key("T"),
                Key("Y"), Key("U"), Key("I"), Key("O"), Key("P")
            ),
            // 第二行
            listOf(
                Key("A"), Key("S"), Key("D"), Key("F"), Key("G"),
                Key("H"), Key("J"), Key("K"), Key("L"),
                Key("←", KeyType.DELETE)
            ),
            // 第三行
            listOf(
                Key("⇧", KeyType.SHIFT),
                Key("123", KeyType.NUMBER_SWITCH),
                Key("Z"), Key("X"), Key("C"), Key("V"), Key("B"), Key("N"), Key("M"),
                Key("确定", KeyType.ENTER)
            )
        )

        /** 小写字母键盘表 */
        val LOWERCASE: List<List<Key>> = listOf(
            listOf(
                Key("q"), Key("w"), Key("e"), Key("r"), Key("t"),
                Key("y"), Key("u"), Key("i"), Key("o"), Key("p")
            ),
            listOf(
                Key("a"), Key("s"), Key("d"), Key("f"), Key("g"),
                Key("h"), Key("j"), Key("k"), Key("l")
            ),
            listOf(
                Key("⇧", KeyType.SHIFT, KeyWidthType.ONE_AND_HALF),
                Key("z"), Key("x"), Key("c"), Key("v"), Key("b"), Key("n"), Key("m"),
                Key("←", KeyType.DELETE, KeyWidthType.ONE_AND_HALF)
            ),
            listOf(
                Key("123", KeyType.NUMBER_SWITCH),
                Key("#+=", KeyType.SYMBOL_SWITCH),
                Key(","),
                Key("空格", KeyType.SPACE, KeyWidthType.FOUR),
                Key("."),
                Key("确定", KeyType.ENTER,widthType = KeyWidthType.TWO)
            )
        )

        /** 小写字母键盘表 */
        val LOWERCASE_1: List<List<Key>> = listOf(
            listOf(
                Key("q"), Key("w"), Key("e"), Key("r"), Key("t"),
                Key("y"), Key("u"), Key("i"), Key("o"), Key("p")
            ),
            listOf(
                Key("a"), Key("s"), Key("d"), Key("f"), Key("g"),
                Key("h"), Key("j"), Key("k"), Key("l"),
                Key("←", KeyType.DELETE)
            ),
            listOf(
                Key("⇧", KeyType.SHIFT),
                Key("123", KeyType.NUMBER_SWITCH),
                Key("z"), Key("x"), Key("c"), Key("v"), Key("b"), Key("n"), Key("m"),
                Key("确定", KeyType.ENTER)
            )
        )

        /** 数字键盘表 */
        val NUMBER: List<List<Key>> = listOf(
            listOf(
                Key("1", widthType = KeyWidthType.ONE_AND_HALF),
                Key("2", widthType = KeyWidthType.ONE_AND_HALF),
                Key("3", widthType = KeyWidthType.ONE_AND_HALF),
                Key("确定", KeyType.ENTER, KeyWidthType.ONE_AND_HALF, KeyHeightType.THREE)
            ),
            listOf(
                Key("4", widthType = KeyWidthType.ONE_AND_HALF),
                Key("5", widthType = KeyWidthType.ONE_AND_HALF),
                Key("6", widthType = KeyWidthType.ONE_AND_HALF),
                Key("", KeyType.NORMAL, KeyWidthType.ONE_AND_HALF, KeyHeightType.NUll)  // 空位
            ),
            listOf(
                Key("7", widthType = KeyWidthType.ONE_AND_HALF),
                Key("8", widthType = KeyWidthType.ONE_AND_HALF),
                Key("9", widthType = KeyWidthType.ONE_AND_HALF),
                Key("", KeyType.NORMAL, KeyWidthType.ONE_AND_HALF, KeyHeightType.NUll)  // 空位
            ),
            listOf(
                Key("ABC", KeyType.ALPHABET_SWITCH, KeyWidthType.ONE_AND_HALF),
                Key("0", widthType = KeyWidthType.ONE_AND_HALF),
                Key(".", widthType = KeyWidthType.ONE_AND_HALF),
                Key("←", KeyType.DELETE, KeyWidthType.ONE_AND_HALF)
            )
        )

        /** 数字键盘表 */
        val NUMBER_1: List<List<Key>> = listOf(
            listOf(
                Key(".", widthType = KeyWidthType.ONE_AND_HALF),
                Key("1", widthType = KeyWidthType.ONE_AND_HALF),
                Key("2", widthType = KeyWidthType.ONE_AND_HALF),
                Key("3", widthType = KeyWidthType.ONE_AND_HALF),
                Key("←", KeyType.DELETE, KeyWidthType.ONE_AND_HALF, KeyHeightType.TWO)
            ),
            listOf(
                Key("0", widthType = KeyWidthType.ONE_AND_HALF),
                Key("4", widthType = KeyWidthType.ONE_AND_HALF),
                Key("5", widthType = KeyWidthType.ONE_AND_HALF),
                Key("6", widthType = KeyWidthType.ONE_AND_HALF), Key(
                    "",
                    KeyType.NORMAL,
                    KeyWidthType.ONE_AND_HALF,
                    KeyHeightType.NUll
                )  // 空位
            ),
            listOf(
                Key("ABC", KeyType.ALPHABET_SWITCH, KeyWidthType.ONE_AND_HALF),
                Key("7", widthType = KeyWidthType.ONE_AND_HALF),
                Key("8", widthType = KeyWidthType.ONE_AND_HALF),
                Key("9", widthType = KeyWidthType.ONE_AND_HALF),
                Key("确定", KeyType.ENTER, KeyWidthType.ONE_AND_HALF)
            )
        )

        /** 符号键盘表 */
        val SYMBOL: List<List<Key>> = listOf(
            listOf(
                Key("!"), Key("@"), Key("#"), Key("$"), Key("%"),
                Key("^"), Key("&"), Key("*"), Key("("), Key(")")
            ),
            listOf(
                Key("'"), Key("\""), Key("="), Key(":"), Key(";"),
                Key("?"), Key("~"), Key("|"), Key(".")
            ),
            listOf(
                Key("+", KeyType.NORMAL, KeyWidthType.ONE_AND_HALF),
                Key("-"), Key("\\"), Key("/"), Key("["), Key("]"), Key("{"), Key("}"),
                Key("←", KeyType.DELETE, KeyWidthType.ONE_AND_HALF)
            ),
            listOf(
                Key("ABC", KeyType.ALPHABET_SWITCH, KeyWidthType.ONE_AND_HALF),
                Key("..."), Key(","), Key("."), Key("、"), Key("<"), Key(">"), Key("￥"),
                Key("确定", KeyType.ENTER, KeyWidthType.ONE_AND_HALF)
            )
        )

    }

    /** 样式属性 */
    private var keyBorderColor = Color.GRAY
    /**
     * These defaults apply until initAttributes overwrites them from XML during construction.
     */
    private var keyTextColor = Color.BLACK
    private var functionKeyColor = Color.YELLOW
    private var functionKeyBorderColor = Color.YELLOW
    private var functionKeyTextColor = Color.WHITE
    private var keyBackgroundColor = Color.WHITE
    private var keyBoardBackgroundColor = Color.WHITE
    /**
     * Fill used for pressedKey in drawKey; a pressed key gets no separate border stroke.
     */
    private var keyPressedColor = Color.GRAY
    /**
     * Shown on every ENTER key in place of the table's own value.
     */
    private var keyEnterText = "确定"
    /**
     * Converted with getDp while the property is initialised, so the sizes are already in pixels
     * for the current screen density.
     */
    private var keyCornerRadius = getDp(8f)
    private var keyStrokeWidth = getDp(1f)
    private var keyTextSize = getDp(14f)
    private var keySpacing = getDp(4f)
    private var keyBoardPadding = getDp(8f)
    /**
     * Set on touch down and cleared on up or cancel; drawKey compares with data-class equality,
     * which includes the rect, so only the key at that position matches.
     */
    private var pressedKey: Key? = null

    /** 键盘链接功能 */
    var onKeyClickListener: ((Char) -> Unit)? = null
    /**
     * Runs after the '\n' character has been delivered, so a bound EditText has already received
     * the done action.
     */
    private var onEnterListener: (() -> Unit)? = null

    /** 绑定 EditText */
    private var editText: EditText? = null

    /** 当前键盘模板 */
    private var currentKeyBoardMode: KeyBoardModel = KeyBoardModel.ALPHABET

    /** 是否大写 */
    private var isUpperCase = false

    /** 键盘布局类型 */
    private var keyBoardLayoutType = KEY_BOARD_LAYOUT_0

    /** 按键宽度 */
    private var keyWidth = 0f

    /** 按键高度 */
    private var keyHeight = 0f

    /** 键表（二维列表） */
    private var keyRows: List<List<Key>> = mutableListOf()

    /** 画笔管理 */
    private val keyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // These settings use the default colours because property initialisers run before the init
        // block reads XML; initPaints applies them again afterwards.
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = keyStrokeWidth
        color = keyBackgroundColor
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = keyTextColor
        textSize = keyTextSize
        textAlign = Paint.Align.CENTER
    }

    /**
     * Order matters: attributes must be read first so initKeys picks the table for the XML layout
     * type and initPaints picks up the XML colours.
     */
    init {
        // Reads the XML attributes into the style fields and the layout type.
        initAttributes(attrs)
        // Key positions are not computed yet; that waits for onSizeChanged, when the view width is
        // known.
        initKeys()
        initPaints()
    }


    //---------- init -------------
    /** 初始化键盘布局，默认是小写键盘*/
    private fun initKeys() {
        // The keyboard starts in lowercase alphabet mode, matching the initial isUpperCase false.
        keyRows = getLowercaseAlphabet()
    }

    /** 初始化画笔 */
    private fun initPaints() {
        // Repeats the property initialisers so that colours read from XML replace the defaults
        // captured at construction.
        keyPaint.apply {
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = keyStrokeWidth
            color = keyBackgroundColor
        }
        textPaint.apply {
            color = keyTextColor
        }
    }

    /** 初始化自定义属性 */
    private fun initAttributes(attrs: AttributeSet?) {
        // Reads from the XML attributes only, with no default style or style resource.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.AlphabetKeyboardView,
            0,
            0
        )

        // The finally block recycles the TypedArray even if reading a value throws.
        try {
            keyBorderColor = typedArray.getColor(
                R.styleable.AlphabetKeyboardView_keyBorderColor,
                Color.GRAY
            )
            keyTextColor = typedArray.getColor(R.styleable.AlphabetKeyboardView_keyTextColor, Color.BLACK)
            functionKeyColor = typedArray.getColor(
                R.styleable.AlphabetKeyboardView_functionKeyColor,
                Color.YELLOW
            )
            functionKeyBorderColor = typedArray.getColor(
                R.styleable.AlphabetKeyboardView_functionKeyBorderColor,
                Color.YELLOW
            )
            functionKeyTextColor = typedArray.getColor(
                R.styleable.AlphabetKeyboardView_functionKeyTextColor,
                Color.WHITE
            )
            keyBackgroundColor = typedArray.getColor(R.styleable.AlphabetKeyboardView_keyBackgroundColor, Color.WHITE)
            keyBoardBackgroundColor = typedArray.getColor(
                R.styleable.AlphabetKeyboardView_key_boarder_backgroundColor,
                Color.WHITE
            )
            keyPressedColor = typedArray.getColor(
                R.styleable.AlphabetKeyboardView_keyPressedColor,
                Color.GRAY
            )
            // getString returns null when the attribute is absent, so the default label is used.
            keyEnterText = typedArray.getString(R.styleable.AlphabetKeyboardView_keyEnterText) ?: "确定"
            // Only 0 and 1 have their own tables; other integers fall back to layout 0 in the
            // table getters.
            keyBoardLayoutType =
                typedArray.getInt(R.styleable.AlphabetKeyboardView_keyBoardLayoutType, KEY_BOARD_LAYOUT_0)
        } finally {
            typedArray.recycle()
        }
    }

    //--------- 切换键盘布局分类 ----------
    /** 获取小写字母键盘 */
    private fun getLowercaseAlphabet(): List<List<Key>> {
        // Layout 1 puts DELETE on the second row and has no third-row space or symbol keys, so it
        // yields three rows instead of four.
        return when (keyBoardLayoutType) {
            KEY_BOARD_LAYOUT_0 -> KeyValueType.LOWERCASE
            KEY_BOARD_LAYOUT_1 -> KeyValueType.LOWERCASE_1
            else -> KeyValueType.LOWERCASE
        }
    }

    /** 获取大写字母键盘 */
    private fun getUppercaseAlphabet(): List<List<Key>> {
        // Same mapping as the lowercase getter, so case switching never changes the layout
        // variant.
        return when (keyBoardLayoutType) {
            KEY_BOARD_LAYOUT_0 -> KeyValueType.UPPERCASE
            KEY_BOARD_LAYOUT_1 -> KeyValueType.UPPERCASE_1
            else -> KeyValueType.UPPERCASE
        }
    }

    /** 获取数字键盘 */
    private fun getNumber(): List<List<Key>> {
        // Layout 0 has a three-row-tall ENTER key; layout 1 has a two-row-tall DELETE key and
        // ENTER on the last row.
        return when (keyBoardLayoutType) {
            KEY_BOARD_LAYOUT_0 -> KeyValueType.NUMBER
            KEY_BOARD_LAYOUT_1 -> KeyValueType.NUMBER_1
            else -> KeyValueType.NUMBER
        }
    }


    //---------- 操作键盘 --------------
    /** 根据当前键盘模式更新键盘布局 */
    private fun updateNumberKeys() {
        // Picks the table for the current mode; the method handles all three modes, not just
        // number mode.
        keyRows = when (currentKeyBoardMode) {
            // 更新数字键布局
            KeyBoardModel.NUMBER -> {
                getNumber()
            }
            // 更新字母键区布局
            KeyBoardModel.ALPHABET -> {
                // Case only matters in alphabet mode; number and symbol tables have one case.
                if (isUpperCase) getUppercaseAlphabet() else getLowercaseAlphabet()
            }
            // 更新符号键布局
            KeyBoardModel.SYMBOL -> {
                // Both layout types share this single symbol table.
                KeyValueType.SYMBOL
            }
        }
        // Each table holds its own Key objects with their own rects, so a newly chosen table must
        // be positioned before drawing or hit testing; the key size stays at the value from the
        // last onMeasure.
        calculateKeyPositions()
    }

    /** 处理键盘点击事件，分为功能键和普通键处理逻辑 */
    private fun handleKeyPress(key: Key) {
        // Runs on the main thread 100 ms after the touch down, through postDelayed in the touch
        // handler.
        when (key.type) {
            // 功能键回调
            KeyType.ENTER -> {
                // ENTER has no return, so execution leaves the when and the method ends after the
                // listener call.
                keyboardValueCallBack('\n')
                onEnterListener?.invoke()
            }

            KeyType.DELETE -> {
                keyboardValueCallBack('\b')
                return
            }

            // Setting the mode first means SHIFT also works if a SHIFT key ever appears outside
            // the alphabet tables.
            KeyType.SHIFT -> {
                currentKeyBoardMode = KeyBoardModel.ALPHABET
                isUpperCase = !isUpperCase
                updateNumberKeys()
                // invalidate is required because keyRows now points at a different table with new
                // rects and labels.
                invalidate()
                return
            }

            KeyType.NUMBER_SWITCH -> {
                currentKeyBoardMode = KeyBoardModel.NUMBER
                updateNumberKeys()
                invalidate()
                return
            }

            KeyType.ALPHABET_SWITCH -> {
                currentKeyBoardMode = KeyBoardModel.ALPHABET
                updateNumberKeys()
                invalidate()
                return
            }

            KeyType.SYMBOL_SWITCH -> {
                currentKeyBoardMode = KeyBoardModel.SYMBOL
                updateNumberKeys()
                invalidate()
                return
            }

            KeyType.SPACE -> {
                // Space goes through the same path as characters, so an EditText gets a committed
                // " " and the listener gets ' '.
                keyboardValueCallBack(' ')
                return

            }
            // 普通键回调
            else -> {
                // Characters are sent one by one in order; for "..." the callback runs three times
                // with '.'.
                getDisplayText(key).forEach { keyboardValueCallBack(it) }
                return
            }
        }
    }

    /** 键回调，支持 EditText 与 lambda */
    private fun keyboardValueCallBack(keyCode: Char) {
        // The let block returns Unit whether or not a connection exists, so the listener fallback
        // runs only while no EditText is bound; a bound EditText with a null InputConnection drops
        // the key.
        editText?.let { editText ->
            // 获取 EditText 的 InputConnection
            val inputConnection = editText.onCreateInputConnection(EditorInfo())
            if (inputConnection != null) {
                when (keyCode) {
                    // 处理删除功能
                    '\b' -> {
                        // Deletes one character before the cursor and none after it.
                        inputConnection.deleteSurroundingText(1, 0)
                    }
                    // 处理完成功能，触发输入框的完成动作
                    '\n' -> {
                        // Asks the EditText to run its done action, the same way a system IME's
                        // action key would.
                        inputConnection.performEditorAction(EditorInfo.IME_ACTION_DONE)
                    }
                    // 处理其他字符
                    else -> {
                        // The new cursor position 1 places the cursor right after the inserted
                        // text.
                        inputConnection.commitText(keyCode.toString(), 1)
                    }
                }
            }
        } ?: run {
            // 兜底回调
            onKeyClickListener ?.invoke(keyCode)
        }
    }

    /** 查找点击位置所在按键 */
    private fun findKeyAt(x: Float, y: Float): Key? {
        // Rows are searched top to bottom, so a tall key in an earlier row wins over a placeholder
        // rect it overlaps; in NUMBER, a tap on row 2's right column resolves to ENTER from row 1.
        return keyRows.flatten().find { it.rect.contains(x, y) }
    }

    /** 获取单位 dp */
    private fun getDp(dp: Float): Float {
        // Example: 8 dp at density 3.0 gives 24 px.
        return dp * resources.displayMetrics.density
    }

    /** 模型当前按键文字 */
    private fun getDisplayText(key: Key): String {
        // The text drawn and sent for a normal key is its table value unchanged, including case.
        return key.value
    }

    /** 判断是否是字母键盘 */
    private fun isAlphabet(): Boolean {
        return currentKeyBoardMode == KeyBoardModel.ALPHABET
    }

    /** 判断是否是数字键盘 */
    private fun isNumber(): Boolean {
        return currentKeyBoardMode == KeyBoardModel.NUMBER
    }

    /** 判断是否是符号键盘 */
    private fun isSymbol(): Boolean {
        return currentKeyBoardMode == KeyBoardModel.SYMBOL
    }


    //---------- 键盘样式处理 -----------
    /** 计算按键高度 */
    private fun calculateKeyHeight(key: Key): Float {
        // Extra rows add the gaps they swallow: with keyHeight 40 and spacing 4, THREE gives 120 +
        // 8 = 128, the height of three rows and their two gaps, so the tall key lines up with the
        // row below the last row it covers.
        return when (key.heightType) {
            KeyHeightType.ONE_AND_HALF -> keyHeight * 1.5f + keySpacing / 2
            KeyHeightType.TWO -> keyHeight * 2 + keySpacing
            KeyHeightType.THREE -> keyHeight * 3 + keySpacing * 2
            KeyHeightType.FOUR -> keyHeight * 4 + keySpacing * 3
            else -> keyHeight
        }
    }

    /** 计算按键宽度 */
    private fun calculateKeyWidth(key: Key): Float {
        // ONE_AND_HALF adds half a gap so two such keys plus one gap equal three single keys plus
        // two gaps: 2 × (1.5w + s/2) + s = 3w + 2s.
        return when (key.widthType) {
            KeyWidthType.ONE_AND_HALF -> keyWidth * 1.5f + keySpacing / 2
            KeyWidthType.TWO -> keyWidth * 2 + keySpacing
            KeyWidthType.THREE -> keyWidth * 3 + keySpacing * 2
            KeyWidthType.FOUR -> keyWidth * 4 + keySpacing * 3
            else -> keyWidth
        }
    }

    /** 计算每个按键的坐标 */
    private fun calculateKeyPositions() {
        // Rows start below the top padding; the left edge comes from centring, not from the
        // padding.
        var startY = keyBoardPadding

        keyRows.forEach { row ->
            val hasCustomWidth = row.any { it.widthType != KeyWidthType.ONE }
            // Both branches give the same width for all-ONE rows; the fold is needed once any key
            // is wider.
            val rowWidth = if (hasCustomWidth) {
                row.fold(0f) { total, key -> total + calculateKeyWidth(key) } +
                        (row.size - 1) * keySpacing
            } else {
                keyWidth * row.size + (row.size - 1) * keySpacing
            }

            // Centres the row in the view width. Example with keyWidth 92.4, spacing 12 and width
            // 1080: the lowercase third row is 2 × 144.6 + 7 × 92.4 + 8 × 12 = 1032, so startX =
            // 24, the same as the ten-key top row.
            var startX = (width - rowWidth) / 2

            row.forEach { key ->
                val keyW = calculateKeyWidth(key)
                val keyH = calculateKeyHeight(key)
                // Writes the position into the Key's own RectF in place; findKeyAt and drawKey
                // read it from there.
                key.rect.set(startX, startY, startX + keyW, startY + keyH)
                startX += keyW + keySpacing
            }

            // Each row advances by one key height whatever its keys' heights, so taller keys
            // overlap the rows below, where the tables put NUll placeholders.
            startY += keyHeight + keySpacing
        }
    }



    //---------- 绘制相关函数 ----------------
    /** 背景画布绘制 */
    private fun drawBackground(canvas: Canvas) {
        // Fills the whole view with white on every frame before the keys are drawn.
        canvas.drawColor(Color.WHITE)
    }

    /** 键盘背景画布绘制 */
    private fun drawKeyBoardBackground(canvas: Canvas) {
        // Uses a fixed 8 dp inset rather than keyBoardPadding.
        val padding = getDp(8f)
        val boardRect = RectF(
            padding,
            padding,
            width - padding,
            height - padding
        )

        val radius = keyCornerRadius
        // Leaves keyPaint in FILL style; drawKey sets style itself only around its border stroke.
        keyPaint.apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }
        canvas.drawRoundRect(boardRect, radius, radius, keyPaint)
    }

    /** 键盘按键画布绘制 */
    private fun drawKey(key: Key, canvas: Canvas) {
        // Placeholders draw nothing, so the taller key above them stays visible.
        if (key.heightType == KeyHeightType.NUll) return

        // 背景绘制
        if (key == pressedKey) {
            // The pressed highlight uses the current keyPaint style and skips the border pass.
            keyPaint.color = keyPressedColor
            canvas.drawRoundRect(key.rect, keyCornerRadius, keyCornerRadius, keyPaint)
        } else {
            keyPaint.color = when (key.type) {
                KeyType.ENTER, KeyType.DELETE -> functionKeyColor
                else -> keyBackgroundColor
            }
            canvas.drawRoundRect(key.rect, keyCornerRadius, keyCornerRadius, keyPaint)

            keyPaint.color = when (key.type) {
                KeyType.ENTER, KeyType.DELETE -> functionKeyBorderColor
                else -> keyBorderColor
            }
            // Switches to STROKE only for the outline and restores FILL_AND_STROKE after, so later
            // fills keep the expected style.
            keyPaint.style = Paint.Style.STROKE
            canvas.drawRoundRect(key.rect, keyCornerRadius, keyCornerRadius, keyPaint)
            keyPaint.style = Paint.Style.FILL_AND_STROKE
        }

        // 文字处理
        val text = when (key.type) {
            // ENTER and DELETE ignore their table value: ENTER shows the XML text and DELETE
            // always shows ⌫.
            KeyType.ENTER -> keyEnterText
            KeyType.DELETE -> "⌫"
            // Shows ⇧ while uppercase and ⇩ while lowercase, so the arrow reflects the current
            // case.
            KeyType.SHIFT -> if (isUpperCase) "⇧" else "⇩"
            else -> getDisplayText(key)
        }

        textPaint.color = when (key.type) {
            KeyType.ENTER, KeyType.DELETE -> functionKeyTextColor
            else -> keyTextColor
        }

        // Centres text vertically: ascent is negative, so with ascent −30 and descent 8 the
        // baseline sits 11 px below the rect centre.
        val textY = key.rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, key.rect.centerX(), textY, textPaint)
    }


    //---------- 测量相关函数 -----------------
    /** 测量控件尺寸 */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The keyboard's height is tied to its width: the height limit starts as 60% of the
        // available width, whatever height the parent offers.
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = (widthSize * 0.6f).toInt()  // 高度为宽度的60%

        val totalRows = keyRows.size
        // Counts keys, not width units, so the ten-key top row sets the size even when a lower row
        // has fewer but wider keys.
        val maxKeysInRow = keyRows.maxOf { it.size }

        val usableWidth = widthSize.toFloat()
        val usableHeight = heightSize.toFloat()

        // Gaps between keys plus padding on both sides.
        val totalHorizontalSpacing = (maxKeysInRow - 1) * keySpacing + 2 * keyBoardPadding
        val totalVerticalSpacing = (totalRows - 1) * keySpacing + 2 * keyBoardPadding

        // Worked example for width 1080, spacing 12 and padding 24 with the lowercase layout-0
        // table: (1080 − 156) / 10 = 92.4 across, and with a height limit of 648, (648 − 84) / 4 =
        // 141 down.
        val maxKeyWidth = (usableWidth - totalHorizontalSpacing) / maxKeysInRow
        val maxKeyHeight = (usableHeight - totalVerticalSpacing) / totalRows

        // Keys are square, so the smaller limit wins; in the example that is 92.4.
        val finalKeySize = min(maxKeyWidth, maxKeyHeight)

        val finalWidth = (finalKeySize * maxKeysInRow + totalHorizontalSpacing).toInt()
        // Example: 92.4 × 4 + 84 = 453.6, truncated to 453.
        val finalHeight = (finalKeySize * totalRows + totalVerticalSpacing).toInt()

        // An EXACTLY spec keeps the parent's size; otherwise the view shrinks to fit the keys,
        // such as 453 px high instead of 648.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = min(finalWidth, widthSize)
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = min(finalHeight, heightSize)
        }

        setMeasuredDimension(widthSize, heightSize)

        // 保存键宽高（供 calculateKeyPositions 使用）
        keyWidth = finalKeySize
        keyHeight = finalKeySize
    }

    /** 尺寸变化后重新计算按键坐标 */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The new width is needed to centre the rows, so positions are recomputed here rather than
        // during construction.
        calculateKeyPositions()
    }

    /** 调用画布绘制按键及背景 */
    override fun onDraw(canvas: Canvas) {
        // 绘制整体背景
        drawBackground(canvas)

        // 按键绘制
        keyRows.flatten().forEach { key ->
            drawKey(key, canvas)
        }
    }


    // --------- 事件监听函数 --------------
    /** 点击事件处理 */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only down, up and cancel are handled; moves go to the default View handling.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The key is chosen once, at the down position; sliding to another key does not
                // change it.
                handleKeyPress(event.x, event.y)
                // Returning true on down is what makes the view receive the later up or cancel
                // events.
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The press action was already scheduled on down, so lifting the finger only
                // clears the highlight.
                pressedKey = null // 重置按键状态
                invalidate()      // 重绘
            }
        }
        return super.onTouchEvent(event)
    }

    /** 设置按下按键 */
    private fun handleKeyPress(x: Float, y: Float) {
        // A tap outside every key rect does nothing.
        val key = findKeyAt(x, y) ?: return
        // Highlights the key right away while the action waits.
        pressedKey = key
        invalidate()

        // 延迟处理按键
        postDelayed({
            handleKeyPress(key)
        }, 100)
    }

    /** 设置回车键回调 */
    fun setOnEnterListener(listener: () -> Unit) {
        // Only one enter listener is kept; a new call replaces the previous one.
        onEnterListener = listener
    }

    /** 绑定 EditText */
    fun setEditTextView(editText: EditText) {
        // Once an EditText is bound, keys go to it instead of onKeyClickListener.
        this.editText = editText
    }
}
