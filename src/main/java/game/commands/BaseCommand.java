package game.commands;

import core.net.packets.BytePacket;

import game.monopoly.Game;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A command of the game; CommandsManager holds the one instance of each.
 */
public abstract class BaseCommand {
    /**
     * Replaces the shared packet's input with the values and sends it to the game's session.
     */
    protected void broadcast(Game game, BytePacket packet, Integer... values) {
        packet.input = new ArrayList<Integer>(Arrays.asList(values));
        game.getSession().broadcastForAll(packet);
    }
}
