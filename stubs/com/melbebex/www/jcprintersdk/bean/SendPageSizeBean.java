// Stand-in for the label-printer SDK's page-size request (com.melbebex.www.jcprintersdk.bean.SendPageSizeBean):
// what one page-size instruction carries, as the print tasks fill it in.
package com.melbebex.www.jcprintersdk.bean;

public class SendPageSizeBean {
    public int height;
    public int width;
    public int index;
    public int blankLines;
    public boolean cut;
    public int quantity;
    public boolean fullPage;
    public int offset;

    public SendPageSizeBean(int height, int width, int index, int blankLines, boolean cut, int quantity,
                            boolean fullPage, int offset) {
        this.height = height;
        this.width = width;
        this.index = index;
        this.blankLines = blankLines;
        this.cut = cut;
        this.quantity = quantity;
        this.fullPage = fullPage;
        this.offset = offset;
    }
}
