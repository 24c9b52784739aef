package magcard;

/**
 * Stand-in for the cloud POS AIDL SDK (com.welvovan.cloudpos, partly in the tree): the magnetic card data a check-card
 * listener receives, one string per track.
 */
public class MagCardInfo {

    public String track1;

    public String track2;

    public String track3;
}
