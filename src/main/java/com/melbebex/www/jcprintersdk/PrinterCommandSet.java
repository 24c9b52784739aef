/*
 * Groups the command objects for one printer instruction language and builds them for a
 * connection. CommandSetLoader maps each InstructionType to one of five protocol builders and
 * creates that builder on the connection. It then fills the shared PrinterCommandSet with
 * inner-class implementations of frame, text, image and status commands. Callers must set the
 * connection before the instruction type, because the builders capture the connection at that
 * moment. getCommandSet refuses to hand out the set until both are present.
 */
package com.melbebex.www.jcprintersdk;

import com.snbc.sdk.barcode.enumeration.InstructionType;

public class PrinterCommandSet {

    public FrameCommands frameCommands = null;
    public PositionControl textCommands = null;
    public BitmapWriter imageCommands = null;
    public PrintMethodProvider statusCommands = null;
    /**
     * Holds one PrinterCommandSet that setInstructionType refills in place, so a set obtained
     * earlier from getCommandSet reflects later changes.
     */
    public static class CommandSetLoader {


        public PrinterTransport connection;
        public PrinterCommandSet commandSet =
                new PrinterCommandSet();
        public InstructionType instructionType = null;

        /**
         * Cached mapping from InstructionType ordinal to a switch case number; getOrdinalMap
         * builds it once and all loaders share it.
         */
        public static int[] ordinalMap;

        public static int[] getOrdinalMap(){
            if (ordinalMap != null){
                return ordinalMap;
            }
            int[] retval = null;
            // Slots start at 0, which no case matches. If a constant is absent from the
            // InstructionType class loaded at run time, NoSuchFieldError is caught and its slot
            // stays 0, so that type falls to the default branch.
            int[] map = new int[InstructionType.values().length];
            try{map[InstructionType.BPLA.ordinal()] = 5;} catch(NoSuchFieldError e){}
            try{map[InstructionType.BPLC.ordinal()] = 4;} catch(NoSuchFieldError e){}
            try{map[InstructionType.BPLE.ordinal()] = 2;} catch(NoSuchFieldError e){}
            try{map[InstructionType.BPLT.ordinal()] = 3;} catch(NoSuchFieldError e){}
            try{map[InstructionType.BPLZ.ordinal()] = 1;} catch(NoSuchFieldError e){}
            retval = map;
            ordinalMap = retval;
            return ordinalMap;
        }

        /**
         * Throws IllegalArgumentException when the connection or instruction type has not been
         * set. Otherwise it returns the shared set, whose commands are still null if the type
         * mapped to the default branch.
         */
        public PrinterCommandSet getCommandSet() {
            if(connection==null){
                throw new IllegalArgumentException();
            }
            if(instructionType==null){
                throw new IllegalArgumentException();
            }
            return commandSet;
        }

        public void setConnection(PrinterTransport connection) {
            this.connection = connection;
        }

