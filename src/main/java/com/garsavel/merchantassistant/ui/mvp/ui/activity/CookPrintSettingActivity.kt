/*
 * Shows one row for each distinct printer name in the local CookPrint table and fills in the IP
 * and port saved for it, so the user can edit them, test a connection and save them. initData
 * loads the names from the database on the io thread and merges them with the saved values in
 * usePrintNameQueryCookPrintCache. The merged list goes to the adapter on the main thread. The
 * rows write edits straight into the CookPrinter.Cache objects in adapter.data, which
 * saveCookPrintData later stores as they are. The "OpenCookPrint" preference turns the feature on
 * or off and decides whether the Save button is visible.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.annotation.SuppressLint
import android.database.Cursor
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityCookPrintSettingBinding
import com.garsavel.merchantassistant.db.DBManager
import com.garsavel.merchantassistant.module.function.print.CookPrinter
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import prefs.SpHelper
import app.util.bindToLifecycle
import java.util.ArrayList

class CookPrintSettingActivity : BaseActivity() {

    companion object {
        /**
         * This text appears as the empty-view message and as the toast when Save is pressed with
         * no rows.
         */
        private const val PROMPT = "请先到线下ERP设置厨打数据"
    }

    private val adapter = CookPrintSettingAdapter()
    private val binding by lazy { ActivityCookPrintSettingBinding.inflate(layoutInflater) }
    private val dbManager: DBManager = GlobeUtil.dbManager

    @SuppressLint("CheckResult")
    override fun initData() {
        setContentView(binding.root)
        binding.rv.adapter = adapter
        // Only clicks on tv_connect_test are handled, because convert registers only that child. A
        // null IP or port becomes an empty string, so connectText reports it as missing.
        adapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.tv_connect_test -> {
                    adapter.data[i].run {
                        connectText(printerIp ?: "", printerPort ?: "")
                    }
                }
            }
        }

        adapter.setEmptyView(createEmptyView())

        binding.run {
            // The switch starts from the stored flag, which is false when nothing is stored.
            sbOpenPrintTicket.isChecked = SpHelper
                .getInstance("").preferences.getBoolean("OpenCookPrint", false)
            // Each toggle is stored at once and shows or hides the Save button.
            sbOpenPrintTicket.setOnCheckedChangeListener { _, isChecked ->
                SpHelper.getInstance("").putBoolean("OpenCookPrint", isChecked)
                tvSave.visibility = if (isChecked) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // Visibility is set here as well, because isChecked was assigned before the listener
            // existed, so the listener does not run for the initial value.
            tvSave.visibility = if (SpHelper.getInstance("").preferences.getBoolean("OpenCookPrint", false)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            tvSave.click {
                // With no rows there is nothing to save, so only the prompt is shown.
                if (adapter.data.isEmpty()) {
                    showToast(PROMPT)
                    return@click
                }
                // The save runs on the io thread and the toast is shown on the main thread. Unlike
                // the load chain, this chain is not bound to the lifecycle.
                saveCookPrintData()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        showToast(getKMString(R.string.save_success))
                    }, {
                        it.printStackTrace()
                    })
            }
        }

        // The map runs on the io thread because observeOn comes after it. The cache merge
        // therefore stays off the main thread, and only setNewData runs on it.
        @Suppress("CheckResult")
        loadCookPrintData()
            .map { usePrintNameQueryCookPrintCache(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .bindToLifecycle(this)
            .subscribe({
                adapter.setNewData(it)
            }, {
                it.printStackTrace()
            })
    }

    private fun connectText(ip: String, port: String) {
        // The checks run in order: IP and port (whitespace-only counts as empty), then the
        // fast-click throttle. Only input that passes all three starts a connection test.
        if (TextUtils.isEmpty(ip.trim())) {
            showToast("IP不能为空！")
            return
        }
        if (TextUtils.isEmpty(port.trim())) {
            showToast("端口不能为空！")
            return
        }
        if (ButtonUtils.isShortFastClick()) {
            showToast("您点的太快啦，请稍候重试")
            return
        }
        // Both values are trimmed here, because the watchers only trim text that was typed while
        // the field had focus. A port that is not a number becomes 0, and the test then fails.
        CookPrinter.connectTest(ip.trim(), port.trim().toIntOrNull() ?: 0)
            .observeOn(AndroidSchedulers.mainThread())
            .bindToLifecycle(this)
            .subscribe({
                // The emitted Boolean picks between the success text and the failure text.
                showToast("连接${if (it) "成功" else "失败，请检查配置"}")
            }, {
                it.printStackTrace()
            })
    }

    private fun createEmptyView(): View {
        return LayoutInflater.from(this).inflate(
            R.layout.layout_no_goods_list_empty_view, null, false
        ).apply {
            findViewById<TextView>(R.id.tv_no_list)
                .text = PROMPT
        }
    }

    private fun loadCookPrintData(): Observable<List<String>> {
        return Observable.create<List<String>> {
            val list = ArrayList<String>()
            val cursor: Cursor? = dbManager.session.cookPrintDao.database
                .rawQuery(" SELECT * FROM CookPrint GROUP BY PrintName ", null)
            // With a null cursor the list stays empty, so the adapter shows the empty view.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(cursor.getString(cursor.getColumnIndex("PrintName")))
                }
                cursor.close()
            }
            it.onNext(list)
        }.subscribeOn(Schedulers.io())
    }

    private fun saveCookPrintData(): Observable<Boolean> {
        return Observable.create<Boolean> {
            // These are the same Cache objects that the row watchers edited, so the saved IP and
            // port are the ones currently typed in.
            CookPrinter.savePrintIPAndPort(adapter.data as ArrayList<CookPrinter.Cache>)
            it.onNext(true)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * 先设置打印机名，然后根据打印机从本地缓存获取IP和端口
     */
    private fun usePrintNameQueryCookPrintCache(printNameList:List<String>):List<CookPrinter.Cache>{
        // The saved cache may be null, which the ?. below handles. Every name then keeps a null IP
        // and port and shows blank fields.
        val cacheList = CookPrinter.getPrintIPAndPort()
        return ArrayList<CookPrinter.Cache>(printNameList.size).apply {
            printNameList.forEach { printName ->
                CookPrinter.Cache(printName).apply {
                    // Each name gets a new Cache. If several saved entries share the name, the
                    // last match wins. For example, name Hot with saved ports 9100 and then 9200
                    // ends up with 9200.
                    cacheList?.forEach {
                        if (printName == it.printerName) {
                            printerIp = it.printerIp
                            printerPort = it.printerPort
                        }
                    }
                    add(this)
                }
            }
        }
    }

    inner class CookPrintSettingAdapter : BaseQuickAdapter<CookPrinter.Cache,
            BaseViewHolder>(R.layout.item_cook_print_setting) {

        override fun convert(helper: BaseViewHolder, item: CookPrinter.Cache) {
            // A null name is shown as an empty label.
            helper.setText(R.id.tv_print_name, item.printerName ?: "")

            helper.getView<EditText>(R.id.et_ip).apply {

                // A rebound row drops the watcher of the item it showed before, so neither setText
                // nor later typing writes into that item.
                (tag as KmTextWatcher?)?.let(this::removeTextChangedListener)
                setText(item.printerIp ?: "")

                // Each bind creates a new watcher that holds the item for this position.
                val ipWatcher = object : KmTextWatcher() {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        item.printerIp = s.toString().trim()
                    }
                }
                // The tag keeps the watcher so that the next bind of this recycled view can remove
                // it.
                tag = ipWatcher
                // A row rebound while its field keeps the focus takes the typing at once.
                if (hasFocus()) addTextChangedListener(ipWatcher)

                // Setting this listener replaces the one from an earlier bind, so focus only ever
                // attaches the watcher of the current item.
                this.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        this.addTextChangedListener(ipWatcher)
                    } else {
                        this.removeTextChangedListener(ipWatcher)
                    }
                }

            }

            helper.getView<EditText>(R.id.et_port).apply {

                (tag as KmTextWatcher?)?.let(this::removeTextChangedListener)
                setText(item.printerPort ?: "")

                // Like the IP watcher, this one writes trimmed text into the item bound now.
                val portWatcher = object : KmTextWatcher() {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        item.printerPort = s.toString().trim()
                    }
                }
                // It is stored in the tag for removal on the next bind, the same way as the IP
                // field.
                tag = portWatcher
                if (hasFocus()) addTextChangedListener(portWatcher)

                // Same rules as the IP field: typed text reaches item.printerPort only while this
                // field has focus.
                this.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        this.addTextChangedListener(portWatcher)
                    } else {
                        this.removeTextChangedListener(portWatcher)
                    }
                }

            }

            // This registers the child click that the listener in initData handles.
            helper.addOnClickListener(R.id.tv_connect_test)
        }
    }

}
