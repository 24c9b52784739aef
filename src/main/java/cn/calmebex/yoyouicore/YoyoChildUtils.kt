/*
 * Gates two dialog actions behind the AI activation flag read from Constance and reports the
 * outcome as a Reply. Feedback shows a feedback dialog. Local learning shows a learning dialog
 * whose finish callback opens a confirmation dialog on the same activity's fragment manager.
 * Success only means a dialog was shown, not that feedback or learning has completed.
 */
package cn.calmebex.yoyouicore

import android.os.Bundle
import android.util.Log
import cn.calmebex.yoyocore.Reply
import cn.calmebex.yoyocore.utils.log.logD
import cn.calmebex.yoyocore.utils.log.logE
import cn.calmebex.yoyocore.utils.yoyo.ReplyCode
import cn.calmebex.yoyouicore.ui.view.dialog.DlgCommonConfirm
import cn.calmebex.yoyouicore.ui.view.dialog.DlgEinClickFeedback
import cn.calmebex.yoyouicore.ui.view.dialog.DlgOneClickLearning
import cn.calmebex.yoyouicore.utils.Constance
import androidx.appcompat.app.AppCompatActivity

internal object YoyoChildUtils {
    /**
     * 一键反馈，需要激活
     */
    fun doInstantlyFeedBack(activity: AppCompatActivity): Reply<Any> {
        // 设备没有激活，无法反馈
        if (!Constance.newInstance().isActivateStatusAi) {
            logE("设备未激活，无法进行反馈")
            // An inactive device is reported here with the ErrParams code, and no dialog is
            // created.
            return Reply(ReplyCode.ErrParams, "设备未激活，无法进行反馈")
        }
        val oneClickFeedBackDlg = DlgEinClickFeedback()
        oneClickFeedBackDlg.show(activity.supportFragmentManager, "feedback")
        return Reply(ReplyCode.Success, "Success")
    }

    // 本地学习
    fun learnLocal(activity: AppCompatActivity?): Reply<Any> {
        // The null check runs before the activation check, so a null activity always yields
        // ErrParams whatever the activation state.
        if (activity == null) {
            logE("一键学习>>传入的参数不能未空")
            return Reply(ReplyCode.ErrParams, "传入的参数不能未空")
        }
        // 设备未激活
        if (!Constance.newInstance().isActivateStatusAi) {
            logE("一键学习>>当前设备未激活")
            return Reply(ReplyCode.ErrNotActivate, "当前设备未激活")
        }
        try {
            val dlgOneClickLearning = DlgOneClickLearning()
            dlgOneClickLearning.setLearnProgressListener(object :
                DlgOneClickLearning.LearnProgressListener {
                override fun onEventError(code: Int, msg: String) {
                }

                // Runs after the learning dialog reports completion and uses the captured activity
                // to show a confirmation on the same fragment manager.
                override fun onEventFinish() {
                    logD("一键学习结束，触发提示弹窗")
                    val dlgCommonConfirm = DlgCommonConfirm()
                    val bundle = Bundle()
                    bundle.putString("title", "提示信息")
                    bundle.putString("content", "数据已集成完毕,可正常使用!")
                    bundle.putBoolean("isShow", false)
                    bundle.putString("sure", "好的")
                    // Arguments are attached before show, so they are present when the fragment is
                    // created.
                    dlgCommonConfirm.arguments = bundle
                    dlgCommonConfirm.show(activity.supportFragmentManager, "commonConfirm")
                }
            })
            dlgOneClickLearning.show(activity.supportFragmentManager, "learnLocaleDlg")
        } catch (e: Exception) {
            logE(Log.getStackTraceString(e))
            return Reply(ReplyCode.Unknown, "")
        }
        // Returned as soon as the learning dialog is shown, before learning finishes.
        return Reply(ReplyCode.Success, "")
    }
}
