/*
 * Builds an ordered print job: each add call wraps one element, such as text, a QR code, a
 * barcode, an image, a divider, a feed or a cut, in a Line, appends it and returns this for
 * chaining. size and getLine let a consumer walk the lines in insertion order. The line list is
 * sent across a Parcel as a typed list of Line.
 */
package com.newland.pospp.openapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.newland.pospp.openapi.model.printer.Barcode;
import com.newland.pospp.openapi.model.printer.Divider;
import com.newland.pospp.openapi.model.printer.Image;
import com.newland.pospp.openapi.model.printer.Line;
import com.newland.pospp.openapi.model.printer.PrinterConfig;
import com.newland.pospp.openapi.model.printer.Qrcode;
import com.newland.pospp.openapi.model.printer.Text;

import java.util.ArrayList;
import java.util.List;

public class PrinterScript implements Parcelable {

    private PrinterConfig defaultConfig;

    /**
     * Starts empty and is filled only by the add methods; it keeps insertion order, which is the
     * order getLine returns.
     */
    private List<Line> lineList = new ArrayList<Line>();

    public PrinterScript() {
    }

    public PrinterScript setDefaultConfig(PrinterConfig defaultConfig) {
        this.defaultConfig = defaultConfig;
            return this;
    }

    public PrinterConfig getDefaultConfig() {
        return defaultConfig;
    }

    public PrinterScript addText(Text text){
        lineList.add(new Line(text));
            return this;
    }

    /**
     * A shortcut that builds a default Text holding just the given string.
     */
    public PrinterScript addText(String txt){
        Text text = new Text();
        text.setTxt(txt);
        lineList.add(new Line(text));
            return this;
    }

    public PrinterScript addQrcode(Qrcode qrcode){
        lineList.add(new Line(qrcode));
            return this;
    }

    public PrinterScript addBarcode(Barcode barcode){
        lineList.add(new Line(barcode));
            return this;
    }

    public PrinterScript addImage(Image image){
        lineList.add(new Line(image));
            return this;
    }

    public PrinterScript addDivider(Divider divider){
        lineList.add(new Line(divider));
            return this;
    }

    public PrinterScript addDivider(){
        lineList.add(new Line(new Divider()));
            return this;
    }

    /**
     * Cut and feed share the Line(int, boolean) constructor: true marks a cut and false marks a
     * feed, as addFeedLine shows.
     */
    public PrinterScript addCutPaper(int height){
        lineList.add(new Line(height,true));
            return this;
    }

    public PrinterScript addFeedLine(int height){
        lineList.add(new Line(height,false));
            return this;
    }

    public int size(){
        return lineList.size();
    }


    /**
     * An index at or past size() returns null instead of throwing.
     */
    public Line getLine(int index){
        if(index < size()){
            return lineList.get(index);
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the count and then each Line through that Line's own
        // writeToParcel, matching createTypedArrayList with Line.CREATOR on the reading side.
        dest.writeTypedList(this.lineList);
    }

    public PrinterScript(Parcel in) {
        this.lineList = in.createTypedArrayList(Line.CREATOR);
    }

    public static final Creator<PrinterScript> CREATOR = new Creator<PrinterScript>() {
        @Override
        public PrinterScript createFromParcel(Parcel source) {
            return new PrinterScript(source);
        }

        @Override
        public PrinterScript[] newArray(int size) {
            return new PrinterScript[size];
        }
    };
}
