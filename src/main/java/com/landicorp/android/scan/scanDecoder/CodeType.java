/*
 * Defines integer ids for the barcode symbologies the scan decoder reports, and turns any such
 * integer back into the name of its constant for logs or display. The ids are plain ints rather
 * than an enum, so callers may pass any number. getCodeTypeString is the only method and reads no
 * state.
 */
package com.landicorp.android.scan.scanDecoder;

public class CodeType {
    /**
     * getCodeTypeString has no case for this value. Because -1 matches no label, it reaches the
     * final return like any other value without a case.
     */
    public final static int UNKNOW_CODE = -1;
    /**
     * This value is negative, like UNKNOW_CODE, so it cannot clash with a symbology id. Unlike
     * UNKNOW_CODE it has its own case and maps to "NO_SUPPORT".
     */
    public static final int NO_SUPPORT = -2;

    /**
     * Symbology ids start at 1 and run without gaps up to 44. Zero is not assigned, so a zeroed
     * result falls through to "UNKNOW_CODE".
     */
    public final static int CODETYPE_EAN13 = 1;
    public final static int CODETYPE_EAN8 = 2;
    public final static int CODETYPE_UPCA = 3;
    public final static int CODETYPE_UPCE = 4;
    public final static int CODETYPE_C128 = 5;
    public final static int CODETYPE_C39 = 6;
    public final static int CODETYPE_ITF25 = 7;
    public final static int CODETYPE_CBAR = 8;
    public final static int CODETYPE_C93 = 9;
    public final static int CODETYPE_TRIOPTIC = 10;
    public final static int CODETYPE_NL128 = 11;
    public final static int CODETYPE_AIM128 = 12;
    public final static int CODETYPE_EAN128 = 13;
    public final static int CODETYPE_PHARMA_ONE = 14;
    public final static int CODETYPE_PHARMA_TWO = 15;
    public final static int CODETYPE_MATRIX25 = 16;
    public final static int CODETYPE_PLESSEY = 17;
    public final static int CODETYPE_C11 = 18;
    public final static int CODETYPE_RSS_EXP = 19;
    public final static int CODETYPE_RSS_EXP_ST = 20;
    public final static int CODETYPE_RSS_LIM = 21;
    public final static int CODETYPE_RSS_14 = 22;
    public final static int CODETYPE_RSS_14_ST = 23;
    public final static int CODETYPE_MSI = 24;
    public final static int CODETYPE_STD25 = 25;
    public final static int CODETYPE_IDSTL25 = 26;
    public final static int CODETYPE_TELEPEN = 27;
    public final static int CODETYPE_NEC25 = 28;
    public final static int CODETYPE_DTLOGC25 = 29;
    public final static int CODETYPE_COMPOSITE = 30;
    public final static int CODETYPE_DOT = 31;
    public final static int CODETYPE_PDF417 = 32;
    public final static int CODETYPE_QR = 33;
    public final static int CODETYPE_DATAMATRIX = 34;
    public final static int CODETYPE_M_PDF = 35;
    public final static int CODETYPE_M_QR = 36;
    public final static int CODETYPE_MAXICODE = 37;
    public final static int CODETYPE_AZTEC = 38;
    public final static int CODETYPE_HX = 39;
    public final static int CODETYPE_GM = 40;
    public final static int CODETYPE_CODABLOCK_A = 41;
    public final static int CODETYPE_CODABLOCK_F = 42;
    public final static int CODETYPE_COD16K = 43;
    public final static int CODETYPE_COD49 = 44;
    /**
     * The numbering jumps from 44 to 51 here. The values 45 through 50 have no constant and no
     * case, so passing any of them yields "UNKNOW_CODE".
     */
    public final static int CODETYPE_KR_POST = 51;
    public final static int CODETYPE_AUT_POST = 52;

