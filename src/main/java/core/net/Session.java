package core.net;

import core.net.packets.BytePacket;

import java.util.ArrayList;

/**
 * A group of connections that hear the same broadcasts: the lobby, or one game.
 */
public class Session {
    public int id;
    public ArrayList<PlayerConnection> connections = new ArrayList<PlayerConnection>();

    public Session(int id) {
        this.id = id;
    }

    public void broadcastForAll(BytePacket packet) {
        for (PlayerConnection connection : connections) {
            connection.send(packet);
        }
    }
}
