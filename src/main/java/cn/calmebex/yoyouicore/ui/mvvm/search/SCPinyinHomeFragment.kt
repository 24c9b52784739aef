/*
 * Implements an on-screen pinyin keyboard whose key presses build a search string in tvInput and
 * broadcast it over EventBus. Each of the ten digit buttons and twenty-six letter buttons appends
 * its character through setInput, and the delete button drops the last character; both then post a
 * PinyinInputEvent with the whole current string. Incoming EventMessage objects can clear the
 * input, append supplied text, or show and hide the number row. A second subscriber sets tvInput
 * from any PinyinInputEvent, including ones this fragment posts itself. Views are wired only once
 * lazyInit runs.
 */
package cn.calmebex.yoyouicore.ui.mvvm.search

import android.text.Editable

import cn.calmebex.yoyobase.event.EventMessage.EventMessageType
import cn.calmebex.yoyouicore.R
import cn.calmebex.yoyouicore.databinding.SdkYoyolibFragmentSearchPinyinHomeBinding
import cn.calmebex.yoyouicore.ui.mvvm.setting.LazyFragment
import cn.calmebex.yoyouicore.ui.view.EditDelText

import extension.hide
import extension.onClickAction
import extension.show

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import delegate.FragmentViewBindingDelegate

import cn.calmebex.yoyobase.event.EventMessage
import event.PinyinInputEvent

class SCPinyinHomeFragment :
    LazyFragment(R.layout.sdk_yoyolib_fragment_search_pinyin_home) {

    private val binding: SdkYoyolibFragmentSearchPinyinHomeBinding by FragmentViewBindingDelegate(this)

    /**
     * Holds the full string most recently built by setInput.
     */
    private var searchInput: String = ""
    /**
     * Set to the raw text of an EventMessageSetPinyinInput message and reset to empty by
     * clearInput.
     */
    private var key: String = ""

    /**
     * Nullable; clearInput empties it only when it is set.
     */
    private var editNumInputPin: EditDelText? = null

    /**
     * Resets the key and the shown text but posts no PinyinInputEvent, so listeners keep the last
     * broadcast string until the next key press.
     */
    private fun clearInput() {
        key = ""
        binding.tvInput.setText("")
        editNumInputPin?.apply {
            // Wraps an empty string in a new Editable for the field.
            val factory = Editable.Factory.getInstance()
            setText(factory.newEditable(""))
        }
    }

    /**
     * The right tab button and the result panel start hidden and the delete button visible; click
     * handlers are attached once, when lazyInit calls this.
     */
    private fun initView() {
        binding.apply {
            rightTabImageViewButton.hide()
            clResult.hide()
            btDel.show()

            rightTabImageViewButton.onClickAction {
                val message = EventMessage()
                // Messages are matched by enum ordinal, so a receiver checking
                // EventMessageSearchChangeTab.ordinal reacts to this post.
                message.type = EventMessageType.EventMessageSearchChangeTab.ordinal
                EventBus.getDefault().post(message)
            }
            // Each key button passes its own single character to setInput, so the input can hold
            // only these digits and lowercase letters.
            bt1.onClickAction {
                setInput("1")
            }
            bt2.onClickAction {
                setInput("2")
            }
            bt3.onClickAction {
                setInput("3")
            }
            bt4.onClickAction {
                setInput("4")
            }
            bt5.onClickAction {
                setInput("5")
            }
            bt6.onClickAction {
                setInput("6")
            }
            bt7.onClickAction {
                setInput("7")
            }
            bt8.onClickAction {
                setInput("8")
            }
            bt9.onClickAction {
                setInput("9")
            }
            bt0.onClickAction {
                setInput("0")
            }
            btq.onClickAction {
                setInput("q")
            }
            btw.onClickAction {
                setInput("w")
            }
            bte.onClickAction {
                setInput("e")
            }
            btr.onClickAction {
                setInput("r")
            }
            btt.onClickAction {
                setInput("t")
            }
            bty.onClickAction {
                setInput("y")
            }
            btu.onClickAction {
                setInput("u")
            }
            bti.onClickAction {
                setInput("i")
            }
            bto.onClickAction {
                setInput("o")
            }
            btp.onClickAction {
                setInput("p")
            }
            bta.onClickAction {
                setInput("a")
            }
            bts.onClickAction {
                setInput("s")
            }
            btd.onClickAction {
                setInput("d")
            }
            btf.onClickAction {
                setInput("f")
            }
            btg.onClickAction {
                setInput("g")
            }
            bth.onClickAction {
                setInput("h")
            }
            btj.onClickAction {
                setInput("j")
            }
            btk.onClickAction {
                setInput("k")
            }
            btl.onClickAction {
                setInput("l")
            }
            btz.onClickAction {
                setInput("z")
            }
            btx.onClickAction {
                setInput("x")
            }
            btc.onClickAction {
                setInput("c")
            }
            btv.onClickAction {
                setInput("v")
            }
            btb.onClickAction {
                setInput("b")
            }
            btn.onClickAction {
                setInput("n")
            }
            btm.onClickAction {
                setInput("m")
            }
            // Removes the last character and broadcasts the shortened input
            btDel.onClickAction {
                // Trimming comes before the cut, so "ab " becomes "a"; on empty text nothing
                // changes and no event is posted.
                val oldInput = tvInput.text.toString().trim()
                if (oldInput.isNotEmpty()) {
                    val newInput = oldInput.substring(0, oldInput.length - 1)
                    tvInput.setText(newInput)
                    val event = PinyinInputEvent(newInput)
                    EventBus.getDefault().post(event)
                }
            }
        }
    }

    // Appends the given text to the current input and broadcasts the result
    private fun setInput(input: String) = binding.run {
        // The shown text is trimmed before appending, so surrounding spaces are dropped from the
        // new string.
        val oldInput = tvInput.text.toString().trim()
        // Each key is appended, so with "ab" shown, pressing c gives "abc", and that string is
        // what gets posted.
        searchInput = oldInput + input
        tvInput.setText(searchInput)
        val event = PinyinInputEvent(searchInput)
        EventBus.getDefault().post(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleDataChanged(message: EventMessage) {
        // Only the four message types below are handled; any other type is ignored.
        if (message.type == EventMessageType.EventMessageSearchClearInput.ordinal) {
            clearInput()
        } else if (message.type == EventMessageType.EventMessageSetPinyinInput.ordinal) {
            // The text is appended to whatever is already shown, so the field can hold more than
            // the stored key.
            setInput(message.message)
            // The key is stored after setInput, so it holds only the supplied text and not what
            // was already shown.
            key = message.message
        } else if (message.type == EventMessageType.EventMessageNONumberInput.ordinal) {
            // Hides the number button row; the EventMessageNumberInput branch shows it again.
            binding.llNum.hide()
        } else if (message.type == EventMessageType.EventMessageNumberInput.ordinal) {
            binding.llNum.show()
        }
    }

    /**
     * The only place initView is called from, so views get listeners only after this runs.
     */
    override fun lazyInit() {
        initView()
    }

    override fun useEventBus(): Boolean {
        return true;
    }

    /**
     * Every PinyinInputEvent reaches this, including the ones setInput and delete post, which
     * write the same string back into tvInput.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: PinyinInputEvent) {
        binding.tvInput.text = event.input
    }

}
