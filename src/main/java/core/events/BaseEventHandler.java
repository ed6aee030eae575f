package core.events;

import core.net.PlayerConnection;
import core.net.packets.BytePacket;

/**
 * Handles the packets of one type, registered for it with the Server.
 */
public abstract class BaseEventHandler {
    public abstract void handle(BytePacket input, PlayerConnection sender);
}
