/*
 * Wraps one client socket together with the id the server gave it, and writes packets to that
 * socket in the wire format: type, count, then each value as a big-endian int.
 */
package core.net;

import core.net.packets.BytePacket;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import org.apache.log4j.Logger;

public class PlayerConnection {
    private static Logger log = Logger.getLogger(PlayerConnection.class.getName());
    public int id;
    public Socket socket;

    public PlayerConnection(int id, Socket socket) {
        this.id = id;
        this.socket = socket;
    }

    /**
     * A failed send, e.g. to a closed socket, is logged and not thrown, so a broadcast still
     * reaches the other connections.
     */
    public void send(BytePacket packet) {
        try {
            // A new buffered wrapper is made around the socket's stream on each call, so the flush
            // at the end is what pushes the whole packet out before the wrapper is dropped.
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            out.writeInt(packet.type);
            // For a packet of type 10 with values [7, 3, 4, 12], six ints go out: 10, 4, 7, 3, 4,
            // 12.
            out.writeInt(packet.input.size());
            for (int value : packet.input) {
                out.writeInt(value);
            }
            out.flush();
        } catch (IOException e) {
            log.warn("send to " + this + " failed: " + e.getMessage());
        }
    }

    @Override
    public String toString() {
        return "PlayerConnection{id=" + id + '}';
    }
}
