/*
 * Prints page bitmaps on a printer driven through a PrinterCommandSet and reads its replies over a
 * separate status link. startJob puts the job in the printing state (printStatus 1). commitData
 * then stores the page task and runs printPageLoop on the caller's thread. The loop queries and
 * checks printer status once. Then, holding lock, it sends the start, direction, image and print
 * commands for the bitmap and reads a 21-byte reply, repeating until the task reports finished or
 * printStatus leaves 1. Success advances the task and reports progress; a failure sets printStatus
 * 4 and reports an error code through the callback. cancelJob2 clears the task and waits on
 * printFinished, which the loop sets.
 */
package com.melbebex.www.jcprintersdk;

import android.graphics.Bitmap;
import android.os.Handler;

import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;
import com.melbebex.www.jcprintersdk.util.ByteUtil;
import com.melbebex.www.jcprintersdk.util.UnitConversionUtil;
import com.snbc.sdk.barcode.enumeration.PaperMode;
import com.snbc.sdk.barcode.enumeration.PrinterDirection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class PrinterSession extends BasePrintJob {
    /**
     * Link used to write the status query and to read both kinds of status reply, each read in a
     * polling loop with a time limit.
     */
    public BluetoothSocketLink statusChannel;
    /**
     * Set true by reportError2, onPrintSuccess and the error branches; cancelJob2 polls it to
     * learn that the current page is over.
     */
    public boolean printFinished;//判断当前页是否完成
    public PageTask currentTask =null;
    public PrinterCommandSet printerDevice;
    public PrinterSession(PrinterCommandSet printerDevice, BluetoothSocketLink statusChannel ) {
        new Handler();
        this.printerDevice = printerDevice;
        this.statusChannel = statusChannel;
    }


    @Override
    public int[] computeMargins(int nContentWidthPx, int nContentHeightPx, int nBlankWidthPx, int nBlankHeightPx) {
        // Only the second slot is filled, with the trim BitmapFileUtils computes for cutting on
        // the right against the 832-pixel maximum width.
        int[] margins=new int[]{0,BitmapFileUtils.getTrimming(nContentWidthPx,nContentHeightPx,nBlankWidthPx, BitmapFileUtils.CUTTING_POSITION_RIGHT,getMaxPrintWidth()),0,0};
        return margins;
    }

    @Override
    public int getDpi() {
        // mm2Pix multiplies millimetres by this value, so it acts as 8 pixels per millimetre,
        // making the 832-pixel maximum width 104 mm.
        return 8;
    }

    @Override
    public int getMaxPrintWidth() {
        return 832;
    }

    public int setDensity(int density) {
        // Accepted range is 0 to 30 inclusive. Outside it, -3 is returned; a failed send returns
        // -1 and success returns 0.
        if (density < 0 || density > 30)
            return -3;
        try {
            printerDevice.getFrameCommands().setDensity(density);
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    public int setPaperMode(int paperMode) {
        // Every supported mode returns 0; what differs is the value left in pageCount. Mode 3
        // leaves 0 on success and 3 on failure, mode 2 leaves 3 either way, and mode 1 keeps the
        // initial 2 either way. Any other mode returns -3 and leaves pageCount alone.
        int result=2;
        switch (paperMode){
            case 3:
                try {
                    printerDevice.getFrameCommands().setPaperMode(PaperMode.Continue);
                    result=0;
                } catch (Exception e) {
                    result=paperMode;
                }
                break;
            case 2:
                try {
                    printerDevice.getFrameCommands().setPaperMode(PaperMode.MarkSensing);
                    result=3;
                } catch (Exception e) {
                    result=3;
                }
                break;
            case 1:
                try {
                    printerDevice.getFrameCommands().setPaperMode(PaperMode.WebSensing);
                } catch (Exception e) {
                    result=2;
                }
                break;
            default:
                return -3;
        }
        pageCount=result;
        return 0;
    }

    @Override
    public int getPageIndex() {
        return 0;
    }

    @Override
    public PageTask getPagePrintTask() {
        return currentTask;
    }

    @Override
    public int mm2Pix(double mm) {
        double pix=mm * getDpi();
        // Any fractional part of at least 1e-10 rounds up. For example, 10.3 mm gives 82.4, plus
        // one is 83.4, cast to 83. 10 mm gives exactly 80 and stays 80.
        double i=pix-Math.floor(pix);
        if(i>=0.0000000001){
            pix=pix+1;
        }
        return (int)pix;
    }

    @Override
    public boolean cancelJob2() {
        // Clearing currentTask and setting printStatus to 0 make printPageLoop leave its loop at
        // its next check.
        super.cancelJob2();
        printStatus=0;
        currentTask =null;
        int waite=0;
        boolean result=false;
        // Polls printFinished every 5 ms up to 6000 times, so at least about 30 seconds. An
        // interrupt is ignored and the count still advances. The result is true only if the page
        // finished within that window.
        while (waite<6000){
            if (printFinished){//判断当前页是否完成
                result=true;
                break;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {

            }
            waite++;
        }
        //发送取消打印
        try {
            PrintLog.debug("e4","cancelPrint","开始发送取消");
            // The end-of-print command is sent whether or not the wait succeeded, and a send
            // failure is only printed.
            printerDevice.getTextCommands().endPrint();
        } catch (Exception e) {
            e.printStackTrace();
        }
        printStatus=0;
        synchronized (lock){
            // Wakes every thread waiting on lock, including a printPageLoop paused in
            // lock.wait(10).
            lock.notifyAll();
        }
        PrintLog.debug("e4","cancelPrint","end");
        return result;
    }

    @Override
    public boolean cancelJob(OutputStream outputStream, final InputStream inputStream, final PrintCallback printCallback) {
        // The streams and callback are not used; cancelling goes through cancelJob2.
        return cancelJob2();
    }

    @Override
    public boolean endJob(OutputStream outputStream, InputStream inputStream, PrintCallback printCallback) {
        PrintLog.debug("e4","endJob","end");
        try {
            // Errors from the end command are swallowed; endJob always resets printStatus and
            // returns true.
            printerDevice.getTextCommands().endPrint();
        } catch (Exception e) {

        }
        printStatus=0;
        return true;
    }

    @Override
    public void startJob(PrintCallback callback, InputStream inputStream, OutputStream outputStream) {
        // Unlike the one-argument overload, this one does not call super.startJob and stores the
        // callback itself. One of the two must run before commitData, because printPageLoop stops
        // as soon as printStatus is not 1.
        this.callback=callback;
        printFinished=false;
        printStatus=1;
        jobCancelled=false;
    }

    @Override
    public void startJob(PrintCallback callback) {
        super.startJob(callback);
        printFinished=false;
        printStatus=1;
        jobCancelled=false;
    }

    @Override
    public void commitData(PageTask task, String path, String text) {
        this.currentTask =task;
        // Runs the whole page loop synchronously; path and text are not used.
        printPageLoop();//执行打印
    }
    public boolean needCommitNewData=true;
    public final void printPageLoop(){
        // The bitmap is read once from the task as it stands on entry, and that same bitmap is
        // sent on every pass of the loop.
        Bitmap bmp=(Bitmap) currentTask.imgObj;
        int nWidthMm= (int) UnitConversionUtil.pix2mm(bmp.getWidth(),getDpi());//像素转mm
        int nHeightMm= (int) UnitConversionUtil.pix2mm(bmp.getHeight(),getDpi());//像素转mm

        // pix2mm results are truncated to int. Only a negative size is rejected, reported through
        // reportError with 1540 rather than reportError2.
        if (nWidthMm < 0 || nHeightMm < 0) {
            reportError(1540);
            return;
        }

        byte[] status=new byte[2];
        Arrays.fill(status,(byte) 0);

        //检测打印机status
        int nReturn=queryStatus(status);
        // A failed status read stops the job with 5632 before any print command is sent.
        if(nReturn!=0){
            printStatus=4;
            reportError2(5632);
            return;
        }
        int errorCode=getErrorCode(status);
        // getErrorCode maps the set status bits to a code, and any non-zero code stops the job
        // before printing.
        if(errorCode!=0){//判断当前打印机状态是否可以打印
            printStatus=4;
            reportError2(errorCode);//错误报告
            return;
        }
        //循环处理每一页
        needCommitNewData=true;
        while (currentTask!=null&&!currentTask.isFinished()){//判断当前页是否完成
            if(printStatus!=1){//不在打印状态时退出循环
                break;
            }
            PrintLog.debug("e4","printPage","begin");//开始
            synchronized (lock) {//等待传入下一页数据
                // Status 2 hands lock to one waiting thread and ends the loop without printing on
                // this pass.
                if(printStatus==2){
                    lock.notify();
                    break;
                }
                printFinished=false;
                PrintLog.debug("e4","printPage","wait for progress  needCommitNewData:"+needCommitNewData);
                try {
                    // A failure in any of these sends is swallowed, so the reply read below still
                    // runs and, with no reply, gives up after about 6 seconds.
                    printerDevice.getTextCommands().startPrint();//打印之前发送开始打印指令
                    printerDevice.getFrameCommands().setPrintDirection(PrinterDirection.Normal);//初始化
                    printerDevice.getImageCommands().prepareImage(bmp.getWidth(),bmp.getHeight());//2.1image前处理指令
                    printerDevice.getImageCommands().printBitmap(0,0,bmp);//2.2传输位图指令
                    printerDevice.getTextCommands().print(1,1);//打印指令
                } catch (Exception e) {
                }
                try {
                    int[] nPrinted=new int[1];
                    int[] nError=new int[1];
                    byte[] Status=new byte[2];
                    Arrays.fill(Status,(byte) 0);
                    // nReturn 0 means a well-formed 21-byte frame was parsed, and nError then
                    // decides between success and a stop.
                    nReturn=readStatusReply(nPrinted,nError,Status);//读取打印的状态
                    if(nReturn==0){
                        if(nError[0]==0){
                            onPrintSuccess();//打印成功
                            // The short wait releases lock for 10 ms, so a thread synchronizing on
                            // it, such as cancelJob2, can get in between passes.
                            lock.wait(10);
                        }else{
                            //判断处理停止状态
                            printFinished=true;
                            printStatus=4;
                            // A non-zero printer error ends the page with printStatus 4 and the
                            // code getStatusCode derives from the reply's two status bytes.
                            reportError2(getStatusCode(Status));
                        }
                    }else{
                        PrintLog.debug("e4","printPage","nReturn"+nReturn+"   Status: "+"  Status[0] "+Status[0]+"  Status[1] "+Status[1]);
                        needCommitNewData=true;
                        printFinished=true;
                        printStatus=4;
                        // On a missing or malformed reply, Status is still all zero, so
                        // getStatusCode returns its default 5632.
                        reportError2(getStatusCode(Status));//错误报告
                    }
                }catch (Exception e){
                    // A parse or read exception ends the page and reports a general error.
                    printFinished=true;
                    printStatus=4;
                    reportError2(5632);
                    e.printStackTrace();
                }
            }
            PrintLog.debug("e4","printPage","end");
        }
        PrintLog.debug("e4","printPage","exit print loop");
    }
    public final void reportError2(int err) {
        // Setting printFinished before the callback lets cancelJob2's wait end even when no
        // callback is set.
        printFinished=true;//打印完成
        if (callback != null) {
            callback.onError(err);//回调错误
        }
    }

    public void onPrintSuccess() {//打印成功
        PrintLog.info("SNBCPrintTask","onPrintSuccess","onPrintSuccess");
        printFinished=true;//打印成功
        needCommitNewData=true;
        if (currentTask != null) {
            // Called before onProgress, so the page and copy numbers reported are read after the
            // task has recorded this page.
            currentTask.markPagePrinted();
            if (callback != null) {
                PrintLog.info("SNBCPrintTask","onPrintSuccess","detong print task onProgress "+currentTask.toString());
                callback.onProgress(currentTask.getCurrentPage(), currentTask.getCurrentCopy(), new HashMap<>());//进程
            }
        }
    }
    public int queryStatus(byte[] Status){
        // Zeroed first so a failed read leaves no stale bits. IO or interrupt failures return 5;
        // otherwise readStatus's 0 or 1 is returned.
        Arrays.fill(Status,(byte) 0);//重新置零
        int nReturn=0;
        try {
            nReturn=readStatus(Status);//查询打印机状态
        } catch (IOException e) {
            e.printStackTrace();
            nReturn=5;
        } catch (InterruptedException e) {
            e.printStackTrace();
            nReturn=5;
        }
        return nReturn;
    }

    public final int readStatus(byte[] Status) throws IOException, InterruptedException {
        // Stays 1 unless a full 82-byte reply is parsed, so a short array, a timeout or a
        // malformed reply all give 1.
        int nReturn=1;
        if(Status.length<1){
            return nReturn;
        }
        // Clearing first drops leftover bytes, so the reply read below belongs to this query.
        statusChannel.clear();
        byte[] data=new byte[256];
        statusChannel.write("~HS\r\n");
        Calendar t1=Calendar.getInstance();
        int nBytes=0;

        while (true) {
            Calendar t2=Calendar.getInstance();
            // nBytes is the count from this read alone, so the loop waits for one read of at least
            // 82 bytes, checking every 100 ms. Elapsed time is taken before the read, and the loop
            // gives up once it passes 2000 ms.
            nBytes=statusChannel.read(data);//查询打印机状态
            long t=t2.getTimeInMillis()-t1.getTimeInMillis();
            if(nBytes >= 82 || t>2000){
                break;
            }
            Thread.sleep(100);
        }
        //读取打印机状态，并解析
        String strReply=null;
        // Only a reply of exactly 82 bytes is parsed; a longer read also leaves nReturn at 1.
        if (nBytes == 82)
        {
            strReply=new String(data);
            String[] strColReplies=strReply.split("\r\n");
            // The reply must hold two CRLF-separated lines with at least 12 and 10 comma-separated
            // fields.
            if (strColReplies.length < 2)
                return nReturn;
            String[] strInfoReplies1=strColReplies[0].split(",");
            if (strInfoReplies1.length < 12)
                return nReturn;
            String[] strInfoReplies2=strColReplies[1].split(",");
            if (strInfoReplies2.length < 10)
                return nReturn;

            String strBit="";

            // 按应答字段设置状态位
            Status[0]=0;
            // Each flag is set when its field equals 1. Line one field 1 sets 0x01, line two field
            // 2 sets 0x02, line one field 4 sets 0x04, and line one field 11 minus its last
            // character sets 0x08. Line one field 2 sets 0x10, and line two field 3 sets 0x20.
            if (Integer.valueOf(strInfoReplies1[1]) == 1)
                Status[0] |= 0x01;
            if (Integer.valueOf(strInfoReplies2[2]) == 1)
                Status[0] |= 0x02;
            if (Integer.valueOf(strInfoReplies1[4]) == 1)
            {
                Status[0] |= 0x04;
            }
            strBit=new String(strInfoReplies1[11]);
            if (Integer.valueOf(strBit.substring(0, strInfoReplies1[11].length() - 1)) == 1)
            {
                Status[0] |= 0x08;
            }
            if (Integer.valueOf(strInfoReplies1[2]) == 1)
            {
                Status[0] |= 0x10;
            }
            if (Integer.valueOf(strInfoReplies2[3]) == 1)
            {
                Status[0] |= 0x20;
            }


            nReturn=0;
        }

        return nReturn;
    }

    public static byte[] hexToBytes(java.lang.String hex)
    {
        // Null or empty input returns null, and an odd-length string ignores its last character.
        if (hex == null || hex.equals("")) {
            return null;
        }
        hex = hex.toUpperCase();
        int length = hex.length() / 2;
        char[] hexChars = hex.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // The first character gives the high nibble and the second the low. For example, "1f"
            // is upper-cased to "1F" and becomes 1 << 4 | 15 = 0x1F.
            d[i] = (byte)(charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    public static byte charToByte(char c) {
        // A character outside 0-9 and A-F gives -1, which sets every bit it is ORed into instead
        // of raising an error.
        return (byte)"0123456789ABCDEF".indexOf(c);
    }

    public int readStatusReply(int[] nPrinted,int []nError,byte[] Status){
        byte[] data=new byte[256];
        int nReturn=-1;
        Arrays.fill(data,(byte) 0);//填充数据为0

        // Output arrays that are too short return -2 before anything is read.
        if(nPrinted.length<1 || nError.length<1 || Status.length<2){
            return -2;
        }

        int nBytes=0;
        try {
            Calendar t1=Calendar.getInstance();
            while (true){
                Calendar t2=Calendar.getInstance();
                nBytes=statusChannel.read(data);
                long t=t2.getTimeInMillis()-t1.getTimeInMillis();
                // Waits up to 6000 ms, polling every 100 ms, for a single read of exactly 21 bytes
                // starting with 0x02 and ending with 0x0A. A read or sleep exception ends the wait
                // and falls through to the frame check.
                if ((nBytes == 21 && data[0] == 0x02 && data[20] == 0x0A) || t > 6000)
                    break;
                Thread.sleep(100);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        //读取打印机状态，并解析
        String strReply="";
        byte[] msg=new byte[17];
        Arrays.fill(msg,(byte)0);

        if (nBytes == 21 && data[0] == 0x02 && data[20] == 0x0A) {
            // Bytes 1 to 17 of the frame are taken as the text body; bytes 18 and 19 are not used.
            System.arraycopy(data,1,msg,0,17);
            strReply=new String(msg);
            String[] strInfos=strReply.split(" ");
            // The body must split on single spaces into exactly four fields; otherwise -1 is
            // returned and the outputs stay untouched.
            if (strInfos.length != 4) {
                return nReturn;
            }
            nError[0]=Integer.valueOf(strInfos[1]);
            if (nError[0] == 0) {
                // Fields 5, 0, 1F and 02 give nError 0, nPrinted 6 and Status 0x1F, 0x02. With a
                // non-zero error, nPrinted is field 0 unchanged.
                nPrinted[0]=Integer.valueOf(strInfos[0])+1;
            }
            else {
                nPrinted[0]=Integer.valueOf(strInfos[0]);
            }
            Status[0]= hexToBytes(strInfos[2])[0];
            Status[1]= hexToBytes(strInfos[3])[0];

            nReturn=0;
        }
        return nReturn;
    }

    public int getStatusCode(byte[] data) {
        // 5632 is kept when no tested bit is set. Bits are tested in order and each match
        // overwrites the last, so the final set bit wins: data[0] 0x05 gives 1794, then 256. A
        // 0x02 bit in data[1] overrides everything.
        int errCode = 5632;
        PrintLog.info("SNBCPrintTask","StateAnalysis","status "+ ByteUtil.toHex(data));

        // 纸张状态码
        if ((data[0] & 0x01) == 0x01) {
            errCode = 1794;
        }
        if ((data[0] & 0x02) == 0x02) {
            errCode = 5632;
        }
        if ((data[0] & 0x04) == 0x04) {
            errCode = 256;
        }
        if ((data[0] & 0x08) == 0x08) {
            errCode = 512;
        }
        if ((data[0] & 0x10) == 0x10) {
            errCode = 768;
        }
        if ((data[0] & 0x20) == 0x20) {
            errCode = 2048;
        }

        // 打印机状态码
        if ((data[1] & 0x01) == 0x01) {
            errCode = 3584;
        }
        if ((data[1] & 0x02) == 0x02) {
            errCode = 2048;
        }
        return errCode;
    }

    public int getErrorCode(byte[] Status) {
        // Unlike getStatusCode, the first set bit wins, tested in the order 0x02, 0x01, 0x04,
        // 0x08, 0x20. So 0x03 gives 256, and 0x10 alone gives 0.
        if((Status[0] & 0x02)==0x02){
            return 256;
        }
        if((Status[0] & 0x01)==0x01){
            return 512;
        }
        if((Status[0]& 0x04)==0x04){
            return 2304;
        }
        if((Status[0] &0x08)==0x08){
            return 1792;
        }
        if((Status[0]&0x20)==0x20){
            return 3584;
        }
        return 0;
    }

}
