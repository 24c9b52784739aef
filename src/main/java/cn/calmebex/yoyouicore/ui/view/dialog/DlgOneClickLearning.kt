/*
 * Shows a dialog that cannot be cancelled while a LearningLocalLog study run, started once the
 * view is created, reports its progress. As the LearnLocalLogListener, the dialog receives
 * callbacks: onEventProcess fills the progress bar, percentage and message, and onEventResult
 * either reveals the close button or dismisses the dialog and reports to the
 * LearnProgressListener. The close button, stopLearn and onDestroyView all call stopStudy on the
 * same mLearningLocalLog. A listener set through setLearnProgressListener is told of a result only
 * if it is set before that result arrives.
 */
package cn.calmebex.yoyouicore.ui.view.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.calmebex.yoyocore.utils.log.logE
import cn.calmebex.yoyouicore.R
import cn.calmebex.yoyouicore.databinding.YoyoDialogProcessBinding
import cn.calmebex.yoyouicore.learn.LearnLocalLogListener
import cn.calmebex.yoyouicore.learn.LearningLocalLog
import cn.calmebex.yoyouicore.utils.Constance
import extension.onClickAction
import extension.show
import toast.ToastUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DlgOneClickLearning : DialogFragment(), LearnLocalLogListener {

    private val TAG = "DlgOneClickLearning"
    private var mLearningLocalLog: LearningLocalLog? = null
    private var isFinishLearn = false
    private var stopStudy = false
    /**
     * Inflated on first use from the fragment's layoutInflater; onCreateView and every callback
     * use this one binding.
     */
    val binding by lazy { YoyoDialogProcessBinding.inflate(layoutInflater) }
    internal var listener: LearnProgressListener? = null

    /**
     * Result codes that onEventResult receives.
     */
    companion object {
        const val CODE_STUDY_5LATER = 0
        const val CODE_STUDY_NODATA = 1
        const val CODE_STUDY_STOP = 2
        const val CODE_STUDY_FINISH = 3
        const val CODE_STUDY_ERROR = 4

    }

    private fun initData() {
        mLearningLocalLog = LearningLocalLog()
        // Starts matching with this dialog as the listener, limited by the shared Constance
        // setting (50 unless changed elsewhere).
        mLearningLocalLog?.matchingStudy(Constance.newInstance().maxLearnSkuNum, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override suspend fun onEventProcess(process: Int, total: Int, message: String) {
        // The views are touched only on the main thread, whatever dispatcher the callback arrives
        // on.
        withContext(Dispatchers.Main) {
            try {
                // Guards against division by zero; for example, process 3 with total 8 gives 300 /
                // 8 = 37 in integer arithmetic, so the label shows "37%".
                if (total > 0) {
                    binding.pbProcess.max = total
                    binding.pbProcess.progress = process
                    binding.tvProcess.text = "${process * 100 / total}%"
                }
                binding.tvDownloading.text = message
            } catch (e: Exception) {
                // A failure while updating the views is logged, not thrown back into the learning
                // code.
                logE(Log.getStackTraceString(e))
            }
        }

    }

    override suspend fun onEventResult(code: Int, message: String) {
        logE("一键学习>>$message, code = $code")
        withContext(Dispatchers.Main) {
            try {
                when (code) {
                    // Leaves the dialog open and only shows the close button, so the user can stop
                    // the run.
                    CODE_STUDY_5LATER -> {
                        binding.llClose.show()
                    }
                    // Each of these codes dismisses the dialog and passes a fixed message to
                    // onEventError; the toast shows the message from the caller.
                    CODE_STUDY_NODATA, CODE_STUDY_STOP, CODE_STUDY_ERROR -> {
                        dismissAllowingStateLoss()
                        listener?.onEventError(code, "一键学习停止")
                        ToastUtils2.showToast(message)
                    }
                    else -> {
                        dismissAllowingStateLoss()
                        listener?.onEventFinish()
                        ToastUtils2.showToast(message)
                    }
                }
            } catch (e: Exception) {
                logE(Log.getStackTraceString(e))
            }

        }

    }

    /**
     * Accepts every sku it is offered.
     */
    override suspend fun onSkuList(sku: String): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()
        // Sizes the window from two dimension resources; if there is no dialog or no window, the
        // default size stays.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val params = window.attributes
                val height = resources.getDimensionPixelSize(R.dimen.yoyo_process_dialog_height)
                val width = resources.getDimensionPixelSize(R.dimen.yoyo_process_dialog_width)
                params.height = height
                params.width = width
                window.attributes = params
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        if (dialog != null) {
            // The dialog closes only from onEventResult, because neither an outside touch nor back
            // dismisses it.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            val window = dialog.window
            window?.setBackgroundDrawableResource(R.drawable.yoyo_bg_process_dialog)
        }
        binding.llClose.onClickAction {
            mLearningLocalLog?.stopStudy()
        }
        // Runs after the close handler is set, so the run can be stopped as soon as it starts.
        initData()
    }

    override fun onDestroyView() {
        // The learning started in onViewCreated stops with the view, so a recreated dialog runs alone.
        stopLearn()
        super.onDestroyView()
    }

    fun setLearnProgressListener(listener: LearnProgressListener) {
        this.listener = listener
    }

    /**
     * Does nothing if no run was ever started.
     */
    fun stopLearn() {
        if (mLearningLocalLog == null) {
            return
        }
        mLearningLocalLog?.stopStudy()
    }

    interface LearnProgressListener {
        fun onEventError(code: Int, msg: String)
        fun onEventFinish()
    }
}
