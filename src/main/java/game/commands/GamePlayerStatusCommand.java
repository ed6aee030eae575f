/*
 * Reports a player's connection id and current money to every connection of his game, for example
 * [3, 800000]. The packet comes from Main.addCommands.
 */
package game.commands;

import core.net.packets.BytePacket;

import game.monopoly.Game;
import game.monopoly.PlayerData;

/**
 * Sends PLAYER_STATUS [player id, money] to the game's session.
 */
public class GamePlayerStatusCommand extends BaseCommand {
    private BytePacket playerStatusPacket;

    public void execute(Game game, PlayerData player) {
        broadcast(game, playerStatusPacket, player.userData.id, player.money);
    }

    public void setPlayerStatusPacket(BytePacket packet) {
        this.playerStatusPacket = packet;
    }
}
