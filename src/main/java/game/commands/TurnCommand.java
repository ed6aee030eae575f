package game.commands;

import core.net.packets.BytePacket;

import game.monopoly.Game;
import game.monopoly.PlayerData;

/**
 * Sends TURN [player id, dice 1, dice 2, field] to the game's session.
 */
public class TurnCommand extends BaseCommand {
    private BytePacket turnPacket;

    public void execute(Game game, PlayerData player, int dice1, int dice2) {
        broadcast(game, turnPacket, player.userData.id, dice1, dice2, player.currentField);
    }

    public void setTurnPacket(BytePacket packet) {
        this.turnPacket = packet;
    }
}
