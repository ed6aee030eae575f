/*
 * Shared handling for SELL and UPGRADE. It finds the sender's game and checks that the cell named
 * by the packet's first value is his. It then lets the subclass change the cell and broadcasts his
 * new status.
 */
package game.events;

import core.events.BaseEventHandler;
import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import game.monopoly.Game;
import game.monopoly.GameFactory;

/**
 * A request with a field id, served only from that cell's owner; his PLAYER_STATUS follows.
 */
public abstract class OwnerFieldEventListener extends BaseEventHandler {
    private GameFactory gameFactory;

    @Override
    public void handle(BytePacket input, PlayerConnection sender) {
        Game game = gameFactory.getGameByPlayer(sender);
        // This value is read before the game check, so a packet with no values throws here, and
        // Server.handle logs the exception.
        int fieldId = input.input.get(0);
        if (game != null && game.gameField.getFieldData(fieldId).owner == sender.id) {
            operate(game, fieldId);
            game.gamePlayerStatusCommand.execute(game, game.gameData.getPlayer(sender.id));
        }
    }

    protected abstract void operate(Game game, int fieldId);

    public void setGameFactory(GameFactory gameFactory) {
        this.gameFactory = gameFactory;
    }
}
