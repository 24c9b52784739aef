// Stand-in for the HPRT printer SDK's LZO compressor (LZO_Compress.LZOCompress): packs raster data as an LZO1X
// stream into the caller's buffer, through the Niimbot stand-in's encoder (Minilzo).
package LZO_Compress;

import com.niimbot.printsdk.minilzo.Minilzo;

public class LZOCompress {
    /** Compresses length bytes of in into out and puts the packed length in outLength[0]; 0 when done, -1 when out is too small. */
    public int lzoCompressData(byte[] in, int length, byte[] out, int[] outLength, byte[] workMemory) {
        byte[] packed = Minilzo.compress(in, length);
        if (packed.length > out.length) {
            outLength[0] = 0;
            return -1;
        }
        System.arraycopy(packed, 0, out, 0, packed.length);
        outLength[0] = packed.length;
        return 0;
    }
}
