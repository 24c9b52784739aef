// Stand-in for the Landi POS SDK (com.landicorp.android.eptapi.card.MifareDriver): block access to a Mifare
// card. It reads the blocks of the card a run handed to the RFCardReader stand-in; a block needs its sector
// authenticated first.
package com.landicorp.android.eptapi.card;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.utils.BytesBuffer;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MifareDriver extends RFDriver {
    private final Map<Integer, byte[]> blocks;
    private final Set<Integer> authenticatedSectors = new HashSet<>();

    public MifareDriver(String name, Map<Integer, byte[]> blocks) {
        super(name);
        this.blocks = blocks;
    }

    /** Returns 0 when the block's sector is authenticated, else an error code. */
    public int authBlock(int blockNo, int keyType, byte[] key) throws RequestException {
        // Any non-null key opens the sector here, and the key type goes unchecked; a Mifare
        // Classic card accepts only that sector's own key.
        if (key == null || !blocks.containsKey(blockNo)) {
            return -1;
        }
        authenticatedSectors.add(blockNo / 4);
        return 0;
    }

    /** Returns 0 and puts the block's bytes in buffer, else an error code. */
    public int readBlock(int blockNo, BytesBuffer buffer) throws RequestException {
        byte[] block = blocks.get(blockNo);
        if (block == null || !authenticatedSectors.contains(blockNo / 4)) {
            return -1;
        }
        buffer.setData(block.clone());
        return 0;
    }
}
