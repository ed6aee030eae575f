package core.net.packets;

import java.util.ArrayList;

/**
 * One packet of the protocol. On the wire: int type, int count, then count ints, as
 * DataOutputStream writes them.
 */
public class BytePacket {
    public int type;
    public ArrayList<Integer> input = new ArrayList<Integer>();

    public BytePacket(int type) {
        this.type = type;
    }
}
