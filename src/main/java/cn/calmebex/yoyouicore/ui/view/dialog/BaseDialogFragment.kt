/*
 * Base for dialogs that share a frameless container: onCreate applies STYLE_NO_FRAME with a theme,
 * onCreateView inflates the container layout, and onViewCreated hands its root to initView, where
 * subclasses add their own content.
 */
package cn.calmebex.yoyouicore.ui.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.calmebex.yoyouicore.R
import cn.calmebex.yoyouicore.databinding.SdkYoyolibDialogFragmentContainerBinding

abstract class BaseDialogFragment : DialogFragment() {
    /**
     * Replaced on every onCreateView; onViewCreated skips initView if it is null.
     */
    private var binding: SdkYoyolibDialogFragmentContainerBinding? = null

    abstract fun initView(container: ViewGroup)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Learn_Style)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SdkYoyolibDialogFragmentContainerBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layout = binding?.root ?: return
        initView(layout)
    }
}
