/*
 * Declares the single call that reports which print instruction mode a printer uses; it may fail
 * with an I/O or unsupported-function error.
 */
package com.melbebex.www.jcprintersdk;

import com.snbc.sdk.barcode.enumeration.PrintMethod;
import com.snbc.sdk.exception.BarFunctionNoSupportException;

import java.io.IOException;

public interface PrintMethodProvider {


    /**
     * @brief 获取打印指令模式
     * @return 返回打印指令模式
     */
    PrintMethod getPrintMethod() throws BarFunctionNoSupportException, IOException;
}
