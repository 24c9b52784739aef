/*
 * Tracks one page and how many copies of it remain. remain starts at quantity, and decrementRemain
 * lowers it by one per finished copy, never below zero. getDoneCount and isFinished are derived
 * from remain. Equality compares page index and quantity, while the hash uses only the index, so
 * equal tasks always hash alike.
 */
package com.melbebex.www.jcprintersdk;

public class PageTask {

    /**
     * 页码
     */
    public final int pageIndex;

    /**
     * 待打印的内容。可以是bitmap对象，可以是label对象，也可能是其他对象
     */
    public Object content = null;

    /**
     * 待打印的份数。该页待打印的份数
     */
    public int quantity;


    public int remain;

    public Object data = null;
    public float scale;

    /**
     * RFID bytes written to the label before its page, or null when there are none.
     */
    public byte[] rfidData;

    public PageTask(int pageIndex, Object content, int quantity) {
        this.pageIndex = pageIndex;
        this.content = content;
        this.quantity = quantity;
        this.remain = quantity;
    }

    /**
     * 当一份打印完成后，该方法被调用
     */
    public void decrementRemain() {
        remain --;
        remain = Math.max(0, remain);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getDoneCount() {
        return quantity - remain;
    }

    public boolean isFinished() {
        return remain <= 0;
    }

    public void setDoneCount(int doneCount) {
        // This value is not clamped. For example, doneCount 5 with quantity 3 gives remain -2,
        // which still counts as finished.
        remain = quantity - doneCount;
        PrintLog.info("o0", "setQuantityProgress", "remain:" + remain);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PageTask)) {
            return false;
        }
        PageTask other = (PageTask)obj;
        return this.pageIndex == other.pageIndex && this.quantity == other.quantity;
    }

    @Override
    public int hashCode() {
        return pageIndex;
    }

    @Override
    public String toString() {
        return "pageIndex: " + pageIndex + "," +
                "quantity: " + quantity + "," +
                "remain: " + remain;
    }
}