        /**
         * Call after setConnection: each create(connection) call uses whatever connection is set
         * now, and changing the connection later does not rebuild the commands.
         */
        public void setInstructionType(InstructionType instructionType) {
            this.instructionType = instructionType;
            FrameCommands frameCommands = null;
            PositionControl textCommands = null;
            BitmapWriter imageCommands = null;
            PrinterMarker sensorCommands = null;
            PrinterFeatureMarker notifyCommands = null;
            PrintMethodProvider statusCommands = null;
            // Mapping: BPLZ to ProtocolE, BPLE to BpleCommandBuilder, BPLT to ProtocolD, BPLC to
            // ProtocolB, BPLA to ProtocolA. Each implementation is an inner instance of the
            // builder just created, so all of them share that builder and its connection.
            switch(getOrdinalMap()[instructionType.ordinal()]){
                case 1:
                    ProtocolE protocolE = ProtocolE.create(connection);
                    frameCommands = protocolE.new FrameCommandsImpl();
                    textCommands = protocolE.new PositionControlImpl();
                    imageCommands = protocolE.new BitmapWriterImpl();
                    sensorCommands = protocolE.new PrinterMarkerImpl();
                    notifyCommands = protocolE.new PrinterFeatureMarkerImpl();
                    statusCommands = protocolE.new PrintMethodProviderImpl();
                    break;
                case 2:
                    BpleCommandBuilder bpleCommandSet = BpleCommandBuilder.create(connection);
                    frameCommands = bpleCommandSet.new FrameCommandsImpl();
                    textCommands = bpleCommandSet.new PositionControlImpl();
                    imageCommands = bpleCommandSet.new BitmapWriterImpl();
                    sensorCommands = bpleCommandSet.new PrinterMarkerImpl();
                    notifyCommands = bpleCommandSet.new PrinterFeatureMarkerImpl();
                    statusCommands = bpleCommandSet.new PrintMethodProviderImpl();
                    break;
                case 3:
                    ProtocolD protocolD = ProtocolD.create(connection);
                    frameCommands = protocolD.new FrameCommandsImpl();
                    textCommands = protocolD.new PositionControlImpl();
                    imageCommands = protocolD.new BitmapWriterImpl();
                    sensorCommands = protocolD.new PrinterMarkerImpl();
                    notifyCommands = protocolD.new PrinterFeatureMarkerImpl();
                    statusCommands = protocolD.new PrintMethodProviderImpl();
                    break;
                case 4:
                    ProtocolB protocolB = ProtocolB.create(connection);
                    frameCommands = protocolB.new FrameCommandsImpl();
                    textCommands = protocolB.new PositionControlImpl();
                    imageCommands = protocolB.new BitmapWriterImpl();
                    sensorCommands = protocolB.new PrinterMarkerImpl();
                    notifyCommands = protocolB.new PrinterFeatureMarkerImpl();
                    statusCommands = protocolB.new PrintMethodProviderImpl();
                    break;
                case 5:
                    ProtocolA protocolA = ProtocolA.create(connection);
                    frameCommands = protocolA.new FrameCommandsImpl();
                    textCommands = protocolA.new PositionControlImpl();
                    imageCommands = protocolA.new BitmapWriterImpl();
                    sensorCommands = protocolA.new PrinterMarkerImpl();
                    notifyCommands = protocolA.new PrinterFeatureMarkerImpl();
                    statusCommands = protocolA.new PrintMethodProviderImpl();
                    break;
                // An unmapped type leaves every local null, and the setters below then overwrite
                // any previously built commands with null.
                default:
                    break;
            }
            commandSet.setFrameCommands(frameCommands);
            commandSet.setTextCommands(textCommands);
            commandSet.setImageCommands(imageCommands);
            commandSet.setSensorCommands(sensorCommands);
            commandSet.setNotifyCommands(notifyCommands);
            commandSet.setStatusCommands(statusCommands);
        }
    }

    public PrinterCommandSet() {
        super();
    }

    @Override
    public void finalize() {
    }

    public void setFrameCommands(FrameCommands frameCommands) {
        this.frameCommands = frameCommands;
    }

    public void setTextCommands(PositionControl textCommands) {
        this.textCommands = textCommands;
    }

    public void setImageCommands(BitmapWriter imageCommands) {
        this.imageCommands = imageCommands;
    }

    public void setSensorCommands(PrinterMarker sensorCommands){

    }

    public void setNotifyCommands(PrinterFeatureMarker notifyCommands){

    }

    public void setStatusCommands(PrintMethodProvider statusCommands) {
        this.statusCommands = statusCommands;
    }

    public FrameCommands getFrameCommands() {
        return frameCommands;
    }

    public PositionControl getTextCommands() {
        return textCommands;
    }


    public BitmapWriter getImageCommands() {
        return imageCommands;
    }

    public PrintMethodProvider getStatusCommands() {
        return statusCommands;
    }

}