    /**
     * Maps a code type to the exact source name of its constant, for example 33 gives
     * "CODETYPE_QR" and 51 gives "CODETYPE_KR_POST". Each case returns at once, so there are no
     * break statements and the order of the cases does not matter. A newly added constant needs
     * its own case here, or it will print as "UNKNOW_CODE".
     */
    public static String getCodeTypeString(int codeType) {
        switch (codeType) {
        case CODETYPE_EAN13:
            return "CODETYPE_EAN13";
        case CODETYPE_EAN8:
            return "CODETYPE_EAN8";
        case CODETYPE_UPCA:
            return "CODETYPE_UPCA";
        case CODETYPE_UPCE:
            return "CODETYPE_UPCE";
        case CODETYPE_C128:
            return "CODETYPE_C128";
        case CODETYPE_C39:
            return "CODETYPE_C39";
        case CODETYPE_ITF25:
            return "CODETYPE_ITF25";
        case CODETYPE_CBAR:
            return "CODETYPE_CBAR";
        case CODETYPE_C93:
            return "CODETYPE_C93";
        case CODETYPE_TRIOPTIC:
            return "CODETYPE_TRIOPTIC";
        case CODETYPE_NL128:
            return "CODETYPE_NL128";
        case CODETYPE_AIM128:
            return "CODETYPE_AIM128";
        case CODETYPE_EAN128:
            return "CODETYPE_EAN128";
        case CODETYPE_PHARMA_ONE:
            return "CODETYPE_PHARMA_ONE";
        case CODETYPE_PHARMA_TWO:
            return "CODETYPE_PHARMA_TWO";
        case CODETYPE_MATRIX25:
            return "CODETYPE_MATRIX25";
        case CODETYPE_PLESSEY:
            return "CODETYPE_PLESSEY";
        case CODETYPE_C11:
            return "CODETYPE_C11";
        case CODETYPE_RSS_EXP:
            return "CODETYPE_RSS_EXP";
        case CODETYPE_RSS_EXP_ST:
            return "CODETYPE_RSS_EXP_ST";
        case CODETYPE_RSS_LIM:
            return "CODETYPE_RSS_LIM";
        case CODETYPE_RSS_14:
            return "CODETYPE_RSS_14";
        case CODETYPE_RSS_14_ST:
            return "CODETYPE_RSS_14_ST";
        case CODETYPE_MSI:
            return "CODETYPE_MSI";
        case CODETYPE_STD25:
            return "CODETYPE_STD25";
        case CODETYPE_IDSTL25:
            return "CODETYPE_IDSTL25";
        case CODETYPE_TELEPEN:
            return "CODETYPE_TELEPEN";
        case CODETYPE_NEC25:
            return "CODETYPE_NEC25";
        case CODETYPE_DTLOGC25:
            return "CODETYPE_DTLOGC25";
        case CODETYPE_COMPOSITE:
            return "CODETYPE_COMPOSITE";
        case CODETYPE_DOT:
            return "CODETYPE_DOT";
        case CODETYPE_PDF417:
            return "CODETYPE_PDF417";
        case CODETYPE_QR:
            return "CODETYPE_QR";
        case CODETYPE_DATAMATRIX:
            return "CODETYPE_DATAMATRIX";
        case CODETYPE_M_PDF:
            return "CODETYPE_M_PDF";
        case CODETYPE_M_QR:
            return "CODETYPE_M_QR";
        case CODETYPE_MAXICODE:
            return "CODETYPE_MAXICODE";
        case CODETYPE_AZTEC:
            return "CODETYPE_AZTEC";
        case CODETYPE_HX:
            return "CODETYPE_HX";
        case CODETYPE_GM:
            return "CODETYPE_GM";
        case CODETYPE_CODABLOCK_A:
            return "CODETYPE_CODABLOCK_A";
        case CODETYPE_CODABLOCK_F:
            return "CODETYPE_CODABLOCK_F";
        case CODETYPE_COD16K:
            return "CODETYPE_COD16K";
        case CODETYPE_COD49:
            return "CODETYPE_COD49";
        case CODETYPE_KR_POST:
            return "CODETYPE_KR_POST";
        case CODETYPE_AUT_POST:
            return "CODETYPE_AUT_POST";
        // -2 is matched explicitly, so an unsupported result gets its own label and is not
        // reported as unknown.
        case NO_SUPPORT:
            return "NO_SUPPORT";
        }
        // This is the result for every value without a case: UNKNOW_CODE itself, 0, 45 to 50,
        // anything above 52 and anything below -2.
        return "UNKNOW_CODE";
    }
}
