/*
 * Print layout settings split into a top section and a bottom section, each with a list of aligned
 * title entries and two int line values. The nested entry type is Serializable too, which Java
 * serialization needs for the list elements.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;
import java.util.List;

public class GetPrintSettingResp implements Serializable {
    private static final long serialVersionUID = 3917884167682851258L;

    /**
     * Ints default to 0 when never set.
     */
    private int BottomLowerLine;
    private int BottomUpLine;
    private int TopLowerLine;
    private int TopUpLine;
    /**
     * Lists stay null until set, and the getters return the stored list itself, so changes made
     * through it alter this object.
     */
    private List<PrinterContentBean> TopContent;
    private List<PrinterContentBean> BottomContent;

    public List<PrinterContentBean> getBottomContent() {
        return BottomContent;
    }

    public int getBottomLowerLine() {
        return BottomLowerLine;
    }

    public int getBottomUpLine() {
        return BottomUpLine;
    }

    public List<PrinterContentBean> getTopContent() {
        return TopContent;
    }

    public int getTopLowerLine() {
        return TopLowerLine;
    }

    public int getTopUpLine() {
        return TopUpLine;
    }

    public void setBottomContent(List<PrinterContentBean> bottomContent) {
        this.BottomContent = bottomContent;
    }

    public void setBottomLowerLine(int bottomLowerLine) {
        this.BottomLowerLine = bottomLowerLine;
    }

    public void setBottomUpLine(int bottomUpLine) {
        this.BottomUpLine = bottomUpLine;
    }

    public void setTopContent(List<PrinterContentBean> topContent) {
        this.TopContent = topContent;
    }

    public void setTopLowerLine(int topLowerLine) {
        this.TopLowerLine = topLowerLine;
    }

    public void setTopUpLine(int topUpLine) {
        this.TopUpLine = topUpLine;
    }

    /**
     * Static nested, so it holds no reference to an enclosing GetPrintSettingResp and serializes
     * on its own. Align is a free string whose values are not checked.
     */
    public static class PrinterContentBean implements Serializable {

        private static final long serialVersionUID = -5622985956012704149L;

        private String Align;
        private String Title;

        public String getAlign() {
            return Align;
        }

        public String getTitle() {
            return Title;
        }

        public void setAlign(String align) {
            this.Align = align;
        }

        public void setTitle(String title) {
            this.Title = title;
        }
    }

}
